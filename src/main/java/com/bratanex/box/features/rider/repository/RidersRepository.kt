/*
 * Reads rider data from Firestore and returns each read as a Flow of Resource values: Success with
 * mapped model objects, or Error carrying a Failure.NetworkConnection. Two methods register
 * snapshot listeners inside callbackFlow, so they keep emitting the whole result set on every
 * change until the collector cancels. The other methods use flow with a one-shot get().await() and
 * emit once. Those one-shot reads first ask NetworkHandler whether a network is available and emit
 * an error without querying if it is not. getRiderRankings loads every classifications document
 * and filters it in memory for one rider and race type.
 */
package com.bratanex.box.features.rider.repository

import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.firestore.FirebaseFirestoreException
import com.bratanex.box.core.common.Resource
import com.bratanex.box.core.exception.Failure
import com.bratanex.box.core.platform.NetworkHandler
import com.bratanex.box.features.grandprix.models.GrandPrixRaceType
import com.bratanex.box.features.grandprix.models.GrandPrixResults
import com.bratanex.box.features.rider.models.Rider
import com.bratanex.box.features.rider.models.RiderRaceClassification
import com.bratanex.box.features.rider.models.RiderRanking
import com.bratanex.box.features.rider.models.RidersRanking
import javax.inject.Inject
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.tasks.await

interface RidersRepository {

    fun getRidersClassification(): Flow<Resource<Failure, List<RidersRanking>>>

    fun gerRiderRaceClassifications(): Flow<Resource<Failure, List<RiderRaceClassification>>>

    fun getBratanexRiders(): Flow<Resource<Failure, List<Rider>>>

    fun getRiders(): Flow<Resource<Failure, List<Rider>>>

    fun getRider(riderID: String): Flow<Resource<Failure, Rider>>

    fun getRiderRankings(
        riderID: String,
        raceType: GrandPrixRaceType
    ): Flow<Resource<Failure, List<RiderRanking>>>

