/*
 * Declares the backend calls for Retrofit. The suspend functions POST request bodies to, or GET,
 * paths under /api/v4 and return parsed entities. uploadfile also sends a query map. download
 * alone returns a raw Call.
 */
package com.module.duikouxing.network

import com.module.duikouxing.bean.DownUrlEntity
import com.module.duikouxing.bean.ProductInfoEntity
import com.module.duikouxing.bean.TextToVoiceEntity
import com.module.duikouxing.bean.UtcTimeEntity
import com.module.duikouxing.fragment.BaseApiEntity

import java.util.HashMap

import okhttp3.ResponseBody
import okhttp3.RequestBody

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.QueryMap
import retrofit2.http.Url

interface ApiService {

    /**
     * 获取产品配置信息
     */
    @POST("/api/v4/memparm")
    suspend fun memparm(@Body requestBody: RequestBody): ProductInfoEntity?

    /**
     * 获取服务器时间
     */
    @GET("/api/v4/getUTCTime")
    suspend fun getUTCTime(): UtcTimeEntity?

    /**
     * 文件上传接口
     * @param requestBody 请求body信息
     * @param params 查询参数
     */
    @POST("/api/v4/uploadfile")
    suspend fun uploadfile(@QueryMap params: HashMap<String, Any>, @Body requestBody: RequestBody): BaseApiEntity

    @POST("/api/v4/uploadpar")
    suspend fun uploadpar(@Body requestBody: RequestBody): TextToVoiceEntity

    @POST("/api/v4/taskdown")
    suspend fun taskdown(@Body requestBody: RequestBody): DownUrlEntity

    @GET
    fun download(@Url fileUrl: String?): Call<ResponseBody>?
}
