package com.garsalix.teleprompter.api

import com.garsalix.teleprompter.model.ApiEntity
import com.garsalix.teleprompter.model.BaseApiDataEntity
import com.garsalix.teleprompter.model.BaseApiEntity
import com.garsalix.teleprompter.model.GoWatermarkVideo
import com.garsalix.teleprompter.model.LoginEntity
import com.garsalix.teleprompter.model.PayOrderParmEntity
import com.garsalix.teleprompter.model.UserInfo
import com.garsalix.teleprompter.model.UtcTimeEntity
import com.garsalix.teleprompter.model.UtmSource
import io.reactivex.Observable
import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Streaming
import retrofit2.http.Url

/**
 * The app's account, channel and download services.
 */
interface ApiService2 {

    /**
     * The install channel (utm source) of this device.
     */
    @POST("api/v4/utm/getUtmSource")
    fun getUtmSource(@Body body: RequestBody): Observable<BaseApiDataEntity<UtmSource>>

    /**
     * Sign-in (AccountRemoteRepository): the picture code, the SMS code, and the three logins.
     */
    @POST("api/v4/user/getImageCaptcha")
    fun getImageCaptcha(@Body body: RequestBody): Observable<ApiEntity>

    @POST("api/v4/user/sendSmsCode")
    fun sendSmsCode(@Body body: RequestBody): Observable<ApiEntity>

    @POST("api/v4/user/loginBySms")
    fun loginBySms(@Body body: RequestBody): Observable<LoginEntity>

    @POST("api/v4/user/loginByWeChat")
    fun loginByWeChat(@Body body: RequestBody): Observable<LoginEntity>

    @POST("api/v4/user/loginByAccessToken")
    fun loginByAccessToken(@Body body: RequestBody): Observable<LoginEntity>

    @POST("api/v4/user/getUserInfo")
    fun getUserInfo(@Body body: RequestBody): Observable<BaseApiEntity<UserInfo?>>

    @GET("api/v4/getutctime")
    fun getUtcTime(): Observable<UtcTimeEntity>

    /**
     * VIP orders (PayRepository): the package's pay info, the signed order, and its state.
     */
    @POST("api/v4/pay/createOrder")
    fun createOrder(@Body body: RequestBody): Observable<PayOrderParmEntity>

    @POST("api/v4/pay/submitPayOrder")
    fun submitPayOrder(@Body body: RequestBody): Observable<Any>

    @POST("api/v4/pay/queryOrder")
    fun queryOrder(@Body body: RequestBody): Observable<ApiEntity>

    /**
     * Share-link video extraction (VideoDownloader): the video's address, then its bytes.
     */
    @FormUrlEncoded
    @POST("api/v4/video/removeWatermark")
    fun removeWatermark(@Field("url") shareText: String): Observable<GoWatermarkVideo>

    @Streaming
    @GET
    fun downloadFile(@Url url: String): Observable<ResponseBody>
}
