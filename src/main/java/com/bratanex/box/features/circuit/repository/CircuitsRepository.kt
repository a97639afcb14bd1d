/*
 * Reads one circuit document from the Firestore circuits collection by its ID and reports the
 * outcome as a cold flow of Resource values. The implementation checks connectivity first, then
 * awaits the document and maps it to Circuit. Every handled failure path becomes a
 * NetworkConnection failure carrying a message.
 */
package com.bratanex.box.features.circuit.repository

import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.firestore.FirebaseFirestoreException
import com.bratanex.box.core.common.Resource
import com.bratanex.box.core.exception.Failure
import com.bratanex.box.core.platform.NetworkHandler
import com.bratanex.box.features.circuit.models.Circuit
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.tasks.await

interface CircuitsRepository {

    /**
     * This interface defines the methods that the CircuitsRepo must implement in order to fetch the
     * circuits
     */

    fun getCircuitInfo(circuitID: String): Flow<Resource<Failure, Circuit>>

    class CircuitsRepositoryImpl @Inject constructor(
        private val networkHandler: NetworkHandler
    ) : CircuitsRepository {

        override fun getCircuitInfo(circuitID: String): Flow<Resource<Failure, Circuit>> {
            // The document reference is built eagerly, outside the flow, but no read happens until
            // the flow is collected.
            val query = FirebaseFirestore.getInstance().collection("circuits")
                .document(circuitID)
            return flow {
                // Without network the flow emits a single error and completes without calling
                // Firestore.
                if (!networkHandler.isNetworkAvailable())
                    emit(
                        Resource.Error(
                            Failure.NetworkConnection(errorMessage = "No Network")
                        )
                    )
                else {
                    try {
                        val circuitInfo = query.get().await()
                        circuitInfo?.let {
                            // toObject yields null when the document does not exist, which becomes
                            // the not-found error below.
                            val circuit = it.toObject(Circuit::class.java)
                            emit(
                                if (circuit != null)
                                    Resource.Success(circuit)
                                else Resource.Error(
                                    Failure.NetworkConnection(errorMessage = "Circuito no encontrado")
                                )
                            )
                        } ?: emit(Resource.Error(
                            Failure.NetworkConnection(errorMessage = "Circuito no encontrado")
                        ))
                    } catch (e: FirebaseFirestoreException) {
                        // Only FirebaseFirestoreException is caught here, so other exceptions
                        // reach the collector; a null message becomes the text "null".
                        emit(Resource.Error(
                                Failure.NetworkConnection(errorMessage = e.message.toString())
                            )
                        )
                    }
                }
            }
        }
    }
}
