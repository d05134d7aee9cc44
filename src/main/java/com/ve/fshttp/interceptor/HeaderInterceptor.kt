/*
 * Copies each configured header onto every outgoing request before passing it down the chain.
 */
package com.ve.fshttp.interceptor

import androidx.collection.ArrayMap
import okhttp3.Interceptor
import okhttp3.Response

/** Puts the given headers on every request. */
class HeaderInterceptor(private val headers: ArrayMap<String, String>) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val builder = chain.request().newBuilder()
        for ((name, value) in headers) {
            // header() replaces an existing value of the same name, so the map's value wins.
            builder.header(name, value)
        }
        return chain.proceed(builder.build())
    }
}
