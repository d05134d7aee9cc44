/*
 * List and delete send their map as url-encoded form fields. Create and update send it as
 * multipart text parts next to a zip part and a cover part. Each reply is decoded into its own
 * response type.
 */
package com.dalrivio.veflow.api

import com.dalrivio.veflow.bean.ResponseDeleteDraft
import com.dalrivio.veflow.bean.ResponseDraft
import com.dalrivio.veflow.bean.ResponseUpdateDraft
import com.dalrivio.veflow.bean.ResponseUploadDraft
import okhttp3.MultipartBody
import okhttp3.RequestBody
import retrofit2.Call
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.PartMap

/** The cloud-draft endpoints of the upload server: list, create, update and delete a user's drafts. */
interface CloudDraftApi {
    @FormUrlEncoded
    @POST("draft/list")
    fun getCloudDraft(@FieldMap map: Map<String, String>): Call<ResponseDraft>

    /**
     * JvmSuppressWildcards keeps the Java signature as Map<String, RequestBody>; without it Kotlin
     * emits a wildcard value type that Retrofit cannot resolve.
     */
    @Multipart
    @POST("draft/create")
    fun createCloudDraft(
        @PartMap map: Map<String, @JvmSuppressWildcards RequestBody>,
        @Part zip: MultipartBody.Part,
        @Part cover: MultipartBody.Part
    ): Call<ResponseUploadDraft>

    @Multipart
    @POST("draft/update")
    fun updateCloudDraft(
        @PartMap map: Map<String, @JvmSuppressWildcards RequestBody>,
        @Part zip: MultipartBody.Part,
        @Part cover: MultipartBody.Part
    ): Call<ResponseUpdateDraft>

    @FormUrlEncoded
    @POST("draft/delete")
    fun deleteCloudDraft(@FieldMap map: Map<String, String>): Call<ResponseDeleteDraft>
}
