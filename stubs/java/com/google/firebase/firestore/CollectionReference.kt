// Stand-in for Cloud Firestore's CollectionReference: a collection of the local store.
package com.google.firebase.firestore

class CollectionReference internal constructor(collectionPath: String) : Query(collectionPath) {

    val id: String get() = collectionPath.substringAfterLast('/')

    val path: String get() = collectionPath

    fun document(documentPath: String): DocumentReference {
        require(documentPath.isNotEmpty()) { "Provided document path must not be empty." }
        return DocumentReference(collectionPath, documentPath)
    }
}
