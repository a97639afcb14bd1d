/*
 * Streams the Firestore banners collection as a live Flow of Resource values. Each time the flow
 * is collected, it registers its own snapshot listener. Each snapshot is converted to Banner
 * objects and sent as Success. A listener error, or a FirebaseFirestoreException thrown during
 * conversion, is sent as a NetworkConnection failure that carries the exception message.
 */
package com.bratanex.box.features.news.repository

import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.firestore.FirebaseFirestoreException
import com.bratanex.box.core.common.Resource
import com.bratanex.box.core.exception.Failure
import com.bratanex.box.core.platform.NetworkHandler
import com.bratanex.box.features.banners.models.Banner
import javax.inject.Inject
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow

interface BannersRepository {

    fun getBanners(): Flow<Resource<Failure, List<Banner>>>

    class BannersRepositoryImpl @Inject constructor(
        private val networkHandler: NetworkHandler
    ) : BannersRepository{

        override fun getBanners(): Flow<Resource<Failure, List<Banner>>> {

            val firestore = FirebaseFirestore.getInstance()
            val query = firestore.collection("banners")
            // callbackFlow registers the listener only when the flow is collected, so separate
            // collectors get separate subscriptions.
            return callbackFlow {
                val subscription = query.addSnapshotListener { snapshot, error ->
                    if (error != null) {
                        trySend(Resource.Error(Failure.NetworkConnection(errorMessage = error.message.toString())))
                    } else {
                        try {
                            // mapNotNull drops documents that convert to null, and a null snapshot
                            // gives an empty Success list.
                            val banners = snapshot?.mapNotNull {
                                it.toObject(Banner::class.java)
                            } ?: listOf()
                            trySend(Resource.Success(banners))
                        } catch (e : FirebaseFirestoreException){
                            trySend(Resource.Error(Failure.NetworkConnection(errorMessage = e.message.toString())))
                        }
                    }

                }
                // awaitClose keeps the producer open until the collector cancels, then detaches
                // the listener so it stops receiving updates.
                awaitClose { subscription.remove() }
            }
        }
    }
}
