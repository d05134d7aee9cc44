package com.module.imageeffect.repository.interceptoreffect

import com.module.imageeffect.ImageEffectModule
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Sends the headers the host app set through ImageEffectModule.addHeader with every request.
 */
class EffectDefaultInterceptor : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val builder = chain.request().newBuilder()
        for ((name, value) in ImageEffectModule.headers) {
            builder.header(name, value)
        }
        return chain.proceed(builder.build())
    }
}
