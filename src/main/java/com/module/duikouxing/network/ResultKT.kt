package com.module.duikouxing.network

/**
 * Outcome of a server call: the parsed answer, or the exception, message and server code.
 */
sealed class ResultKT<out T : Any> {
    data class Success<out T : Any>(val data: T) : ResultKT<T>()
    data class Error(val exception: Exception?, val message: String, val code: Int = -1) : ResultKT<Nothing>()
}
