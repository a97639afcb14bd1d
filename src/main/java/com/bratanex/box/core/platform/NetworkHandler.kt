package com.bratanex.box.core.platform

import android.content.Context
import com.bratanex.box.core.extensions.connectivityManager

/**
 * Tells whether the device has a connected network right now.
 */
class NetworkHandler(private val context: Context) {
    @Suppress("DEPRECATION")
    fun isNetworkAvailable(): Boolean =
        context.connectivityManager.activeNetworkInfo?.isConnected == true
}
