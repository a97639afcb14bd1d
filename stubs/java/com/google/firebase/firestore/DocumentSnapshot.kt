// Stand-in for Cloud Firestore's DocumentSnapshot: the fields of one document of the local store
// at the time it was read; toObject maps them onto a class through Gson.
package com.google.firebase.firestore

import com.google.gson.JsonObject

open class DocumentSnapshot internal constructor(
    val id: String,
    private val collectionPath: String,
    internal val fields: JsonObject?
) {

    val reference: DocumentReference get() = DocumentReference(collectionPath, id)

    fun exists(): Boolean = fields != null

    open val data: Map<String, Any?>?
        get() = fields?.let { LocalStore.toValue(it) as Map<String, Any?> }

    open fun <T> toObject(valueType: Class<T>): T? =
        fields?.let { LocalStore.gson.fromJson(it, valueType) }

    fun contains(field: String): Boolean = fields != null && LocalStore.field(fields, field) != null

    fun get(field: String): Any? = fields?.let { LocalStore.toValue(LocalStore.field(it, field)) }

    fun getString(field: String): String? = get(field)?.toString()

    fun getLong(field: String): Long? = (get(field) as Number?)?.toLong()

    fun getDouble(field: String): Double? = (get(field) as Number?)?.toDouble()

    fun getBoolean(field: String): Boolean? = get(field) as Boolean?
}
