/*
 * Reads flag documents from the Firestore "flags" collection and exposes them as cold flows of
 * Resource values. Each method builds its Firestore references when called, but the network check
 * and the read only run when the flow is collected. When collected offline, the flow emits one
 * NetworkConnection error and stops. Otherwise it awaits the Firestore task, maps the documents to
 * Flag and emits one Success or Error. FirebaseFirestoreException becomes a NetworkConnection
 * error, while other exception types reach the collector.
 */
package com.bratanex.box.features.flag.repository

import android.util.Log
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.firestore.FirebaseFirestoreException
import com.bratanex.box.core.common.Resource
import com.bratanex.box.core.exception.Failure
import com.bratanex.box.core.platform.NetworkHandler
import com.bratanex.box.features.flag.models.Flag
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.tasks.await

interface FlagsRepository {

    fun getFlags(): Flow<Resource<Failure, List<Flag>>>
    fun getFlag(country: String): Flow<Resource<Failure, Flag>>

    /**
     * Only NetworkHandler is injected; Firestore comes from the default instance on each call.
     */
    class FlagsRepositoryImpl @Inject constructor(
        private val networkHandler: NetworkHandler
    ) : FlagsRepository {

        override fun getFlags(): Flow<Resource<Failure, List<Flag>>> {
            val database = FirebaseFirestore.getInstance()
            val collection = database.collection("flags")
            return flow {
                // The check runs again each time the flow is collected, so one returned flow can
                // emit different results over time.
                if (!networkHandler.isNetworkAvailable()) {
                    emit(Resource.Error(Failure.NetworkConnection(errorMessage = "No Network")))
                    return@flow
                }
                try {
                    val results = collection.get().await()
                    val flags = arrayListOf<Flag>()
                    results.forEach {
                        // Documents that fail to map are logged and skipped
                        try {
                            flags.add(it.toObject(Flag::class.java))
                        } catch (e: java.lang.Exception) {
                            Log.w("getFlags", e.message.toString())
                        }
                    }
                    // An empty collection, or one where every document failed to map, still gives
                    // Success with an empty list.
                    emit(Resource.Success(flags))
                } catch (exception: FirebaseFirestoreException) {
                    // The message text is passed on, so any Firestore read failure is reported as
                    // a connection failure.
                    emit(Resource.Error(Failure.NetworkConnection(errorMessage = exception.message.toString())))
                }
            }
        }

        override fun getFlag(country: String): Flow<Resource<Failure, Flag>> {
            val database = FirebaseFirestore.getInstance()
            val collection = database.collection("flags")
            // Document ids are upper-case country codes, so getFlag("esp") reads document "ESP".
            val document = collection.document(country.uppercase())
            return flow {
                if (!networkHandler.isNetworkAvailable()) {
                    emit(Resource.Error(Failure.NetworkConnection(errorMessage = "No Network")))
                    return@flow
                }
                try {
                    val result = document.get().await()
                    if (result != null) {
                        // For a document that does not exist, toObject returns null, which is
                        // turned into the not-found error below.
                        val flag: Flag? = result.toObject(Flag::class.java)
                        emit(
                            if (flag != null) {
                                Resource.Success(flag)
                            } else {
                                Resource.Error(
                                    Failure.NetworkConnection(errorMessage = "Bandera no encontrada")
                                )
                            }
                        )
                    }
                    else{
                        emit(
                            Resource.Error(
                                Failure.NetworkConnection(errorMessage = "Bandera no encontrada")
                            )
                        )
                    }
                } catch (exception: FirebaseFirestoreException) {
                    // Exceptions thrown by toObject while mapping are not caught here and reach
                    // the collector.
                    emit(Resource.Error(Failure.NetworkConnection(errorMessage = exception.message.toString())))
                }
            }
        }
    }
}
