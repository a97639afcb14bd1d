// Stand-in for Cloud Firestore's Query (com.google.firebase.firestore.Query): equality filters
// over the documents of one collection of the local store.
package com.google.firebase.firestore

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks

open class Query internal constructor(
    internal val collectionPath: String,
    private val filters: List<Pair<String, Any?>> = emptyList()
) {

    fun whereEqualTo(field: String, value: Any?): Query =
        Query(collectionPath, filters + (field to value))

    /**
     * Returns an already-complete task holding the matching documents; Firestore's get completes
     * later, after the server or cache answers.
     */
    fun get(): Task<QuerySnapshot> = Tasks.forResult(snapshot())

    fun addSnapshotListener(listener: EventListener<QuerySnapshot>): ListenerRegistration {
        var last: List<Pair<String, String>>? = null
        var active = true
        val deliver = {
            LocalStore.onMainThread {
                if (active) {
                    val snapshot = snapshot()
                    val contents = snapshot.map { it.id to it.fields.toString() }
                    // Like Firestore, a listener hears again only when its result changed.
                    if (contents != last) {
                        last = contents
                        listener.onEvent(snapshot, null)
                    }
                }
            }
        }
        val unregister = LocalStore.addListener(deliver)
        deliver()
        return ListenerRegistration {
            active = false
            unregister()
        }
    }

    internal fun snapshot(): QuerySnapshot {
        val documents = LocalStore.documents(collectionPath)
            .filter { (_, fields) ->
                filters.all { (field, value) ->
                    val stored = LocalStore.field(fields, field)
                    stored != null && LocalStore.valuesEqual(LocalStore.toValue(stored), value)
                }
            }
            .map { (id, fields) -> QueryDocumentSnapshot(id, collectionPath, fields) }
        return QuerySnapshot(this, documents)
    }
}
