/*
 * Retrofit service declaring three suspend endpoints relative to the client's base URL. It has one
 * GET for server time, with an untyped nullable result. It also has two POSTs that send a
 * caller-built JSON RequestBody and return a nullable BaseEntity wrapping a list of templates or
 * categories. Every endpoint sends the static zh-CN Accept-Language header.
 */
package app.network.videoae

import com.garsalix.teleprompter.model.BaseEntity
import com.pelvovik.model.ISortApi
import com.dalrivio.lite.ae.model.AETemplateInfo
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import java.util.ArrayList

/**
 * Retrofit generates the implementation, and each suspend method must be called from a coroutine.
 */
interface TemplateApi  {

    /**
     * 获取服务器UTC时间
     */
    @Headers("Accept-Language:zh-CN")
    @GET("api/v4/getutctime")
    suspend fun getUtcTime():Any?

    /**
     * 获取视频模板数据
     */
    @POST("api/v4/sub/ve-file/videoae/data")
    @Headers("Content-Type: application/json", "Accept-Language:zh-CN")
    suspend fun getTemplates(@Body body: RequestBody):BaseEntity<ArrayList<AETemplateInfo>>?

    @POST("api/v4/sub/ve-file/videoae/category")
    @Headers("Content-Type: application/json", "Accept-Language:zh-CN")
    suspend fun getCategories(@Body body: RequestBody): BaseEntity<ArrayList<ISortApi>>?

}
