/*
 * Stamps every outgoing request with fixed product, credits and version headers, a channel taken
 * from the app context, and an X-Domain header holding the host part of the domain given at
 * construction. intercept rebuilds the request, sets these headers and passes it down the chain,
 * while extractHost and stripPath work out the host.
 */
package com.garsalix.teleprompter.repository.remote

import android.content.Context
import com.garsalix.teleprompter.sdk.AppPaths
import java.io.IOException
import okhttp3.Headers
import okhttp3.Interceptor
import okhttp3.Response

/**
 * 请求头注入拦截器
 * 为所有请求注入产品信息、渠道、版本等请求头
 */
class HeaderInterceptor(
    private var domain: String,
    private val context: Context
) : Interceptor {

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val requestBuilder = request.newBuilder()

        requestBuilder.method(request.method, request.body)

        val headers: Headers = request.headers
        for (name in headers.names()) {
            requestBuilder.removeHeader(name)
            headers.values(name).forEach {
                requestBuilder.addHeader(name, it)
            }
        }

        // header() replaces any value already present under the same name, so these five headers
        // override whatever the caller set.
        requestBuilder.header("X-Product", "452")
        requestBuilder.header(
            "X-Channel", AppPaths.getChannel(context)
        )
        requestBuilder.header(
            "X-Credits", "YOUR_CREDITS_KEY"
        )
        requestBuilder.header("X-Version", "3.3.3.2")
        requestBuilder.header("X-Domain", extractHost())

        return chain.proceed(requestBuilder.build())
    }

    private fun extractHost(): String {
        var result = ""
        if (domain != "" && domain.contains("://")) {
            val parts: List<String> = Regex("://").split(domain, 0)
            val lastNonEmpty = parts.indexOfLast {
                it.isNotEmpty()
            }
            val trimmed = parts.subList(0, lastNonEmpty + 1)
            if (trimmed.size > 1) {
                result = trimmed[1]
            }
            result = stripPath(result)
        }
        return result
    }

    private fun stripPath(host: String): String {
        return if (host.contains("/")) {
            val parts = Regex("/").split(host, 0)
            stripPath(parts[0])
        } else {
            host
        }
    }
}
