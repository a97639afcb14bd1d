/*
 * Keeps app settings in one Preferences DataStore named "settings" and exposes them as flows. Each
 * save is a suspend edit transaction, and each read is a Flow mapped from dataStore.data, so
 * collectors get a fresh value after every edit. The user account is stored as Gson JSON, and push
 * extras as five separate string keys. The user and onboarding reads are wrapped in Resource, so
 * read or parse failures arrive as Resource.Error instead of being thrown.
 */
package com.bratanex.box.core.utils

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.emptyPreferences
import androidx.datastore.preferences.core.longPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.datastore.preferences.preferencesDataStore
import com.gigya.android.sdk.account.models.GigyaAccount
import com.google.gson.Gson
import com.bratanex.box.core.common.Resource
import com.bratanex.box.core.exception.Failure
import com.bratanex.box.core.fcm.FCMExtras
import dagger.hilt.android.qualifiers.ApplicationContext
import java.io.IOException
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.map

@Singleton
class LocalStorage @Inject constructor(@ApplicationContext private val context: Context) {

    /**
     * Stores wall-clock time in epoch milliseconds.
     */
    suspend fun saveLastTimeRecommendedPopUpWasShown() {
        context.dataStore.edit {
            it[LAST_TIME_RECOMMENDED_POPUP_SHOWN] = System.currentTimeMillis()
        }
    }

    /**
     * Emits 0 when nothing was ever saved, so elapsed time measured from it equals the current
     * epoch time.
     */
    val getLastTimeRecommendedPopUpWasShown: Flow<Long> = context.dataStore.data.map { settingsPreferences ->
        return@map settingsPreferences[LAST_TIME_RECOMMENDED_POPUP_SHOWN] ?: 0L
    }

    /**
     * An IOException is replaced by empty preferences. Any other exception is rethrown here and
     * then caught by the second catch, as are JSON parse errors from map. After that catch emits
     * its error, the flow completes and stops updating.
     */
    val getUserData: Flow<Resource<Failure, GigyaAccount>> = context.dataStore.data.catch { exception ->
        if (exception is IOException) {
            emit(emptyPreferences())
        } else {
            throw exception
        }
    }.map { settingsPreferences ->
        return@map Resource.Success(Gson().fromJson(settingsPreferences[USER_DATA], GigyaAccount::class.java))
    }.catch<Resource<Failure, GigyaAccount>> {
        emit(Resource.Error(Failure.LocalStorage("Error desconocido")))
    }

    /**
     * A missing key reads as Success(false).
     */
    val getOnBoardingCompleted: Flow<Resource<Failure, Boolean>> = context.dataStore.data
        .catch { exception ->
            if (exception is IOException) {
                emit(emptyPreferences())
            } else {
                throw exception
            }
        }.map { settingsPreferences ->
            return@map Resource.Success(settingsPreferences[ON_BOARDING_COMPLETED] ?: false)
        }.catch<Resource<Failure, Boolean>> {
            emit(Resource.Error(Failure.LocalStorage("Error desconocido")))
        }

    /**
     * There is no catch here, so read errors reach the collector. Fields are null only if never
     * saved; after resetPushData they are empty strings.
     */
    val getPushData: Flow<FCMExtras> = context.dataStore.data
        .map { preferences ->
            FCMExtras(
                screen = preferences[PUSH_SCREEN],
                category = preferences[PUSH_CATEGORY],
                grandPrixID = preferences[PUSH_GRANDPRIX_ID],
                sessionID = preferences[PUSH_SESSION_ID],
                promotionID = preferences[PUSH_PROMOTION_ID]
            )
        }

    suspend fun saveUserData(userData: GigyaAccount?) {
        // A null account is written as the JSON text "null".
        context.dataStore.edit { settings ->
            settings[USER_DATA] = Gson().toJson(userData, GigyaAccount::class.java)
        }
    }

    suspend fun saveOnBoardingStatus(completed: Boolean) {
        context.dataStore.edit { settings ->
            settings[ON_BOARDING_COMPLETED] = completed
        }
    }

    suspend fun savePushData(fcmExtras: FCMExtras?) {
        // All five keys are written in one transaction, so readers never see a partial update. A
        // null argument or null field is stored as "".
        context.dataStore.edit { preferences ->
            preferences[PUSH_SCREEN] = fcmExtras?.screen ?: ""
            preferences[PUSH_GRANDPRIX_ID] = fcmExtras?.grandPrixID ?: ""
            preferences[PUSH_SESSION_ID] = fcmExtras?.sessionID ?: ""
            preferences[PUSH_PROMOTION_ID] = fcmExtras?.promotionID ?: ""
            preferences[PUSH_CATEGORY] = fcmExtras?.category ?: ""
        }
    }

    suspend fun resetPushData() {
        savePushData(null)
    }

    companion object {
        /**
         * Declaring the delegate in the companion object gives every LocalStorage instance the
         * same DataStore for this file name.
         */
        private val Context.dataStore: DataStore<Preferences> by preferencesDataStore(name = "settings")

        /**
         * These key names are the persisted identifiers. Renaming one leaves previously saved
         * values unreadable.
         */
        val LAST_TIME_RECOMMENDED_POPUP_SHOWN = longPreferencesKey("pref_last_time_recommended_popup_shown")

        val ON_BOARDING_COMPLETED = booleanPreferencesKey("pref_onboarding_completed")

        val PUSH_SCREEN = stringPreferencesKey("pref_push_screen")
        val PUSH_GRANDPRIX_ID = stringPreferencesKey("pref_push_grandprix_id")
        val PUSH_SESSION_ID = stringPreferencesKey("pref_push_session_id")
        val PUSH_PROMOTION_ID = stringPreferencesKey("pref_push_promotion_id")
        val PUSH_CATEGORY = stringPreferencesKey("pref_push_category")

        val USER_DATA = stringPreferencesKey("pref_user_data")
    }

}
