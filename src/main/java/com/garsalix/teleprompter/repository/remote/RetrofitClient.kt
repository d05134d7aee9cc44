/*
 * Each instance builds its own Retrofit object from a context and a base URL. The OkHttp client
 * under it carries two header interceptors, 60-second timeouts, Gson conversion and RxJava 2 call
 * adapters. Subclasses pass their base URL to this constructor and then call createService to get
 * API proxies.
 */
package com.garsalix.teleprompter.repository.remote

import android.content.Context
import android.widget.Toast
import com.elvivik.allcommon.interceptor.ProductHeaderInterceptor
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.OkHttpClient
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import java.util.concurrent.TimeUnit

open class RetrofitClient(val context: Context, baseUrl: String) {
    var retrofit: Retrofit

    interface SucceedCallback {
        fun onSucceed()
    }

    init {
        val builder: OkHttpClient.Builder = OkHttpClient.Builder()
        // OkHttp runs application interceptors in the order they are added, so this one handles
        // each request before HeaderInterceptor.
        builder.addInterceptor(ProductHeaderInterceptor("452"))
        // 超时时间均为 60 秒
        builder.connectTimeout(60, TimeUnit.SECONDS)
        builder.readTimeout(60, TimeUnit.SECONDS)
        builder.writeTimeout(60, TimeUnit.SECONDS)
        builder.addInterceptor(HeaderInterceptor(baseUrl, context))
        val HTTP_CLIENT: OkHttpClient = builder.build()
        // Retrofit rejects a base URL it cannot parse, or one whose path does not end in a slash,
        // so a bad value makes the constructor throw.
        retrofit = Retrofit.Builder()
            .client(HTTP_CLIENT)
            .baseUrl(baseUrl)
            .addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .build()
    }

    fun <T> createService(service: Class<T>): T {
        return retrofit.create(service)
    }

    // 创建统一的 Json 请求体
    fun createJsonBody(json: String): RequestBody {
        return json.toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull())
    }
    fun showToast(message:String){
        Toast.makeText(context,message,Toast.LENGTH_LONG).show()
    }
}
