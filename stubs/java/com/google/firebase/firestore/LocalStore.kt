// Part of the Cloud Firestore stand-in: holds the collections of firestore.json (class path) in
// memory and tells the snapshot listeners about every change.
package com.google.firebase.firestore

import android.os.Handler
import android.os.Looper
import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonNull
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import java.util.TreeMap
import java.util.concurrent.CopyOnWriteArrayList

/**
 * The collections load from the resource on first use of this object and again on reload. Reads
 * hand out deep copies and writes store one, so no caller shares the JsonObjects held here. Each
 * set and each reload runs every registered callback, whichever collection changed, on the calling
 * thread and outside the lock.
 */
internal object LocalStore {
    private const val DATA_FILE = "/firestore.json"

    val gson = Gson()

    /** collection path -> document id -> fields; document ids sorted, as Firestore orders them */
    private val collections = HashMap<String, TreeMap<String, JsonObject>>()
    private val listeners = CopyOnWriteArrayList<() -> Unit>()
    private val mainHandler by lazy { Handler(Looper.getMainLooper()) }

    init {
        load()
    }

    @Synchronized
    private fun load() {
        collections.clear()
        val text = LocalStore::class.java.getResourceAsStream(DATA_FILE)?.bufferedReader()?.use { it.readText() }
            ?: throw IllegalStateException("$DATA_FILE is missing from the class path")
        JsonParser.parseString(text).asJsonObject.entrySet().forEach { (collection, documents) ->
            val docs = TreeMap<String, JsonObject>()
            documents.asJsonObject.entrySet().forEach { (id, fields) -> docs[id] = fields.asJsonObject }
            collections[collection] = docs
        }
    }

    fun reload() {
        load()
        notifyListeners()
    }

    fun parse(json: String): JsonObject = JsonParser.parseString(json).asJsonObject

    @Synchronized
    fun documents(collectionPath: String): List<Pair<String, JsonObject>> =
        collections[collectionPath]?.map { it.key to it.value.deepCopy() }.orEmpty()

    @Synchronized
    fun document(collectionPath: String, documentId: String): JsonObject? =
        collections[collectionPath]?.get(documentId)?.deepCopy()

    fun set(collectionPath: String, documentId: String, fields: JsonObject?) {
        synchronized(this) {
            if (fields == null) collections[collectionPath]?.remove(documentId)
            else collections.getOrPut(collectionPath) { TreeMap() }[documentId] = fields.deepCopy()
        }
        notifyListeners()
    }

    fun setField(target: JsonObject, dottedName: String, value: Any?) {
        val names = dottedName.split('.')
        var holder = target
        names.dropLast(1).forEach { name ->
            val next = holder.get(name)
            holder = if (next != null && next.isJsonObject) next.asJsonObject
            else JsonObject().also { holder.add(name, it) }
        }
        holder.add(names.last(), if (value == null) JsonNull.INSTANCE else gson.toJsonTree(value))
    }

    /** Reads a field by its dotted name; null when absent. */
    fun field(fields: JsonObject, dottedName: String): JsonElement? {
        var element: JsonElement? = fields
        for (name in dottedName.split('.')) {
            element = if (element != null && element.isJsonObject) element.asJsonObject.get(name) else return null
        }
        return element
    }

    /** Turns a stored value into what Firestore hands out: Long, Double, String, Boolean, List, Map. */
    fun toValue(element: JsonElement?): Any? = when {
        element == null || element.isJsonNull -> null
        element is JsonArray -> element.map { toValue(it) }
        element is JsonObject -> element.entrySet().associate { it.key to toValue(it.value) }
        element.asJsonPrimitive.isBoolean -> element.asBoolean
        element.asJsonPrimitive.isNumber -> {
            val number = element.asBigDecimal
            // A number stays a Double whenever its text holds a dot. For example, "3.0" and "2.50"
            // give 3.0 and 2.5, while "7" gives 7 and "1e3" gives the Long 1000.
            if (number.stripTrailingZeros().scale() <= 0 && !element.asString.contains('.')) number.toLong()
            else number.toDouble()
        }
        else -> element.asString
    }

    /** Equality as Firestore's whereEqualTo applies it: numbers compare by value (1 == 1.0). */
    fun valuesEqual(stored: Any?, wanted: Any?): Boolean = when {
        stored is Number && wanted is Number -> stored.toDouble() == wanted.toDouble()
        stored is List<*> && wanted is List<*> ->
            stored.size == wanted.size && stored.indices.all { valuesEqual(stored[it], wanted[it]) }
        wanted is Enum<*> -> stored == wanted.name
        else -> stored == wanted
    }

    fun addListener(onChange: () -> Unit): () -> Unit {
        listeners.add(onChange)
        return { listeners.remove(onChange) }
    }

    /** Snapshot listeners run on the main thread, as Firestore delivers them. */
    fun onMainThread(block: () -> Unit) {
        mainHandler.post(block)
    }

    private fun notifyListeners() {
        listeners.forEach { it() }
    }
}
