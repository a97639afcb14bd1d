// Stand-in for the Gigya SDK's GigyaLogger: writes SDK messages to the Android log when debug
// mode is on.
package com.gigya.android.sdk

import android.util.Log

object GigyaLogger {
    private var debug = false

    @JvmStatic
    fun setDebugMode(debugMode: Boolean) {
        debug = debugMode
    }

    @JvmStatic
    fun isDebug(): Boolean = debug

    @JvmStatic
    fun debug(tag: String, message: String) {
        if (debug) Log.d(tag, message)
    }
}
