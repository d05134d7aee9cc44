/*
 * Builds one Retrofit instance per repository from a base URL, and subclasses create their
 * ApiService proxies from it. The OkHttp client adds the default interceptor and 30-second
 * connect, read and write timeouts. Gson converts the bodies.
 */
package com.module.imageeffect.repository

import com.module.imageeffect.repository.calladapter.ResultDataOssCallAdapter
import com.module.imageeffect.repository.interceptoreffect.EffectDefaultInterceptor

import java.util.concurrent.TimeUnit

import okhttp3.OkHttpClient

import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

open class BaseRepository(baseUrl: String) {
    var retrofit: Retrofit

    init {

        val client = OkHttpClient.Builder().apply {
            addInterceptor(EffectDefaultInterceptor())
            connectTimeout(30L, TimeUnit.SECONDS)
            readTimeout(30L, TimeUnit.SECONDS)
            writeTimeout(30L, TimeUnit.SECONDS)
        }.build()
        retrofit = Retrofit.Builder().client(client)
            .baseUrl(baseUrl)
            .addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .addCallAdapterFactory(ResultDataOssCallAdapter.create())
            .build()
    }

}
