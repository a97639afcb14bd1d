package com.bratanex.box.core.platform

import com.bratanex.box.core.common.Resource
import com.bratanex.box.core.exception.Failure
import com.google.gson.JsonParser
import retrofit2.Call

/**
 * Runs the call and maps its answer: a successful body (or [default] when the body is empty) goes
 * through [transform]; an error answer becomes [Failure.ServerError] with the `errorCode` and
 * `errorMessage` of its JSON body (the HTTP status when the body has none); a call that cannot
 * reach the server becomes [Failure.NetworkConnection].
 */
fun <T, R> request(call: Call<T>, transform: (T) -> R, default: T): Resource<Failure, R> {
    return try {
        val response = call.execute()
        if (response.isSuccessful) {
            try {
                Resource.Success(transform(response.body() ?: default))
            } catch (exception: Exception) {
                Resource.Error(Failure.ServerError(response.code(), exception.message.toString()))
            }
        } else {
            val body = response.errorBody()?.string()
            val json = runCatching { JsonParser.parseString(body).asJsonObject }.getOrNull()
            val errorCode = json?.get("errorCode")?.takeIf { it.isJsonPrimitive }
                ?.let { runCatching { it.asInt }.getOrNull() } ?: response.code()
            val errorMessage = json?.get("errorMessage")?.takeIf { it.isJsonPrimitive }?.asString
                ?: response.message()
            Resource.Error(Failure.ServerError(errorCode, errorMessage))
        }
    } catch (exception: Throwable) {
        Resource.Error(Failure.NetworkConnection(errorMessage = exception.message.toString()))
    }
}
