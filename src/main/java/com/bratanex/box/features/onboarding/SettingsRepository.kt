/*
 * Exposes the onboarding flag and a stored user account through a repository in which every
 * operation returns a Flow of Resource values. Local reads hand back the LocalStorage flows
 * unchanged. Local writes run inside a cold flow that emits Finished, or a LocalStorage failure if
 * an IOException is thrown. Remote operations bridge GigyaHelper's success and error callbacks
 * into a callbackFlow that sends one Success or Error and then stays open until the collector
 * cancels. The write and remote flows do nothing until they are collected, and each collection
 * starts a fresh call.
 */
package com.bratanex.box.features.onboarding

import com.gigya.android.sdk.account.models.GigyaAccount
import com.bratanex.box.core.common.Resource
import com.bratanex.box.core.exception.Failure
import com.bratanex.box.core.utils.GigyaHelper
import com.bratanex.box.core.utils.LocalStorage
import java.io.IOException
import javax.inject.Inject
import kotlinx.coroutines.cancel
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.flow

interface SettingsRepository {

    fun getOnBoardingStatus(): Flow<Resource<Failure, Boolean>>

    fun saveOnBoardingStatus(isCompleted: Boolean): Flow<Resource<Failure, Boolean>>

    fun getUserData(): Flow<Resource<Failure, GigyaAccount>>

    fun saveUserData(userData: GigyaAccount): Flow<Resource<Failure, GigyaAccount>>

    fun updateRemoteUserName(accountParams: Map<String, Any>): Flow<Resource<Failure, GigyaAccount>>

    fun removeAccount(): Flow<Resource<Failure, GigyaAccount>>

    fun getRemoteUserData(): Flow<Resource<Failure, GigyaAccount>>

    fun requestRemoteUserPasswordChange(email: String): Flow<Resource<Failure, Any>>

    class SettingsRepositoryImpl @Inject constructor(
        private val localStorage: LocalStorage
    ) : SettingsRepository {

        // Returns LocalStorage's flow directly, so no failure mapping happens here; whatever that
        // flow emits or throws reaches the collector as is.
        override fun getOnBoardingStatus(): Flow<Resource<Failure, Boolean>> =
            localStorage.getOnBoardingCompleted

        override fun saveOnBoardingStatus(isCompleted: Boolean): Flow<Resource<Failure, Boolean>> =
            flow {
                // Only IOException is turned into an Error; any other exception thrown by the
                // write propagates to the collector.
                try {
                    localStorage.saveOnBoardingStatus(isCompleted)
                    emit(Resource.Finished())
                } catch (exception: IOException) {
                    // A null exception message becomes the literal text "null" through toString,
                    // so the failure always carries a string.
                    emit(Resource.Error(Failure.LocalStorage(exception.message.toString())))
                }
            }

        override fun getUserData(): Flow<Resource<Failure, GigyaAccount>> =
            localStorage.getUserData

        override fun saveUserData(userData: GigyaAccount): Flow<Resource<Failure, GigyaAccount>> =
            flow {
                try {
                    localStorage.saveUserData(userData)
                    emit(Resource.Finished())
                } catch (exception: IOException) {
                    emit(Resource.Error(Failure.LocalStorage(exception.message.toString())))
                }
            }

        override fun updateRemoteUserName(
            accountParams: Map<String, Any>
        ): Flow<Resource<Failure, GigyaAccount>> =
            callbackFlow {
                // toMutableMap makes a new map, so the helper receives a mutable copy and never
                // the caller's map. The success callback asserts the account is non-null, and the
                // error callback reduces the error to its code as a string.
                GigyaHelper.setAccount(accountParams.toMutableMap(),
                    onSuccess = {
                        trySend(Resource.Success(it!!))
                    },
                    onError = {
                        trySend(
                            Resource.Error(
                                Failure.NetworkConnection(
                                    errorMessage = it.errorCode.toString()
                                )
                            )
                        )
                    })

                // Without awaitClose the callbackFlow block would finish before the callbacks fire
                // and throw an IllegalStateException. The flow never closes on its own, so
                // collectors must cancel it or take only the first item.
                awaitClose { cancel() }
            }

        override fun removeAccount(): Flow<Resource<Failure, GigyaAccount>> =
            callbackFlow {
                // Follows the same callback-to-flow pattern, with the account from the success
                // callback sent as Success.
                GigyaHelper.removeAccount(
                    onSuccess = {
                        trySend(Resource.Success(it!!))
                    },
                    onError = {
                        trySend(
                            Resource.Error(
                                Failure.NetworkConnection(
                                    errorMessage = it.errorCode.toString()
                                )
                            )
                        )
                    })

                awaitClose { cancel() }
            }

        override fun getRemoteUserData(): Flow<Resource<Failure, GigyaAccount>> =
            callbackFlow {
                // Fetches the account through the same pattern; each collection issues a new
                // remote request.
                GigyaHelper.getAccount(
                    onSuccess = {
                        trySend(Resource.Success(it!!))
                    },
                    onError = {
                        trySend(
                            Resource.Error(
                                Failure.NetworkConnection(
                                    errorMessage = it.errorCode.toString()
                                )
                            )
                        )
                    })

                awaitClose { cancel() }
            }

        override fun requestRemoteUserPasswordChange(email: String): Flow<Resource<Failure, Any>> =
            callbackFlow {
                GigyaHelper.requestRemoteUserPasswordChange(
                    email,
                    onSuccess = { response ->
                        if (response?.statusCode == 200) {
                            trySend(Resource.Finished())
                        } else {
                            // That else branch sends an Error with a fixed message instead of the
                            // response's own details.
                            trySend(
                                Resource.Error(
                                    Failure.NetworkConnection(
                                        errorMessage = "Correo no encontrado"
                                    )
                                )
                            )
                        }
                    },
                    onError = { error ->
                        trySend(
                            Resource.Error(
                                Failure.NetworkConnection(
                                    errorMessage = error.errorCode.toString()
                                )
                            )
                        )
                    }
                )

                // Keeps the flow open for the asynchronous reply, as in the other remote calls.
                awaitClose { cancel() }
            }
    }
}
