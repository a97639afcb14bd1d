// Stand-in for the Gigya SDK's GigyaError: why an SDK request failed.
package com.gigya.android.sdk.network

class GigyaError(
    val errorCode: Int,
    val localizedMessage: String,
    val statusCode: Int
) {
    companion object {
        /** Gigya's "Unauthorized user" answer for requests that need a session. */
        internal fun notLoggedIn() = GigyaError(403005, "Unauthorized user", 403)
    }

    override fun toString(): String = "GigyaError(errorCode=$errorCode, message=$localizedMessage)"
}
