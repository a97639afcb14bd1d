package com.bratanex.box.core.extensions

import android.content.Context
import android.content.ContextWrapper
import android.net.ConnectivityManager
import androidx.activity.ComponentActivity

/**
 * Casts the system service; the cast throws if it returns null.
 */
val Context.connectivityManager: ConnectivityManager
    get() = getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

// Walks up the ContextWrapper chain until an Activity of the requested type is found.
inline fun <reified Activity: ComponentActivity> Context.getActivity(): Activity? = when (this) {
    is Activity -> this
    else -> {
        var context = this
        // Unwraps one base context per step and returns null once the chain ends.
        while (context is ContextWrapper) {
            context = context.baseContext
            if (context is Activity) return context
        }
        null
    }
}
