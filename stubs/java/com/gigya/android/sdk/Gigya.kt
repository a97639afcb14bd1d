// Stand-in for the Gigya sign-in SDK entry point (com.gigya.android.sdk.Gigya), which no registry
// serves. A plain local sign-in: one account read from gigya_account.json (class path); signing in
// signs its UID (see com.calrobex.stubs.AccountSignature); the session and the account's changes
// are kept in the application's SharedPreferences, as a signed-in session would be.
package com.gigya.android.sdk

import android.app.Application
import android.content.Context
import android.content.SharedPreferences
import android.os.Handler
import android.os.Looper
import com.calrobex.stubs.AccountSignature
import com.gigya.android.sdk.account.models.GigyaAccount
import com.gigya.android.sdk.api.GigyaApiResponse
import com.gigya.android.sdk.network.GigyaError
import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.JsonNull
import com.google.gson.JsonObject
import com.google.gson.JsonParser

class Gigya<T : GigyaAccount> private constructor(private val accountClass: Class<T>) {

    private var apiKey: String? = null
    private var apiDomain: String? = null

    /** True while the local account is signed in. */
    val isLoggedIn: Boolean
        get() = preferences().getBoolean(KEY_SESSION, false)

    fun init(apiKey: String, apiDomain: String) {
        this.apiKey = apiKey
        this.apiDomain = apiDomain
    }

    /**
     * Shows no screens here: the local account signs in at once and the callback hears onLogin.
     */
    fun showScreenSet(
        screensetsId: String,
        fullScreen: Boolean,
        params: Map<String, Any>,
        callback: GigyaPluginCallback<T>
    ) {
        val stored = accountJson()
        val timestamp = System.currentTimeMillis() / 1000
        val uid = stored.get("uid").asString
        stored.addProperty("signatureTimestamp", timestamp)
        stored.addProperty("uidSignature", AccountSignature.sign(uid, timestamp))
        preferences().edit()
            .putBoolean(KEY_SESSION, true)
            .putString(KEY_ACCOUNT, stored.toString())
            .apply()
        val account = account()
        onMainThread { callback.onLogin(account) }
    }

    fun getAccount(invalidateCache: Boolean, callback: GigyaCallback<T>) {
        if (!isLoggedIn) {
            onMainThread { callback.onError(GigyaError.notLoggedIn()) }
            return
        }
        val account = account()
        onMainThread { callback.onSuccess(account) }
    }

    /**
     * Changes the held account. Each parameter is a top-level account field (profile, data,
     * preferences, ...) given as a JSON text or a value; objects are merged field by field, and a
     * null value removes the field.
     */
    fun setAccount(params: Map<String, Any>, callback: GigyaCallback<T>) {
        if (!isLoggedIn) {
            onMainThread { callback.onError(GigyaError.notLoggedIn()) }
            return
        }
        val stored = accountJson()
        params.forEach { (name, value) ->
            val element: JsonElement = when (value) {
                is String -> runCatching { JsonParser.parseString(value) }
                    .getOrNull()?.takeIf { it.isJsonObject || it.isJsonArray } ?: gson.toJsonTree(value)
                else -> gson.toJsonTree(value)
            }
            merge(stored, name, element)
        }
        preferences().edit().putString(KEY_ACCOUNT, stored.toString()).apply()
        val account = account()
        onMainThread { callback.onSuccess(account) }
    }

    /** Answers 200 for the account's e-mail; any other address is unknown. */
    fun forgotPassword(email: String, callback: GigyaCallback<GigyaApiResponse>) {
        val accountEmail = account().profile?.email
        if (accountEmail != null && email.equals(accountEmail, ignoreCase = true)) {
            val response = GigyaApiResponse(
                """{"statusCode":200,"errorCode":0,"statusReason":"OK","callId":"${System.nanoTime()}"}"""
            )
            onMainThread { callback.onSuccess(response) }
        } else {
            val error = GigyaError(403047, "Login identifier does not exist", 403)
            onMainThread { callback.onError(error) }
        }
    }

    fun logout() {
        preferences().edit().putBoolean(KEY_SESSION, false).apply()
    }

    private fun accountJson(): JsonObject {
        val stored = preferences().getString(KEY_ACCOUNT, null)
        return if (stored != null) JsonParser.parseString(stored).asJsonObject
        else JsonParser.parseString(AccountSignature.accountFile).asJsonObject.getAsJsonObject("account")
    }

    private fun account(): T = gson.fromJson(accountJson(), accountClass)

    private fun merge(target: JsonObject, name: String, value: JsonElement) {
        val current = target.get(name)
        when {
            value is JsonNull -> target.remove(name)
            value.isJsonObject && current != null && current.isJsonObject ->
                value.asJsonObject.entrySet().forEach { (key, child) -> merge(current.asJsonObject, key, child) }
            else -> target.add(name, value)
        }
    }

    companion object {
        private const val PREFERENCES = "gigya_standin"
        private const val KEY_SESSION = "session"
        private const val KEY_ACCOUNT = "account"

        private val gson = Gson()
        private var application: Application? = null
        private var instance: Gigya<*>? = null

        @JvmStatic
        fun setApplication(application: Application) {
            this.application = application
        }

        @JvmStatic
        @Suppress("UNCHECKED_CAST")
        @Synchronized
        fun <V : GigyaAccount> getInstance(accountClass: Class<V>): Gigya<V> {
            checkNotNull(application) { "Gigya.setApplication must be called first" }
            val current = instance
            if (current != null && current.accountClass == accountClass) return current as Gigya<V>
            return Gigya(accountClass).also { instance = it }
        }

        private fun preferences(): SharedPreferences =
            checkNotNull(application) { "Gigya.setApplication must be called first" }
                .getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE)

        /** The SDK answers its callbacks on the main thread. */
        private fun onMainThread(block: () -> Unit) {
            Handler(Looper.getMainLooper()).post(block)
        }
    }
}
