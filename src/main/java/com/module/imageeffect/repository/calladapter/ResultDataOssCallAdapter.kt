package com.module.imageeffect.repository.calladapter

import com.module.imageeffect.entity.ResultDataOss
import java.lang.reflect.Type
import retrofit2.Call
import retrofit2.CallAdapter
import retrofit2.Retrofit

/**
 * Lets ApiService declare ResultDataOss itself as a return type: the call runs at once on the
 * calling thread and its body is returned; an HTTP error throws.
 */
class ResultDataOssCallAdapter(private val type: Type) : CallAdapter<ResultDataOss, ResultDataOss> {

    override fun responseType(): Type = type

    override fun adapt(call: Call<ResultDataOss>): ResultDataOss {
        val response = call.execute()
        return response.body() ?: throw Exception("HTTP ${response.code()} ${response.message()}")
    }

    companion object {
        fun create(): CallAdapter.Factory = object : CallAdapter.Factory() {
            override fun get(returnType: Type, annotations: Array<out Annotation>, retrofit: Retrofit): CallAdapter<*, *>? =
                if (getRawType(returnType) == ResultDataOss::class.java) ResultDataOssCallAdapter(returnType) else null
        }
    }
}
