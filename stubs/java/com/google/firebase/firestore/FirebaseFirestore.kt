// Stand-in for Cloud Firestore (com.google.firebase.firestore.FirebaseFirestore), which no
// registry serves: an in-memory document store loaded from firestore.json on the class path.
package com.google.firebase.firestore

import com.google.gson.JsonObject

class FirebaseFirestore private constructor() {

    fun collection(collectionPath: String): CollectionReference = CollectionReference(collectionPath)

    companion object {
        private val instance = FirebaseFirestore()

        @JvmStatic
        fun getInstance(): FirebaseFirestore = instance

        /**
         * Stand-in only: stores (replaces) a document from its JSON text, or deletes it when json
         * is null, then delivers new snapshots to the listeners that watch it.
         */
        @JvmStatic
        fun setDocument(collectionPath: String, documentId: String, json: String?) {
            LocalStore.set(collectionPath, documentId, json?.let { LocalStore.parse(it) })
        }

        /**
         * Stand-in only: changes some fields of a stored document (dotted names reach nested
         * maps), then delivers new snapshots to the listeners that watch it.
         */
        @JvmStatic
        fun updateDocument(collectionPath: String, documentId: String, fields: Map<String, Any?>) {
            val current = LocalStore.document(collectionPath, documentId)?.deepCopy() ?: JsonObject()
            fields.forEach { (name, value) -> LocalStore.setField(current, name, value) }
            LocalStore.set(collectionPath, documentId, current)
        }

        /** Stand-in only: drops run-time changes and reads firestore.json again. */
        @JvmStatic
        fun resetData() = LocalStore.reload()
    }
}
