/*
 * Builds one shared Retrofit instance on first access to the object. It uses the SDK's configured
 * base URL, an OkHttp client with 30-second read and connect timeouts, a product header
 * interceptor and Gson conversion. Callers get service proxies through create. AlbumSdkInit must
 * already hold its config before first use, because init reads the base URL once.
 * AppKeyInterceptor rewrites POST form bodies and GET query strings to append app key and version
 * parameters.
 */
package com.lannovo.album.uisdk.api

import android.text.TextUtils
import com.elvivik.allcommon.interceptor.ProductHeaderInterceptor
import com.lannovo.album.api.AlbumSdkInit
import java.io.IOException
import java.util.concurrent.TimeUnit
import okhttp3.FormBody
import okhttp3.HttpUrl
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

object RetrofitCreator {
    private val retrofit: Retrofit

    init {
        val builder = Retrofit.Builder()
            .baseUrl(AlbumSdkInit.getAlbumConfig().baseUrl)
        val okBuidler = OkHttpClient.Builder()
        okBuidler.addInterceptor(ProductHeaderInterceptor("452"))
        okBuidler.readTimeout(30, TimeUnit.SECONDS)
        okBuidler.connectTimeout(30, TimeUnit.SECONDS)
        val client = okBuidler.build()
        retrofit = builder.client(client)
            .addConverterFactory(GsonConverterFactory.create())
            .build()
    }

    fun <T> create(serviceClass: Class<T>): T {
        return retrofit.create(serviceClass)
    }

    /**
     * This is a reified shortcut: for example, create<MyService>() is the same as
     * create(MyService::class.java).
     */
    inline fun <reified T> create(): T = create(T::class.java)

    class AppKeyInterceptor : Interceptor {
        @Throws(IOException::class)
        override fun intercept(chain: Interceptor.Chain): Response {
            var request = chain.request()
            if (TextUtils.equals(request.method, "POST")) {
                val builder = FormBody.Builder()
                // The cast throws ClassCastException if a POST body is not a FormBody; a null body
                // yields a form holding only the added fields.
                val requestBody = request.body as FormBody?
                if (requestBody != null) {
                    for (i in 0 until requestBody.size) {
                        builder.add(requestBody.name(i), requestBody.value(i))
                    }
                }
                // These fields are appended after the copied ones, so a body that already carries
                // appkey ends up with it twice.
                builder.add("appkey", AlbumSdkInit.APP_KEY)
                builder.add("ver", "148")
                builder.add("lang", "cn")
                val formBody = builder.build()
                val requestBuilder = request.newBuilder()
                requestBuilder.post(formBody)
                request = requestBuilder.build()
            } else if (TextUtils.equals(request.method, "GET")) {
                val httpUrl = request.url
                val newBuilder = httpUrl.newBuilder()
                // GET requests get appkey and ver but not lang; other methods pass through
                // unchanged.
                newBuilder.addQueryParameter("appkey", AlbumSdkInit.APP_KEY)
                newBuilder.addQueryParameter("ver", "148")
                val url: HttpUrl = newBuilder.build()
                val builder: Request.Builder = request.newBuilder()
                builder.url(url)
                request = builder.build()
            }
            return chain.proceed(request)
        }
    }
}
