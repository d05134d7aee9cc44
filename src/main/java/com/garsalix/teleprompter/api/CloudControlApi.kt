/*
 * The config fetch is a suspend function that returns the body directly, so failures surface as
 * exceptions in the calling coroutine. The cutout calls return RxJava Observables and do nothing
 * until subscribed. Request bodies are built by the caller.
 */
package com.garsalix.teleprompter.api

import com.garsalix.teleprompter.model.CloudControlConfigsResponse
import com.garsalix.teleprompter.model.QueryResult
import com.garsalix.teleprompter.model.RemoteImageEntity
import com.garsalix.teleprompter.model.TaskInfo
import com.garsalix.teleprompter.model.UploadUrlResponse
import io.reactivex.Observable
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Part
import retrofit2.http.QueryMap
import retrofit2.http.Url

/**
 * The cloud-control service (feature flags of this app), on AppPaths.userAgent; and the cutout
 * service of PictureRepository (portrait: upload slot, upload, submit, poll; object: one upload).
 */
interface CloudControlApi {

    @POST("api/v4/config/getCloudControlConfigs")
    suspend fun getCloudControlConfigs(@Body body: RequestBody): CloudControlConfigsResponse

    @POST("api/v4/matting/querytask")
    fun queryTask(@Body body: RequestBody): Observable<QueryResult>

    @POST("api/v4/matting/submitimage")
    fun submitImage(@Body body: RequestBody): Observable<TaskInfo>

    @POST("api/v4/matting/uploadurl")
    fun requestUploadUrl(@Body body: RequestBody): Observable<UploadUrlResponse>

    /**
     * The quoted part name makes the header read name="image"; filename="image.jpg", so the server
     * receives a file part. The map entries go out as query parameters.
     */
    @Multipart
    @POST("api/v4/matting/uploadimage")
    fun uploadImage(@QueryMap params: Map<String, @JvmSuppressWildcards Any>, @Part("image\"; filename=\"image.jpg") image: RequestBody): Observable<RemoteImageEntity>

    @PUT
    fun uploadFileToUrl(@Url url: String, @Body body: RequestBody): Observable<UploadUrlResponse>
}