    /**
     * Each method builds its query reference when called, but no read or listener starts until the
     * returned flow is collected.
     */
    class RidersRepositoryImpl @Inject constructor(private val networkHandler: NetworkHandler) :
        RidersRepository {

        // Each snapshot resends the whole race_classifications collection mapped to
        // RiderRaceClassification, not only the changed documents.
        override fun gerRiderRaceClassifications(): Flow<Resource<Failure, List<RiderRaceClassification>>> {
            val query = FirebaseFirestore.getInstance()
                .collection("race_classifications")
            return callbackFlow {
                val snapshotListener = query
                    .addSnapshotListener { snapshot, e ->
                        if (e != null) {
                            // The listener error is sent as a value and the channel is not closed
                            // here, so the collector sees an Error while the flow stays open.
                            trySend(Resource.Error(Failure.NetworkConnection(errorMessage = e.message.toString())))

                        } else {
                            try {
                                // The snapshot parameter is nullable, so a null snapshot becomes
                                // an empty list through orEmpty below.
                                val resultados = snapshot?.map {
                                    it.toObject(RiderRaceClassification::class.java)
                                }
                                // trySend does not suspend, so if the channel cannot accept the
                                // value it is dropped instead of blocking the Firestore callback
                                // thread.
                                trySend(Resource.Success(resultados.orEmpty()))
                            } catch (e: FirebaseFirestoreException) {
                                trySend(Resource.Error(Failure.NetworkConnection(errorMessage = e.message.toString())))
                            }
                        }
                    }
                // callbackFlow requires awaitClose to keep the producer alive. Removing the
                // listener on close stops Firestore callbacks once the collector cancels.
                awaitClose { snapshotListener.remove() }
            }
        }

        // Same live-listener pattern, restricted to rider documents whose isBratanex field equals
        // true. Documents where the field is false or absent are excluded.
        override fun getBratanexRiders(): Flow<Resource<Failure, List<Rider>>> {
            val query = FirebaseFirestore.getInstance()
                .collection("riders")
                .whereEqualTo("isBratanex", true)
            return callbackFlow {
                val snapshotListener = query
                    .addSnapshotListener { snapshot, e ->
                        if (e != null) {
                            trySend(Resource.Error(Failure.NetworkConnection(errorMessage = e.message.toString())))

                        } else {
                            try {
                                val resultados = snapshot?.map {
                                    it.toObject(Rider::class.java)
                                }
                                trySend(Resource.Success(resultados.orEmpty()))
                            } catch (e: FirebaseFirestoreException) {
                                trySend(Resource.Error(Failure.NetworkConnection(errorMessage = e.message.toString())))
                            }
                        }
                    }
                awaitClose { snapshotListener.remove() }
            }
        }

        // Returns one ranking per session in which the rider appears, ordered by document and then
        // by session. For example, 3 documents with 2 MOTO2 sessions each, and the rider present
        // in 5 of them, give a list of 5 rankings.
        override fun getRiderRankings(
            riderID: String,
            raceType: GrandPrixRaceType
        ): Flow<Resource<Failure, List<RiderRanking>>> {
            val resultsQuery = FirebaseFirestore.getInstance()
                .collection("classifications")
            val raceFlags = FirebaseFirestore.getInstance()
                .collection("flags")
            return flow {
                // With no network the flow emits a single Error and ends without touching
                // Firestore.
                if (!networkHandler.isNetworkAvailable()) {
                    emit(Resource.Error(Failure.NetworkConnection(errorMessage = "No Network"))); return@flow
                }
                try {
                    // Fetches the entire classifications collection in one read. The filtering by
                    // rider happens only after all documents have arrived.
                    val results = resultsQuery.get().await()
                        .map { it.toObject(GrandPrixResults::class.java) }

                    var riderRankingsList = mutableListOf<RiderRanking>()
                    // The raceType picks which session list of each document is scanned. A null
                    // sessions object or a missing class list becomes empty, so that document
                    // contributes nothing.
                    results.forEach { gpResult ->
                        val sessions = when (raceType) {
                            GrandPrixRaceType.MOTOGP -> gpResult.sessions?.motogp.orEmpty()
                            GrandPrixRaceType.MOTO2 -> gpResult.sessions?.moto2.orEmpty()
                            GrandPrixRaceType.MOTO3 -> gpResult.sessions?.moto3.orEmpty()
                        }
                        // Sessions whose results list is null are skipped.
                        sessions.forEach { weekend ->
                            weekend.results?.let { sessionResults ->
                                // Only the first result matching the rider is taken
                                for (result in sessionResults) {
                                    // Only results whose id equals riderID contribute, at most
                                    // one ranking per session.
                                    if (result.id == riderID) {
                                        // Name and position come from the matching result row,
                                        // while grandPrixName is taken from the session's name,
                                        // not from the document.
                                        val riderRanking = RiderRanking(
                                            name = result.name,
                                            position = result.position,
                                            grandPrixName = weekend.name
                                        )
                                        riderRankingsList.add(riderRanking)
                                        break
                                    }
                                }
                            }
                        }
                    }
                    // A rider found in no session still yields Success with an empty list, not an
                    // Error.
                    emit(Resource.Success(riderRankingsList))
                } catch (e: FirebaseFirestoreException) {
                    // Only FirebaseFirestoreException is turned into an Error. Any other
                    // exception, such as one raised while mapping documents, reaches the
                    // collector.
                    emit(Resource.Error(Failure.NetworkConnection(errorMessage = e.message.toString())))
                }
            }
        }

        // One-shot read of every document in riders with no filter, emitted once as a list.
        override fun getRiders(): Flow<Resource<Failure, List<Rider>>> {
            val query = FirebaseFirestore.getInstance()
                .collection("riders")
            return flow {
                if (!networkHandler.isNetworkAvailable()) {
                    emit(Resource.Error(Failure.NetworkConnection(errorMessage = "No Network"))); return@flow
                }
                try {
                    val request = query
                        .get()
                        .await()
                    // Each document is mapped to Rider. An empty collection gives Success with an
                    // empty list.
                    val resultados = request.map { it.toObject(Rider::class.java) }
                    emit(Resource.Success(resultados))

                } catch (e: FirebaseFirestoreException) {
                    emit(Resource.Error(Failure.NetworkConnection(errorMessage = e.message.toString())))
                }
            }
        }

        // One-shot read of the whole riders_ranking collection, mapped to RidersRanking.
        override fun getRidersClassification(): Flow<Resource<Failure, List<RidersRanking>>> {
            val query = FirebaseFirestore.getInstance()
                .collection("riders_ranking")
            return flow {
                if (!networkHandler.isNetworkAvailable()) {
                    emit(Resource.Error(Failure.NetworkConnection(errorMessage = "No Network"))); return@flow
                }
                try {
                    val request = query
                        .get()
                        .await()
                    val resultados = request.map { it.toObject(RidersRanking::class.java) }
                    emit(Resource.Success(resultados))

                } catch (e: FirebaseFirestoreException) {
                    emit(Resource.Error(Failure.NetworkConnection(errorMessage = e.message.toString())))
                }
            }
        }

        // Looks up one rider by using riderID directly as the document ID in riders.
        override fun getRider(riderID: String): Flow<Resource<Failure, Rider>> {
            val query = FirebaseFirestore.getInstance()
                .collection("riders")
                .document(riderID)
            return flow {
                if (!networkHandler.isNetworkAvailable()) {
                    emit(Resource.Error(Failure.NetworkConnection(errorMessage = "No Network"))); return@flow
                }
                try {
                    val request = query
                        .get()
                        .await()
                    if (request != null) {
                        // toObject returns null when the document does not exist, which is how a
                        // missing rider is detected.
                        val rider = request.toObject(Rider::class.java)
                        if (rider != null) {
                            emit(Resource.Success(rider))
                        } else {
                            // A missing rider is reported with the same NetworkConnection type as
                            // a connection failure, so callers can tell the two apart only by the
                            // message text.
                            emit(Resource.Error(Failure.NetworkConnection(errorMessage = "Rider no encontrado")))
                        }
                    } else {
                        emit(Resource.Error(Failure.NetworkConnection(errorMessage = "Rider no encontrado")))
                    }
                } catch (e: FirebaseFirestoreException) {
                    emit(Resource.Error(Failure.NetworkConnection(errorMessage = e.message.toString())))

                }
            }
        }
    }
}
