/*
 * Wraps the cloud-draft endpoints as suspend functions. Each public call builds its form fields
 * from the SDK app key, the caller's uuid and a fixed type, passes them to the shared API
 * instance, then suspends on the returned Call until its callback resumes it. Creating and
 * updating a draft send the same multipart fields plus a zip part and a cover part. Update and
 * delete also send ubid, while reading and creating leave it out. A null response body or a
 * transport failure is thrown from the suspend call as an exception.
 */
package com.dalrivio.veflow.viewmodel.repository

import com.dalrivio.veflow.api.CloudDraftApi
import com.dalrivio.veflow.api.RetrofitCreator
import com.dalrivio.veflow.bean.ResponseDeleteDraft
import com.dalrivio.veflow.bean.ResponseDraft
import com.dalrivio.veflow.bean.ResponseUpdateDraft
import com.dalrivio.veflow.bean.ResponseUploadDraft
import com.dalrivio.veflow.entry.FlowSdkInit
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine
import okhttp3.MultipartBody
import okhttp3.RequestBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

object DraftRepository {

    /**
     * Built once, when the object is first used, and shared by every draft call.
     */
    private val draftApi = RetrofitCreator.create(1, CloudDraftApi::class.java)

    private const val APP_KEY = "appkey"
    private const val UUID = "uuid"
    private const val UBID = "ubid"
    private const val DURATION = "duration"
    private const val NAME = "title"
    private const val TYPE = "type"
    private const val FLOE_TYPE = "image_flow"

    private const val FILE = "file"
    private const val COVER = "cover"
    private const val FILE_NAME = "file.zip"
    private const val COVER_NAME = "cover.jpg"

    private fun getUpDraftMap(
        uuid: String,
        duration: Float,
        name: String,
        ubid: String? = null
    ): Map<String, RequestBody> {
        // Each value is wrapped as a form-typed RequestBody so it goes out as its own multipart
        // field. The duration is sent as its Float text, so 12.5f becomes "12.5".
        val map = mutableMapOf<String, RequestBody>()
        val form = MultipartBody.FORM
        map[APP_KEY] = RequestBody.create(form, FlowSdkInit.APP_KEY)
        map[UUID] = RequestBody.create(form, uuid)
        map[DURATION] = RequestBody.create(form, duration.toString())
        map[NAME] = RequestBody.create(form, name)
        map[TYPE] = RequestBody.create(form, FLOE_TYPE)
        // Only updateCloudDraft passes a ubid; createCloudDraft keeps the null default, so the
        // server receives no ubid field.
        if (null != ubid) {
            map[UBID] = RequestBody.create(form, ubid)
        }
        return map
    }

    /**
     * A plain string map for the non-multipart calls. deleteCloudDraft adds ubid to pick the
     * draft, and getCloudDraft sends only the app key, uuid and type.
     */
    private fun getCloudDraftMap(
        uuid: String,
        ubid: String? = null
    ): Map<String, String> {
        val map = mutableMapOf<String, String>()
        map[APP_KEY] = FlowSdkInit.APP_KEY
        map[UUID] = uuid
        map[TYPE] = FLOE_TYPE
        if (null != ubid) {
            map[UBID] = ubid
        }
        return map
    }

    private fun getZip(
        zip: RequestBody,
    ): MultipartBody.Part {
        // The part name and file name are fixed, so every upload names its archive file.zip
        // whatever the RequestBody contains.
        return MultipartBody.Part.createFormData(FILE, FILE_NAME, zip)
    }

    private fun getCover(
        cover: RequestBody
    ): MultipartBody.Part {
        // Likewise, the cover is always named cover.jpg, whatever bytes or media type the caller
        // supplies.
        return MultipartBody.Part.createFormData(COVER, COVER_NAME, cover)
    }

    suspend fun getCloudDraft(uuid: String): ResponseDraft {
        return draftApi.getCloudDraft(getCloudDraftMap(uuid)).await()
    }

    suspend fun createCloudDraft(
        uuid: String,
        duration: Float,
        name: String,
        zipFile: RequestBody,
        coverFile: RequestBody
    ): ResponseUploadDraft {
        return draftApi.createCloudDraft(
            getUpDraftMap(uuid, duration, name),
            getZip(zipFile),
            getCover(coverFile)
        ).await()
    }

    suspend fun updateCloudDraft(
        uuid: String,
        ubid: String,
        duration: Float,
        name: String,
        zipFile: RequestBody,
        coverFile: RequestBody
    ): ResponseUpdateDraft {
        return draftApi.updateCloudDraft(
            getUpDraftMap(uuid, duration, name, ubid),
            getZip(zipFile),
            getCover(coverFile)
        ).await()
    }

    suspend fun deleteCloudDraft(
        uuid: String,
        ubid: String
    ): ResponseDeleteDraft {
        return draftApi.deleteCloudDraft(getCloudDraftMap(uuid, ubid)).await()
    }

    /**
     * Bridges Retrofit's callback API to coroutines: enqueue runs the request off the caller's
     * thread, and exactly one of the two callbacks resumes the continuation.
     */
    private suspend fun <T> Call<T>.await(): T {
        return suspendCoroutine { continuation ->
            enqueue(object : Callback<T> {
                override fun onResponse(call: Call<T>, response: Response<T>) {
                    // A non-2xx HTTP status also arrives here with a null body, so it surfaces as
                    // this same RuntimeException and the status code is not passed on.
                    val body = response.body()
                    if (body != null) continuation.resume(body)
                    else continuation.resumeWithException(RuntimeException("response body is null"))
                }

                override fun onFailure(call: Call<T>, t: Throwable) {
                    continuation.resumeWithException(t)
                }
            })
        }
    }
}
