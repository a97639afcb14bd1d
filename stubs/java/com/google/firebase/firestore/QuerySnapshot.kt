// Stand-in for Cloud Firestore's QuerySnapshot: the documents a query matched when it was run.
package com.google.firebase.firestore

class QuerySnapshot internal constructor(
    val query: Query,
    private val results: List<QueryDocumentSnapshot>
) : Iterable<QueryDocumentSnapshot> {

    val documents: List<DocumentSnapshot> get() = results

    val isEmpty: Boolean get() = results.isEmpty()

    fun size(): Int = results.size

    fun <T> toObjects(clazz: Class<T>): List<T> = results.map { it.toObject(clazz) }

    override fun iterator(): Iterator<QueryDocumentSnapshot> = results.iterator()
}
