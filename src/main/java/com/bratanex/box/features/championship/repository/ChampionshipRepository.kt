/*
 * Streams the championship from a Firestore collection as Resource values, emitting again whenever
 * the collection's snapshot changes. The implementation wraps a snapshot listener in a
 * callbackFlow, turns listener errors into network-connection failures, and emits the first
 * document that converts to Championship.
 */
package com.bratanex.box.features.championship.repository

import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.firestore.FirebaseFirestoreException
import com.bratanex.box.core.common.Resource
import com.bratanex.box.core.exception.Failure
import com.bratanex.box.core.platform.NetworkHandler
import com.bratanex.box.features.championship.models.Championship
import javax.inject.Inject
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow

interface ChampionshipRepository {
  fun getChampionship(): Flow<Resource<Failure, Championship>>
  class ChampionshipRepositoryImpl @Inject constructor(
    private val networkHandler: NetworkHandler
  ) : ChampionshipRepository {
    override fun getChampionship(): Flow<Resource<Failure, Championship>> {
      val db: FirebaseFirestore = FirebaseFirestore.getInstance()
      val reference = db.collection("championship")
      return callbackFlow {
        val subscription = reference.addSnapshotListener { snapshot, error ->
          if (error != null) {
            trySend(Resource.Error(Failure.NetworkConnection(errorMessage = error.message.toString())))
          } else {
            try {
              // first() throws NoSuchElementException when no document converts, and the catch
              // below turns that into an empty Championship; a null snapshot leaves this null, so
              // nothing is emitted.
              val championship =
                snapshot?.mapNotNull { it.toObject(Championship::class.java) }?.first()
              championship?.let { trySend(Resource.Success(it)) }
            } catch (e: FirebaseFirestoreException) {
              trySend(Resource.Error(Failure.NetworkConnection(errorMessage = e.message.toString())))
            } catch (e: NoSuchElementException) {
              // No championship documents: emit an empty championship
              trySend(Resource.Success(Championship()))
            }
          }
        }
        // Removing the listener when the collector cancels stops Firestore callbacks into the
        // closed channel.
        awaitClose { subscription.remove() }
      }
    }
  }
}
