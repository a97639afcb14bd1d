/*
 * Streams Grand Prix data from Firestore to callers as Flows of Resource values that stay live
 * while collected. Every method builds a collection, query or document reference, then opens a
 * callbackFlow that registers a snapshot listener. The listener maps each snapshot to models and
 * sends Resource.Success, or sends Resource.Error with the error's message; awaitClose removes the
 * listener when the collector cancels. The "grands_prix" collection feeds the list, next-race,
 * in-progress and detail streams, and private date helpers split races into previous and upcoming
 * by calendar day. Live lap data from "live" or "sprint_live" passes through a converter from the
 * defensive model to GrandPrixLive.
 */
package com.bratanex.box.features.grandprix.repository

import com.google.firebase.firestore.CollectionReference
import com.google.firebase.firestore.DocumentReference
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.firestore.FirebaseFirestoreException
import com.google.firebase.firestore.Query
import com.google.firebase.firestore.QuerySnapshot
import com.bratanex.box.core.common.Resource
import com.bratanex.box.core.exception.Failure
import com.bratanex.box.core.platform.NetworkHandler
import com.bratanex.box.core.utils.DateUtils
import com.bratanex.box.features.grandprix.models.GrandPrix
import com.bratanex.box.features.grandprix.models.GrandPrixClassification
import com.bratanex.box.features.grandprix.models.GrandPrixLive
import com.bratanex.box.features.grandprix.models.GrandPrixLiveDefensive
import com.bratanex.box.features.grandprix.models.GrandPrixPosition
import com.bratanex.box.features.grandprix.models.GrandPrixResults
import javax.inject.Inject
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow

/**
 * Each call returns a cold Flow, so no Firestore listener exists until the Flow is collected, and
 * every collector gets its own listener.
 */
interface GrandsPrixRepository {
  fun getGrandPrixLapToLap(grandPrixID: String): Flow<Resource<Failure, GrandPrixLive>>

  fun getGrandPrixSprintLapToLap(grandPrixID: String): Flow<Resource<Failure, GrandPrixLive>>

  fun getGrandsPrix(): Flow<Resource<Failure, List<GrandPrix>>>

  fun getNextGrandPrix(): Flow<Resource<Failure, GrandPrix>>

  fun getGrandPrixResults(grandPrixID: String): Flow<Resource<Failure, GrandPrixResults>>

  fun isGrandPrixInProgress(): Flow<Resource<Failure, List<GrandPrix>>>

  fun getPreviousGPs(): Flow<Resource<Failure, List<GrandPrix>>>

  fun getNextGPs(): Flow<Resource<Failure, List<GrandPrix>>>

  fun getGrandPrixDetail(grandPrixID: String): Flow<Resource<Failure, GrandPrix>>

