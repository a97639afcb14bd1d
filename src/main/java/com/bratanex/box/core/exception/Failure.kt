/*
 * Closed set of error kinds, each with a message; network errors may carry a code, server and
 * custom errors always do.
 */
package com.bratanex.box.core.exception

sealed class Failure {
    data class NetworkConnection(val errorCode: Int? = null, val errorMessage: String) : Failure()
    data class LocalStorage(val errorMessage: String) : Failure()
    data class ServerError(val errorCode: Int, val errorMessage: String) : Failure()
    data class CustomError(val errorCode: Int, val errorMessage: String) : Failure()
}
