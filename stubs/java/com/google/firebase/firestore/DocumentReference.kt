// Stand-in for Cloud Firestore's DocumentReference: one document of the local store.
package com.google.firebase.firestore

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks

class DocumentReference internal constructor(
    private val collectionPath: String,
    val id: String
) {

    val path: String get() = "$collectionPath/$id"

    /**
     * Returns an already-complete task holding the local store's document; Firestore's get
     * completes later, after the server or cache answers.
     */
    fun get(): Task<DocumentSnapshot> = Tasks.forResult(snapshot())

    fun addSnapshotListener(listener: EventListener<DocumentSnapshot>): ListenerRegistration {
        var last: String? = null
        var first = true
        var active = true
        val deliver = {
            LocalStore.onMainThread {
                if (active) {
                    val snapshot = snapshot()
                    val contents = snapshot.fields?.toString()
                    // Like Firestore, a listener hears again only when the document changed.
                    if (first || contents != last) {
                        first = false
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

    private fun snapshot() = DocumentSnapshot(id, collectionPath, LocalStore.document(collectionPath, id))
}
