/*
 * Streams the Firestore news collection as a live Flow of Resource values, with each collector
 * getting its own snapshot listener. Every snapshot's documents are converted to New and sent as
 * Success. A listener error, or a FirebaseFirestoreException raised during conversion, becomes a
 * NetworkConnection failure with the message. Lists are sent in the order the snapshot returns
 * them, because New.compareTo is not applied here.
 */
package com.bratanex.box.features.news.repository

import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.firestore.FirebaseFirestoreException
import com.bratanex.box.core.common.Resource
import com.bratanex.box.core.exception.Failure
import com.bratanex.box.core.platform.NetworkHandler
import com.bratanex.box.features.news.models.New
import javax.inject.Inject
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow

interface NewsRepository {

    fun getNews(): Flow<Resource<Failure, List<New>>>

    class NewsRepositoryImpl @Inject constructor(
        private val networkHandler: NetworkHandler
    ) : NewsRepository {

        override fun getNews(): Flow<Resource<Failure, List<New>>> {

            val firestore = FirebaseFirestore.getInstance()
            val query = firestore.collection("news")
            return callbackFlow {
                val subscription = query.addSnapshotListener { snapshot, error ->
                    if (error != null) {
                        trySend(Resource.Error(Failure.NetworkConnection(errorMessage = error.message.toString())))
                    } else {
                        try {
                            val news = snapshot?.mapNotNull {
                                // Every constructor parameter of New has a default value, which
                                // gives it the no-argument constructor that toObject uses for
                                // conversion.
                                it.toObject(New::class.java)
                            } ?: listOf()
                            // Each later change to the collection sends a complete new list rather
                            // than only the items that changed.
                            trySend(Resource.Success(news))
                        } catch (e: FirebaseFirestoreException) {
                            trySend(Resource.Error(Failure.NetworkConnection(errorMessage = e.message.toString())))
                        }
                    }

                }
                // Removing the subscription when the collector cancels stops further callbacks
                // into the closed channel.
                awaitClose { subscription.remove() }
            }
        }
    }
}
