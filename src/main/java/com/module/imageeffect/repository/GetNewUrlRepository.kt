/*
 * Builds unsigned JSON commands for the receivecmd host and returns them as Retrofit Observables.
 * Each feature method packs its options into extra and goes through make. getResult and
 * getResultV2 send the query commands that pollers use. Unlike the signed repositories, these
 * requests carry only the fixed appkey, with no device, timestamp or datasign field.
 */
package com.module.imageeffect.repository

import com.google.gson.Gson
import com.module.imageeffect.appconfig.Const
import com.module.imageeffect.entity.ImageResult
import com.module.imageeffect.entity.ResultDataEntity
import com.module.imageeffect.service.ApiService
import com.module.imageeffect.service.ContorlNetModelType
import io.reactivex.Observable
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * Tasks of the receivecmd host: {appkey, cmd, param}; "make" answers ImageResult{data.taskId},
 * "query" answers ResultDataEntity{data.status (2 done, -1 failed), fileUrl, videoUrl}.
 */
object GetNewUrlRepository : BaseRepository(Const.url) {

    /**
     * A getter, so each access calls retrofit.create again instead of reusing one service.
     */
    private val service: ApiService get() = retrofit.create(ApiService::class.java)

    /**
     * Uses a HashMap, so key order in the JSON is not fixed; nothing here is signed, so order has
     * no effect.
     */
    private fun body(cmd: String, param: Any): RequestBody {
        val params = HashMap<String, Any>()
        params["appkey"] = "YOUR_APP_KEY"
        params["cmd"] = cmd
        params["param"] = param
        return Gson().toJson(params).toRequestBody("application/json; charset=utf-8".toMediaType())
    }

    /**
     * Wraps a feature as a make command: guid names the feature, callback is always sent empty,
     * and extra holds the feature's options.
     */
    private fun make(guid: String, pics: List<String>, extra: Map<String, Any?>): Observable<ImageResult> =
        service.imageDynamicTaskIdNew(body("make", mapOf("guid" to guid, "callback" to "", "extra" to extra, "pics" to pics)))

    /**
     * getResult and getResultV2 build the same query body and differ only in the ApiService
     * endpoint they call.
     */
    fun getResult(taskId: String): Observable<ResultDataEntity> =
        service.imageResultNew(body("query", mapOf("taskId" to taskId)))

    fun getResultV2(taskId: String): Observable<ResultDataEntity> =
        service.imageResult(body("query", mapOf("taskId" to taskId)))

    /**
     * The mask URL goes into extra as mask. A null pics becomes an empty list, so the command
     * still carries a pics array.
     */
    fun aiPaintv2(
        pics: ArrayList<String>?, imageMaskUrl: String?, prompt: String, negative_prompt: String, model: String,
        sampling: String, count: Int, width: Int, height: Int, denoising_strength: Float, strict: Boolean,
        sr_rate: Int, resize_mode: Int, out_json: Boolean, out_zip: Boolean, watermark: String
    ): Observable<ImageResult> = make(
        "aipaintv2", pics ?: arrayListOf(), mapOf(
            "mask" to imageMaskUrl, "prompt" to prompt, "negative_prompt" to negative_prompt, "model" to model,
            "sampling" to sampling, "count" to count, "width" to width, "height" to height,
            "denoising_strength" to denoising_strength, "strict" to strict, "sr_rate" to sr_rate,
            "resize_mode" to resize_mode, "out_json" to out_json, "out_zip" to out_zip, "watermark" to watermark
        )
    )

    /**
     * The model is the lowercased constant name of useType.
     */
    fun contorlNetOrig(
        pics: ArrayList<String>, prompt: String, useType: ContorlNetModelType, count: Int, language: String, scale: Float,
        srRate: Int, outJson: Boolean, outZip: Boolean, watermark: String
    ): Observable<ImageResult> = make(
        "controlnet", pics, mapOf(
            "prompt" to prompt, "model" to useType.name.lowercase(), "count" to count, "language" to language,
            "scale" to scale, "sr_rate" to srRate, "out_json" to outJson, "out_zip" to outZip, "watermark" to watermark
        )
    )

    /**
     * Sends the frame URLs as pics with an empty extra map.
     */
    fun handWritingErase(frameImageUrl: ArrayList<String>): Observable<ImageResult> =
        make("handwritingerase", frameImageUrl, mapOf())
}
