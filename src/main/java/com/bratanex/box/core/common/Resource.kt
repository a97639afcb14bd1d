package com.bratanex.box.core.common

/**
 * This sealed class represents a generic resource that can be in different states
 * (loading, success, error, finished) and can hold data and error information.
 *
 * @param E the type of error that can occur
 * @param T the type of data that can be stored in the resource
 */
sealed class Resource<out E, out T>(
    val error: E? = null,//optional error information
    val data: T? = null// optional data stored in the resource
) {
    /**
     * Loading and Finished hold neither error nor data; Success sets only data and Error only
     * error, so the other field stays null.
     */
    class Loading : Resource<Nothing, Nothing>()// represents a resource in loading state
    class Success<T>(data: T) : Resource<Nothing, T>(data = data)// represents a resource in success state
    class Error<E>(error: E) : Resource<E, Nothing>(error = error)// represents a resource in error state
    class Finished : Resource<Nothing, Nothing>()// represents a resource in finished state
}
