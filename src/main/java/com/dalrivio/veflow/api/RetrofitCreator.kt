/*
 * Builds Retrofit services for the flow module over one shared OkHttp client with the product
 * header interceptor (code 452) and 30-second timeouts. The base URL is picked on each call.
 */
package com.dalrivio.veflow.api

import com.dalrivio.veflow.entry.FlowSdkInit
import com.elvivik.allcommon.interceptor.ProductHeaderInterceptor
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.util.concurrent.TimeUnit

object RetrofitCreator {
    private val client = OkHttpClient.Builder()
        .addInterceptor(ProductHeaderInterceptor("452"))
        .connectTimeout(30, TimeUnit.SECONDS)
        .readTimeout(30, TimeUnit.SECONDS)
        .build()

    /**
     * @param type 1 the upload server (drafts), 2 the resource server; both from FlowSdkInit's config.
     */
    fun <T> create(type: Int, serviceClass: Class<T>): T {
        // Read on each call, so the current config applies; any type other than 1, not only 2,
        // selects baseUrl.
        val config = FlowSdkInit.flowConfig
        return Retrofit.Builder()
            .baseUrl(if (type == 1) config.uploadUrl else config.baseUrl)
            .client(client)
            .addConverterFactory(GsonConverterFactory.create())
            .build()
            .create(serviceClass)
    }
}
