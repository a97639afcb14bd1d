/*
 * Serves promotion data as Kotlin flows of Resource values. The promotion list is read live from
 * the Firestore "promotions" collection, a single promotion is fetched once by document id, and
 * subscribing sends the user's email through PromotionsService. The list flow keeps a snapshot
 * listener open until its collector stops, while the single read and the subscription each emit
 * one value. Those two check NetworkHandler first and emit a "No Network" error instead of calling
 * out, and every error is wrapped as Failure.NetworkConnection.
 */
package com.bratanex.box.features.promotion.repository

import com.google.firebase.firestore.DocumentSnapshot
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.firestore.FirebaseFirestoreException
import com.google.firebase.firestore.QuerySnapshot
import com.bratanex.box.core.common.Resource
import com.bratanex.box.core.exception.Failure
import com.bratanex.box.core.platform.NetworkHandler
import com.bratanex.box.core.platform.request
import com.bratanex.box.core.utils.DateUtils
import com.bratanex.box.features.promotion.PromotionsService
import com.bratanex.box.features.promotion.SubscribeToPromotionRequest
import com.bratanex.box.features.promotion.models.Promotion
import javax.inject.Inject
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.tasks.await

interface PromotionsRepository {
    fun getPromotions(): Flow<Resource<Failure, List<Promotion>>>
    fun getPromotion(promotionID: String): Flow<Resource<Failure, Promotion>>

    fun subscribeToPromotion(
        email: String,
        uid: String,
        signatureID: String,
        signatureTimeStamp: Long,
        promotionID: String
    ): Flow<Resource<Failure, Any>>

    class PromotionsRepositoryImpl @Inject internal constructor(
        private val networkHandler: NetworkHandler,
        private val service: PromotionsService
    ) : PromotionsRepository {

        override fun getPromotions(): Flow<Resource<Failure, List<Promotion>>> {
            val db = FirebaseFirestore.getInstance()
            val promotionsRef = db.collection("promotions")

            // callbackFlow turns the listener callbacks into a flow, so each change to the
            // collection sends a new filtered list until the collector cancels.
            return callbackFlow {
                val listener =
                    promotionsRef.addSnapshotListener { snapshot: QuerySnapshot?, error: FirebaseFirestoreException? ->
                        if (error != null) {
                            // Listener errors are sent as values rather than closing the channel,
                            // so the flow stays open and later snapshots can still arrive.
                            trySend(Resource.Error(Failure.NetworkConnection(errorMessage = error.message.toString())))
                        } else {
                            try {
                                // mapNotNull drops documents that map to null, and a null snapshot
                                // becomes an empty list, so the collector gets an empty Success
                                // rather than an Error.
                                val promotionsList =
                                    snapshot?.mapNotNull { it.toObject(Promotion::class.java) }
                                        ?: emptyList()

                                // Only promotions whose date range includes now are delivered
                                trySend(Resource.Success(promotionsList.filter {
                                    DateUtils.isWithinRange(
                                        it.startDate,
                                        it.endDate
                                    )
                                }))
                            } catch (e: FirebaseFirestoreException) {
                                trySend(Resource.Error(Failure.NetworkConnection(errorMessage = e.message.toString())))
                            }
                        }
                    }
                // awaitClose keeps the producer suspended while the listener runs; when the
                // collector cancels, the listener is removed so Firestore stops pushing updates.
                awaitClose { listener.remove() }
            }
        }

        override fun getPromotion(promotionID: String): Flow<Resource<Failure, Promotion>> {
            val db = FirebaseFirestore.getInstance()
            val promotionRef = db.collection("promotions").document(promotionID)

            return flow {
                // Connectivity is checked once, when collection starts, not while the read is in
                // flight.
                if (networkHandler.isNetworkAvailable()) {
                    try {
                        // A missing snapshot and a document that toObject maps to null both emit
                        // the same not-found Error.
                        promotionRef.get().await()?.let { snapshot: DocumentSnapshot ->
                            snapshot.toObject(Promotion::class.java)?.let {
                                emit(Resource.Success(it))
                            } ?: emit(Resource.Error(Failure.NetworkConnection(errorMessage = "Promoción no encontrada")))
                        } ?: emit(Resource.Error(Failure.NetworkConnection(errorMessage = "Promoción no encontrada")))
                    } catch (e: FirebaseFirestoreException) {
                        // Only FirebaseFirestoreException is caught here; any other exception from
                        // the read propagates to the collector.
                        emit(Resource.Error(Failure.NetworkConnection(errorMessage = e.message.toString())))
                    }
                } else {
                    emit(Resource.Error(Failure.NetworkConnection(errorMessage = "No Network")))
                }
            }
        }

        override fun subscribeToPromotion(
            email: String,
            uid: String,
            signatureID: String,
            signatureTimeStamp: Long,
            promotionID: String
        ): Flow<Resource<Failure, Any>> {
            return flow {
                if (networkHandler.isNetworkAvailable()) {
                    // The body carries only the email; uid, signature id, timestamp and promotion
                    // id go to the service as separate arguments.
                    val subscribeRequest = SubscribeToPromotionRequest().apply {
                        mail = email
                    }
                    // request gets the service call, the identity mapper { it } and Any() as
                    // arguments, and its result is emitted once as the flow's only value.
                    emit(
                        request(
                            service.subscribeToPromotion(
                                uid,
                                signatureID,
                                signatureTimeStamp,
                                promotionID,
                                subscribeRequest
                            ),
                            { it }, Any()
                        )
                    )
                } else {
                    // When offline, the service is never called and this Error is the only
                    // emission.
                    emit(Resource.Error(Failure.NetworkConnection(errorMessage = "No Network")))
                }
            }
        }
    }
}