  /**
   * Firestore-backed implementation that gets the database from FirebaseFirestore.getInstance()
   * inside each method rather than through the constructor.
   */
  class GrandsPrixRepositoryImpl @Inject constructor(
    private val networkHandler: NetworkHandler,
  ) : GrandsPrixRepository {

    // Emits one GrandPrix per snapshot of the whole collection, chosen by getNextGP. When nothing
    // qualifies it emits Success with a default-constructed GrandPrix rather than an Error, so the
    // Resource type alone does not tell "no race" apart from a real result.
    override fun getNextGrandPrix(): Flow<Resource<Failure, GrandPrix>> {
      // The reference is created when the method is called, but nothing is read until the returned
      // Flow is collected and the listener below is attached.
      val gpCollection: CollectionReference =
        FirebaseFirestore.getInstance().collection("grands_prix")
      return callbackFlow {

        // The listener fires once with the current state and again on every change, so one
        // collector can receive many Success and Error values over time. The results of trySend
        // are not checked.
        val snapListener = gpCollection.addSnapshotListener { snapshot, err ->
          if (err != null) {
            // err.message.toString() gives the text "null" when the exception has no message, so
            // the Error always carries a non-null string.
            trySend(Resource.Error(Failure.NetworkConnection(errorMessage = err.message.toString())))
          } else {
            try {
              val result: List<GrandPrix>? =
                snapshot?.mapNotNull { it.toObject(GrandPrix::class.java) }
              // A null snapshot becomes an empty list, which getNextGP turns into null and then
              // into the default GrandPrix.
              val gp: GrandPrix = getNextGP(result.orEmpty())
                ?: GrandPrix()
              trySend(
                Resource.Success(
                  gp
                )
              )
            } catch (e: FirebaseFirestoreException) {
              trySend(Resource.Error(Failure.NetworkConnection(errorMessage = e.message.toString())))
            }
          }
        }
        // awaitClose keeps the flow open until the collector cancels, and removing the listener
        // there stops further Firestore callbacks into a closed channel.
        awaitClose { snapListener.remove() }
      }
    }

    // Streams lap-by-lap data for one race from the "live" collection, using grandPrixID as the
    // document key.
    override fun getGrandPrixLapToLap(
      grandPrixID: String,
    ): Flow<Resource<Failure, GrandPrixLive>> {
      val gpLap: DocumentReference =
        FirebaseFirestore.getInstance().collection("live").document(grandPrixID)
      return callbackFlow {
        val snapListener = gpLap.addSnapshotListener { doc, err ->
          if (err != null) {
            trySend(Resource.Error(Failure.NetworkConnection(errorMessage = err.message.toString())))
          } else {
            try {
              // A snapshot of a document that does not exist maps to null here, and the converter
              // passes that null through.
              val lapToLap = grandPrixLiveDefensiveToLive(
                doc?.toObject(GrandPrixLiveDefensive::class.java)
              )
              // A null conversion becomes an Error with a not-found message. So a race with no
              // live document reports an Error even though the Firestore read succeeded.
              trySend(
                lapToLap?.let {
                  Resource.Success(
                    lapToLap
                  )
                }
                  ?: Resource.Error(Failure.NetworkConnection(errorMessage = "Vuelta a vuelta no encontrado"))
              )
            } catch (e: FirebaseFirestoreException) {
              trySend(Resource.Error(Failure.NetworkConnection(errorMessage = e.message.toString())))
            }
          }
        }
        awaitClose {
          snapListener.remove()
        }
      }
    }

    // Works like getGrandPrixLapToLap but reads the "sprint_live" collection. Its mapping and
    // error handling are a separate copy, so a change made in one method has no effect on the
    // other.
    override fun getGrandPrixSprintLapToLap(
      grandPrixID: String,
    ): Flow<Resource<Failure, GrandPrixLive>> {
      val gpLap: DocumentReference =
        FirebaseFirestore.getInstance().collection("sprint_live").document(grandPrixID)
      return callbackFlow {
        val snapListener = gpLap.addSnapshotListener { doc, err ->
          if (err != null) {
            trySend(Resource.Error(Failure.NetworkConnection(errorMessage = err.message.toString())))
          } else {
            try {
              val lapToLap = grandPrixLiveDefensiveToLive(
                doc?.toObject(GrandPrixLiveDefensive::class.java)
              )
              trySend(
                lapToLap?.let {
                  Resource.Success(
                    lapToLap
                  )
                }
                  ?: Resource.Error(Failure.NetworkConnection(errorMessage = "Vuelta a vuelta no encontrado"))
              )
            } catch (e: FirebaseFirestoreException) {
              trySend(Resource.Error(Failure.NetworkConnection(errorMessage = e.message.toString())))
            }
          }
        }
        awaitClose {
          snapListener.remove()
        }
      }
    }

    // Copies the defensive model field by field into a new GrandPrixLive, and a null input returns
    // null. Null nested lists become empty lists, so callers can iterate classification and
    // positions without null checks.
    private fun grandPrixLiveDefensiveToLive(grandPrixLiveDefensive: GrandPrixLiveDefensive?): GrandPrixLive? {
      return grandPrixLiveDefensive?.run {
        GrandPrixLive().apply {
          circuitName = this@run.circuitName
          comments = this@run.comments
          currentLap = this@run.currentLap
          id = this@run.id
          name = this@run.name
          totalLaps = this@run.totalLaps
          // Each classification entry maps one-to-one and keeps its order.
          classification =
            this@run.classification?.map { grandPrixClassificationDefensive ->
              GrandPrixClassification().apply {
                country = grandPrixClassificationDefensive.country
                id = grandPrixClassificationDefensive.id
                name = grandPrixClassificationDefensive.name
                outOfRace = grandPrixClassificationDefensive.outOfRace
                position = grandPrixClassificationDefensive.position
                team = grandPrixClassificationDefensive.team
                timeGap = grandPrixClassificationDefensive.timeGap
                positions = emptyList()
                positions =
                  grandPrixClassificationDefensive.positions?.map { grandPrixPositionDefensive ->
                    GrandPrixPosition().apply {
                      lap = grandPrixPositionDefensive.lap
                      // NaN positions become null, and other values are truncated toward zero by
                      // toLong, so 3.0 and 3.7 both give 3. A null position stays null.
                      position = grandPrixPositionDefensive.position?.takeIf { !it.isNaN() }?.toLong()
                    }
                  }.orEmpty()
              }
            }.orEmpty()
        }
      }
    }

    // Emits every race in the collection in reverse natural order of GrandPrix, sorted again on
    // each snapshot. A null snapshot gives an empty list.
    override fun getGrandsPrix(): Flow<Resource<Failure, List<GrandPrix>>> {
      val gp: CollectionReference =
        FirebaseFirestore.getInstance().collection("grands_prix")

      return callbackFlow {

        val snapListener = gp.addSnapshotListener { snapshot: QuerySnapshot?, err: FirebaseFirestoreException? ->
          if (err != null) {
            trySend(Resource.Error(Failure.NetworkConnection(errorMessage = err.message.toString())))
          } else {
            try {
              val result: List<GrandPrix>? =
                snapshot?.mapNotNull { it.toObject(GrandPrix::class.java) }
              trySend(
                Resource.Success(
                  result?.sortedDescending().orEmpty()
                )
              )
            } catch (e: FirebaseFirestoreException) {
              trySend(Resource.Error(Failure.NetworkConnection(errorMessage = e.message.toString())))
            }
          }
        }
        awaitClose {
          snapListener.remove()
        }
      }
    }

    // Streams the classification document for one race. A missing document produces Success with
    // an empty GrandPrixResults, unlike getGrandPrixDetail, which reports a missing race as an
    // Error.
    override fun getGrandPrixResults(grandPrixID: String): Flow<Resource<Failure, GrandPrixResults>> {
      val gpResultDoc: DocumentReference =
        FirebaseFirestore.getInstance().collection("classifications").document(grandPrixID)

      return callbackFlow {
        val snapListener = gpResultDoc.addSnapshotListener { snapshot, err ->
          if (err != null) {
            trySend(Resource.Error(Failure.NetworkConnection(errorMessage = err.message.toString())))
          } else {
            try {
              val result: GrandPrixResults? = snapshot?.toObject(GrandPrixResults::class.java)
              result?.let {
                trySend(Resource.Success(result))
              } ?: trySend((Resource.Success(GrandPrixResults())))
            } catch (e: FirebaseFirestoreException) {
              trySend(Resource.Error(Failure.NetworkConnection(errorMessage = e.message.toString())))
            }
          }
        }
        awaitClose {
          snapListener.remove()
        }
      }
    }

    // Firestore applies the filter on state equal to "DURING". The list arrives in snapshot order
    // without sorting and is empty when no race matches.
    override fun isGrandPrixInProgress(): Flow<Resource<Failure, List<GrandPrix>>> {
      val gpCollection: Query = FirebaseFirestore.getInstance().collection("grands_prix")
        .whereEqualTo("state", "DURING")

      return callbackFlow {
        val snapListener = gpCollection.addSnapshotListener { snapshot, err ->
          if (err != null) {
            trySend(Resource.Error(Failure.NetworkConnection(errorMessage = err.message.toString())))
          } else {
            try {
              val result: List<GrandPrix>? =
                snapshot?.mapNotNull { it.toObject(GrandPrix::class.java) }
              trySend(
                Resource.Success(
                  result.orEmpty()
                )
              )
            } catch (e: FirebaseFirestoreException) {
              trySend(Resource.Error(Failure.NetworkConnection(errorMessage = e.message.toString())))
            }
          }
        }
        awaitClose { snapListener.remove() }
      }
    }

    // Emits races dated before today in ascending natural order, computed again from the full
    // collection on each snapshot.
    override fun getPreviousGPs(): Flow<Resource<Failure, List<GrandPrix>>> {
      val gpCollection: CollectionReference =
        FirebaseFirestore.getInstance().collection("grands_prix")
      return callbackFlow {

        val snapListener = gpCollection.addSnapshotListener { snapshot, err ->
          if (err != null) {
            trySend(Resource.Error(Failure.NetworkConnection(errorMessage = err.message.toString())))
          } else {
            try {
              val result: List<GrandPrix>? =
                snapshot?.mapNotNull { it.toObject(GrandPrix::class.java) }
              val resultList: List<GrandPrix> = getPreviousGPList(
                result.orEmpty()
              )
              trySend(
                Resource.Success(
                  resultList.orEmpty()
                )
              )
            } catch (e: FirebaseFirestoreException) {
              trySend(Resource.Error(Failure.NetworkConnection(errorMessage = e.message.toString())))
            }
          }
        }
        awaitClose { snapListener.remove() }
      }
    }

    // Emits races dated today or later in descending natural order. Together with getPreviousGPs
    // it covers the whole collection, because each race passes exactly one of the two date
    // filters.
    override fun getNextGPs(): Flow<Resource<Failure, List<GrandPrix>>> {
      val gpCollection: CollectionReference =
        FirebaseFirestore.getInstance().collection("grands_prix")
      return callbackFlow {

        val snapListener = gpCollection.addSnapshotListener { snapshot, err ->
          if (err != null) {
            trySend(Resource.Error(Failure.NetworkConnection(errorMessage = err.message.toString())))
          } else {
            try {
              val result: List<GrandPrix>? =
                snapshot?.mapNotNull { it.toObject(GrandPrix::class.java) }
              val resultList: List<GrandPrix> = getNextGPList(
                result.orEmpty()
              )
              trySend(
                Resource.Success(
                  resultList.orEmpty()
                )
              )
            } catch (e: FirebaseFirestoreException) {
              trySend(Resource.Error(Failure.NetworkConnection(errorMessage = e.message.toString())))
            }
          }
        }
        awaitClose { snapListener.remove() }
      }
    }

    // Streams one race document. A missing document yields an Error with a not-found message.
    override fun getGrandPrixDetail(grandPrixID: String): Flow<Resource<Failure, GrandPrix>> {
      val gpDetail: DocumentReference =
        FirebaseFirestore.getInstance().collection("grands_prix").document(grandPrixID)
      return callbackFlow {
        val snapListener = gpDetail.addSnapshotListener { snapshot, err ->
          if (err != null) {
            trySend(Resource.Error(Failure.NetworkConnection(errorMessage = err.message.toString())))
          } else {
            try {
              val result: GrandPrix? = snapshot?.toObject(GrandPrix::class.java)
              result?.let {
                trySend(Resource.Success(result))
              } ?: trySend(Resource.Error(Failure.NetworkConnection(errorMessage = "Gran Premio no encontrado")))
            } catch (e: FirebaseFirestoreException) {
              trySend(Resource.Error(Failure.NetworkConnection(errorMessage = e.message.toString())))
            }
          }
        }
        awaitClose {
          snapListener.remove()
        }
      }
    }

    // Keeps a race when its calendar date is before today's. A race whose date is null or cannot
    // be converted also lands here, because the fallback is true.
    private fun getPreviousGPList(result: List<GrandPrix>): List<GrandPrix> {
      val todayOffset = DateUtils.getTodayOffsetDateTime()
      return result.filter {
        // A missing timeOffset defaults to 0. toLocalDate takes the date in the race's own offset,
        // while today's date is taken in todayOffset's offset.
        DateUtils.toOffsetDateTime(it.date, it.timeOffset ?: 0L)?.toLocalDate()
          ?.let { gpDate -> gpDate < todayOffset.toLocalDate() } ?: true
      }.sorted()
    }

    // Mirrors getPreviousGPList: dates on or after today pass, missing or unconvertible dates are
    // dropped, and the result is in descending natural order. For example, with today as the 10th,
    // races on the 9th, 10th and 11th split into previous {9th} and next {10th, 11th}.
    private fun getNextGPList(result: List<GrandPrix>): List<GrandPrix> {
      val todayOffset = DateUtils.getTodayOffsetDateTime()
      return result.filter {
        DateUtils.toOffsetDateTime(it.date, it.timeOffset ?: 0L)?.toLocalDate()
          ?.let { gpDate -> gpDate >= todayOffset.toLocalDate() } ?: false
      }
        .sortedDescending()
    }

    // Returns the first race in snapshot order that is in progress or finished today. Failing
    // that, it returns the first race dated today or later in reverse natural order, which matches
    // the first element of getNextGPList. It returns null when neither pass finds a race.
    private fun getNextGP(result: List<GrandPrix>): GrandPrix? {
      val todayOffset = DateUtils.getTodayOffsetDateTime()

      // Primero buscamos un Gran Premio en curso (DURING) o terminado hoy (FINISHED)
      for (grandPrix in result) {
        // This loop runs over the unsorted list, so a FINISHED race from today that comes before a
        // DURING race in the snapshot is the one returned. isToday receives timeOffset as is,
        // possibly null, while the other date checks default it to 0.
        if (grandPrix.state == "DURING" ||
          (grandPrix.state == "FINISHED" && DateUtils.isToday(grandPrix.date, grandPrix.timeOffset))
        ) {
          return grandPrix
        }
      }

      // Luego buscamos el primer Gran Premio con una fecha futura
      for (grandPrix in result.sortedDescending()) {
        val gpDateOffset = DateUtils.toOffsetDateTime(grandPrix.date, grandPrix.timeOffset ?: 0L)
        // Calendar dates are compared, and a missing or unparseable date is never picked here.
        // For example, races today and tomorrow both qualify. The first match follows GrandPrix's
        // natural order reversed.
        if (gpDateOffset?.toLocalDate()?.let { it >= todayOffset.toLocalDate() } == true) {
          // A race that finished today is caught by the first loop, so it stays featured for the
          // rest of that day ahead of a race next week. A race later today that is neither DURING
          // nor FINISHED is found here instead.
          return grandPrix
        }
      }

      // Si no se encuentra ninguno, devolvemos null
      return null
    }

  }
}
