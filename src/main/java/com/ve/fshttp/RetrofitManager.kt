/*
 * Builds and caches Retrofit service instances for one configured base URL. Callers set the base
 * URL and optional default headers first; getService then calls createService, which builds an
 * OkHttp client with a connect timeout and the given interceptors, plus a Gson converter and, when
 * available, an RxJava2 call adapter. Services are cached by interface class name.
 */
package com.ve.fshttp

import androidx.collection.ArrayMap
import com.ve.fshttp.interceptor.HeaderInterceptor
import java.util.concurrent.TimeUnit
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import retrofit2.CallAdapter
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

object RetrofitManager {
    /**
     * Created by the first setDefaultHeader call; whether it exists decides if getService adds a
     * HeaderInterceptor.
     */
    private lateinit var mDefaultHeader: ArrayMap<String, String>

    lateinit var mDefaultBaseUrl: String

    fun setBaseUrl(url: String) {
        mDefaultBaseUrl = url
    }

    fun getBaseUrl() = mDefaultBaseUrl

    @JvmStatic
    fun setDefaultHeader(name: String, value: String) {
        if (!::mDefaultHeader.isInitialized) {
            mDefaultHeader = ArrayMap()
        }
        mDefaultHeader[name] = value
    }

    private val serviceCache = ArrayMap<String, Any>()
    private var timeoutSeconds: Int = 60

    @JvmStatic
    fun <T> createService(cls: Class<T>, host: String, vararg interceptors: Interceptor?): T {
        // The key ignores host and interceptors, so a later call for the same class with another
        // host returns the instance built first.
        val key = cls.name
        var instance = serviceCache[key]
        if (instance == null) {
            val n = OkHttpClient.Builder()
            val builder =
                n.also {
                    it.connectTimeout(timeoutSeconds.toLong(), TimeUnit.SECONDS)
                }
            interceptors.forEach {
                if (it != null) builder.addInterceptor(it)
            }

            val client = builder.build()
            val retrofit =
                Retrofit.Builder()
                    .client(client)
                    .baseUrl(host)
                    .addConverterFactory(GsonConverterFactory.create())
                    .apply {
                        val rx = createRxJavaAdapter()
                        // The cast is needed because the helper returns Any?, which lets a failed
                        // creation come back as null.
                        if (rx != null) addCallAdapterFactory(rx as CallAdapter.Factory)
                    }
                    .build()
            instance = retrofit.create(cls)
            serviceCache[key] = instance
        }
        return instance as T
    }

    @JvmStatic
    fun <T> getService(cls: Class<T>): T {
        if (!::mDefaultBaseUrl.isInitialized) {
            // Retrofit needs a base URL, so setBaseUrl must run before any service is requested.
            throw RuntimeException("必须初始化 mBaseUrl")
        }
        val service: T
        if (::mDefaultHeader.isInitialized) {
            val netties = HeaderInterceptor(this.buildHeaders(mDefaultBaseUrl))
            service = createService(cls, mDefaultBaseUrl, netties)
        } else {
            service = createService(cls, mDefaultBaseUrl, null)
        }
        return service
    }

    private fun buildHeaders(url: String): ArrayMap<String, String> {
        val copy = ArrayMap<String, String>()
        if (!::mDefaultHeader.isInitialized) {
            // 防止未进行初始化
            mDefaultHeader = ArrayMap()
        }
        // With no headers the stored map itself is returned, not a copy, and no X-Domain entry is
        // added.
        if (mDefaultHeader.size == 0) {
            return mDefaultHeader
        }
        for ((key, value) in mDefaultHeader) {
            copy[key] = value
        }
        // The base URL's host goes only into the copy, leaving the stored defaults untouched.
        copy["X-Domain"] = extractHost(url)
        return copy
    }

    private fun extractHost(url: String): String {
        var result = ""
        if (url != "" && url.contains("://")) {
            val parts =
                url.split("://".toRegex()).dropLastWhile { it.isEmpty() }
                    .toTypedArray()
            if (parts.size > 1) result = parts[1].substringBefore('/')
        }
        return result
    }

    // RxJava2CallAdapterFactory 可能在运行时不存在，创建时也使用 Throwable 捕获，防止直接崩溃
    private fun createRxJavaAdapter(): Any? {
        return try {
            RxJava2CallAdapterFactory.create()
        } catch (t: Throwable) {
            null
        }
    }
}
