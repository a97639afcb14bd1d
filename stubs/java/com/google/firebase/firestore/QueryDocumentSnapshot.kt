// Stand-in for Cloud Firestore's QueryDocumentSnapshot: a document a query returned, so it always
// exists.
package com.google.firebase.firestore

import com.google.gson.JsonObject

class QueryDocumentSnapshot internal constructor(
    id: String,
    collectionPath: String,
    fields: JsonObject
) : DocumentSnapshot(id, collectionPath, fields) {

    override val data: Map<String, Any?>
        get() = super.data!!

    override fun <T> toObject(valueType: Class<T>): T = super.toObject(valueType)!!
}
