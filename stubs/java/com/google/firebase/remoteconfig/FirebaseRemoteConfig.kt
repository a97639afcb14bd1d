// Stand-in for Firebase Remote Config (com.google.firebase.remoteconfig.FirebaseRemoteConfig),
// which no registry serves. Keeps defaults, "fetches" the server's values from remote_config.json
// (class path) and activates them; getString reads active, then default values.
package com.google.firebase.remoteconfig

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.gson.JsonParser

class FirebaseRemoteConfig private constructor() {

    private var settings = FirebaseRemoteConfigSettings.Builder().build()
    private val defaults = HashMap<String, String>()
    private var fetched: Map<String, String>? = null
    private var lastFetchMillis = 0L
    private var active: Map<String, String> = emptyMap()

    @Synchronized
    fun setConfigSettingsAsync(settings: FirebaseRemoteConfigSettings): Task<Void?> {
        this.settings = settings
        return Tasks.forResult(null)
    }

    @Synchronized
    fun setDefaultsAsync(defaults: Map<String, Any>): Task<Void?> {
        this.defaults.clear()
        defaults.forEach { (key, value) -> this.defaults[key] = value.toString() }
        return Tasks.forResult(null)
    }

    /**
     * Fetches the server values (unless the last fetch is younger than the minimum fetch interval)
     * and activates them. The task's result tells whether the active values changed.
     */
    @Synchronized
    fun fetchAndActivate(): Task<Boolean> {
        val now = System.currentTimeMillis()
        if (fetched == null || now - lastFetchMillis >= settings.minimumFetchIntervalInSeconds * 1000) {
            fetched = HashMap(serverValues)
            lastFetchMillis = now
        }
        val changed = fetched != active
        active = fetched.orEmpty()
        return Tasks.forResult(changed)
    }

    @Synchronized
    fun getString(key: String): String = active[key] ?: defaults[key] ?: DEFAULT_VALUE_FOR_STRING

    /** Drops the defaults, the fetched and active values and the settings. */
    @Synchronized
    fun reset(): Task<Void?> {
        settings = FirebaseRemoteConfigSettings.Builder().build()
        defaults.clear()
        fetched = null
        lastFetchMillis = 0L
        active = emptyMap()
        return Tasks.forResult(null)
    }

    companion object {
        const val DEFAULT_VALUE_FOR_STRING = ""
        private const val DATA_FILE = "/remote_config.json"

        private val instance = FirebaseRemoteConfig()

        @Volatile
        private var serverValues: Map<String, String> = readDataFile()

        @JvmStatic
        fun getInstance(): FirebaseRemoteConfig = instance

        /** Stand-in only: the values the next fetch receives (the server's side). */
        @JvmStatic
        fun setServerValues(values: Map<String, String>) {
            serverValues = HashMap(values)
        }

        /** Stand-in only: the next fetch receives the values of remote_config.json again. */
        @JvmStatic
        fun resetServerValues() {
            serverValues = readDataFile()
        }

        private fun readDataFile(): Map<String, String> {
            val text = FirebaseRemoteConfig::class.java.getResourceAsStream(DATA_FILE)
                ?.bufferedReader()?.use { it.readText() }
                ?: throw IllegalStateException("$DATA_FILE is missing from the class path")
            return JsonParser.parseString(text).asJsonObject.entrySet()
                .associate { (key, value) -> key to value.asString }
        }
    }
}
