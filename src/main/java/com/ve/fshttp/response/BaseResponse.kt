package com.ve.fshttp.response

/** The envelope of an answer: status code, message, payload, and whether the code means success. */
interface BaseResponse<T> {
    fun code(): Int?
    fun msg(): String?
    fun data(): T?
    fun isSuccess(): Boolean
}
