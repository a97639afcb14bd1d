/*
 * A process-wide holder for the Gigya SDK account client, which wraps its callback objects in
 * Kotlin lambdas. configure must run first: it stores the instance, and every other call gets it
 * through getGigyaInstance, which throws IllegalStateException while nothing is stored. Each
 * operation sends the SDK's success or error result straight to the caller's lambda, on whatever
 * thread the SDK uses for callbacks.
 */
package com.bratanex.box.core.utils

import android.util.Log
import com.gigya.android.sdk.Gigya
import com.gigya.android.sdk.GigyaCallback
import com.gigya.android.sdk.GigyaLoginCallback
import com.gigya.android.sdk.GigyaPluginCallback
import com.gigya.android.sdk.account.models.GigyaAccount
import com.gigya.android.sdk.api.GigyaApiResponse
import com.gigya.android.sdk.network.GigyaError

object GigyaHelper {
    private var gigyaInstance: Gigya<GigyaAccount>?= null
    private const val TAG = "GigyaHelper"
    private const val ERROR_MESSAGE_FAILED_TO_INIT =
        "AnalyticsHelper must be initialized before use by calling AnalyticsHelper.configure(context)"

    @Synchronized
    fun configure(){
        val gigyaInstance = Gigya.getInstance(GigyaAccount::class.java)
        gigyaInstance.init("YOUR_GIGYA_API_KEY", "eu1.gigya.com")

        this.gigyaInstance = gigyaInstance
    }

    private fun getGigyaInstance() =
        gigyaInstance ?: throw IllegalStateException(ERROR_MESSAGE_FAILED_TO_INIT)

    /**
     * Sends a setAccount request whose data field nulls the service entry and whose preferences
     * mark the terms consent as not granted. The JSON is written as literal strings.
     */
    fun removeAccount(onSuccess: (GigyaAccount?) -> Unit, onError: (GigyaError) -> Unit) {
        val params = hashMapOf<String, Any>(
            "data" to "{\"Service.BoxRepsol\":null}",
            "preferences" to "{\"Terms\":{\"BoxRepsol\":{\"isConsentGranted\":false}}}"
        )
        getGigyaInstance()?.setAccount(params, object : GigyaLoginCallback<GigyaAccount>() {
            override fun onSuccess(obj: GigyaAccount?) {
                onSuccess.invoke(obj)
            }

            override fun onError(error: GigyaError) {
                onError.invoke(error)
            }
        })
    }

    /**
     * Shows the named registration/login screen-set in Spanish. Only onLogin is forwarded and
     * logged, so the caller is never told about other plugin events.
     */
    fun showScreensets(onLogin: (GigyaAccount) -> Unit) {
        val params = hashMapOf<String, Any>("lang" to "es")
        getGigyaInstance()?.showScreenSet("BoxBratanex ES PRO-RegistrationLoginApp", false, params, object : GigyaPluginCallback<GigyaAccount>() {
            override fun onLogin(accountObj: GigyaAccount) {
                Log.w("onLogin",accountObj.toString())
                onLogin.invoke(accountObj)
            }
        })
    }

    // Save data on Gigya
    fun setAccount(params: MutableMap<String, Any>, onSuccess: (GigyaAccount?) -> Unit, onError: (GigyaError) -> Unit) {
        getGigyaInstance()?.setAccount(params, object : GigyaLoginCallback<GigyaAccount>() {
            override fun onSuccess(obj: GigyaAccount?) {
                onSuccess.invoke(obj)
            }

            override fun onError(error: GigyaError) {
                onError.invoke(error)
            }
        })
    }

    /**
     * The boolean is passed straight to the SDK's getAccount. The account, or the error, is
     * relayed unchanged.
     */
    fun getAccount(onSuccess: (GigyaAccount?) -> Unit, onError: (GigyaError) -> Unit) {
        getGigyaInstance()?.getAccount(true, object : GigyaLoginCallback<GigyaAccount>() {
            override fun onSuccess(account: GigyaAccount?) {
                onSuccess.invoke(account)
            }

            override fun onError(error: GigyaError) {
                onError.invoke(error)
            }
        })
    }

    /**
     * Asks the SDK to start its forgot-password flow for the given email and relays the raw API
     * response.
     */
    fun requestRemoteUserPasswordChange(email: String, onSuccess: (GigyaApiResponse?) -> Unit, onError: (GigyaError) -> Unit) {
        getGigyaInstance()?.forgotPassword(email, object : GigyaCallback<GigyaApiResponse>() {
            override fun onSuccess(response: GigyaApiResponse?) {
                onSuccess.invoke(response)
            }

            override fun onError(error: GigyaError) {
                onError.invoke(error)
            }
        })
    }

    fun logOut() {
        getGigyaInstance()?.logout()
    }

    /**
     * Returns the SDK's login flag. Like every call here, it throws if configure hasn't run.
     */
    fun isLoggedIn() = getGigyaInstance()?.isLoggedIn
}
