/*
 * Holds one Retrofit for the music catalogue. It decodes JSON with Gson and uses a client that
 * adds the product header interceptor with code 452 and waits 30 seconds to connect and to read.
 */
package com.dalrivio.music.api

import com.dalrivio.music.entry.MusicSdkInit
import com.elvivik.allcommon.interceptor.ProductHeaderInterceptor
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.util.concurrent.TimeUnit

object RetrofitCreator {
    /**
     * Built on first use, so the music config must already hold baseUrl (ending in '/').
     */
    private val retrofit: Retrofit = Retrofit.Builder()
        .baseUrl(MusicSdkInit.musicConfig.baseUrl)
        .client(
            OkHttpClient.Builder()
                .addInterceptor(ProductHeaderInterceptor("452"))
                .connectTimeout(30, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .build()
        )
        .addConverterFactory(GsonConverterFactory.create())
        .build()

    /**
     * Each call returns a fresh proxy of the interface, and all of them share this one client.
     */
    fun <T> create(serviceClass: Class<T>): T = retrofit.create(serviceClass)
}
