/*
 * Submits each effect as a signed JSON request to its own ApiService endpoint and returns the
 * TaskIdResult whose task_id the pollers in this package query. Every public method passes named
 * fields to body. body merges them with the device, time and optional user fields in one
 * key-sorted map, signs that map and serializes it. body drops null and empty-string values, so
 * such optional arguments are left out of both the JSON and the signature.
 */
package com.module.imageeffect.repository

import com.google.gson.Gson
import com.module.imageeffect.appconfig.Const
import com.module.imageeffect.entity.TaskIdResult
import com.module.imageeffect.entity.bean.FaceInfo
import com.module.imageeffect.service.ApiService
import com.module.imageeffect.service.DynamicType
import com.module.imageeffect.service.EngineType
import com.module.imageeffect.service.PixlateType
import com.module.imageeffect.service.PorTraitstType
import com.module.imageeffect.util.ProjectUtil
import io.reactivex.Observable
import java.util.TreeMap
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * Task requests of the ae-task endpoints: a JSON body of the sorted parameters signed like
 * DewatermarkRepository's (datasign = MD5("k=v&..." + salt)). Empty values are left out.
 */
class ImageEffectRepository(private val mDeviceId: String, private val mTimeDiff: Long, private val mProductinfo: String) : BaseRepository(Const.url) {

    /**
     * A getter, so retrofit.create runs again on every request.
     */
    private val service: ApiService get() = retrofit.create(ApiService::class.java)

    /**
     * Values may be any type. The signed text uses each value's string form (scale 7.5f signs as
     * "scale=7.5", true as "true"), while Gson writes numbers and booleans as JSON literals.
     */
    private fun body(vararg pairs: Pair<String, Any?>): RequestBody {
        val params = TreeMap<String, Any>()
        params["deviceid"] = mDeviceId
        params["timestamp"] = (System.currentTimeMillis() / 1000 + mTimeDiff).toString()
        params["productinfo"] = mProductinfo
        // User fields are added only when set, so a caller with no login signs and sends none of
        // them.
        if (Const.userId.isNotEmpty()) params["user_id"] = Const.userId
        if (Const.userToken.isNotEmpty()) params["usertoken"] = Const.userToken
        if (Const.userName.isNotEmpty()) params["account"] = Const.userName
        for ((key, value) in pairs) {
            // Only null and "" are skipped, so 0, false and " " are still sent. Pairs are put
            // after the fixed fields, so a pair named deviceid, timestamp or productinfo would
            // replace that value.
            if (value != null && value != "") params[key] = value
        }
        // The text is joined in sorted key order, for example count before deviceid before width.
        // datasign is added afterwards and is not in the hashed text.
        val key = params.entries.joinToString("&") { it.key + "=" + it.value } + "YOUR_SIGN_SALT"
        params["datasign"] = ProjectUtil.getMD5(key)
        return Gson().toJson(params).toRequestBody("application/json; charset=utf-8".toMediaType())
    }

    /**
     * models and imageUrl may be null and are then left out. imgHight goes out as height and
     * imgCount as count.
     */
    fun aiPainting(
        negative_prompt: String, models: String?, imageUrl: String?, controlnet_type: String, prompt: String,
        lora_models: String, models_version: String, sampling: String, imgCount: Int, imgWidth: Int, imgHight: Int,
        seed: String, steps: Int, scale: Float, sr_rate: Int, out_filelist: Boolean, out_zip: Boolean, is_vip: Int,
        watermark: String
    ): Observable<TaskIdResult> = service.aiPainting(
        body(
            "negative_prompt" to negative_prompt, "models" to models, "image_url" to imageUrl,
            "controlnet_type" to controlnet_type, "prompt" to prompt, "lora_models" to lora_models,
            "models_version" to models_version, "sampling" to sampling, "count" to imgCount, "width" to imgWidth,
            "height" to imgHight, "seed" to seed, "steps" to steps, "scale" to scale, "sr_rate" to sr_rate,
            "out_filelist" to out_filelist, "out_zip" to out_zip, "is_vip" to is_vip, "watermark" to watermark
        )
    )

    /**
     * param passes a caller-built string through as is. aiPaintingParaV2 sends the same body to a
     * different endpoint.
     */
    fun aiPaintingPara(paramExtra: String, imageUrl: String, isVip: Int, watermark: String): Observable<TaskIdResult> =
        service.aiPainting(body("param" to paramExtra, "image_url" to imageUrl, "is_vip" to isVip, "watermark" to watermark))

    fun aiPaintingParaV2(paramExtra: String, imageUrl: String, isVip: Int, watermark: String): Observable<TaskIdResult> =
        service.aiPaintingV2(body("param" to paramExtra, "image_url" to imageUrl, "is_vip" to isVip, "watermark" to watermark))

    /**
     * type is fixed to "video", and the image is sent as file_url.
     */
    fun cartoonFaceVideo(imageUrl: String, watermark: String): Observable<TaskIdResult> =
        service.imageCartoonModel(body("file_url" to imageUrl, "type" to "video", "watermark" to watermark))

    /**
     * No watermark field is sent here.
     */
    fun dewaterMark(imageUrl: String, maskUrl: String): Observable<TaskIdResult> =
        service.deWaterMarkTaskId(body("image_url" to imageUrl, "mask_url" to maskUrl))

    fun faceKeyPoint(imageUrl: String): Observable<TaskIdResult> =
        service.facialKeyPoints(body("image_url" to imageUrl))

    /**
     * The URLs are comma-joined into one video_url, so [a, b] becomes "a,b". An empty list gives
     * "", and the field is dropped.
     */
    fun frameInsertion(frameImageUrl: ArrayList<String>, watermark: String): Observable<TaskIdResult> =
        service.frameInsertion(body("video_url" to frameImageUrl.joinToString(","), "watermark" to watermark))

    fun image3Dchange(imageUrl: String, musicUrl: String, animation: String, duration: Long, watermark: String): Observable<TaskIdResult> =
        service.image3Dchange(
            body("image_url" to imageUrl, "music_url" to musicUrl, "animation" to animation, "duration" to duration, "watermark" to watermark)
        )

    /**
     * The media URLs are comma-joined into media_url, as in frameInsertion.
     */
    fun imageAnimate(orignMediaUrl: ArrayList<String>, is_sr: Int, is_video_crop_align: Int, watermark: String): Observable<TaskIdResult> =
        service.imageAnimate(
            body("media_url" to orignMediaUrl.joinToString(","), "is_sr" to is_sr, "is_video_crop_align" to is_video_crop_align, "watermark" to watermark)
        )

    fun imageConEnhance(imageUrl: String): Observable<TaskIdResult> =
        service.imageContrastEnhancement(body("image_url" to imageUrl))

    /**
     * type is the lowercased constant name. pixelValue signs in Float form, so 10f signs as
     * "pixel=10.0".
     */
    fun imagePixlation(operType: PixlateType, pixelValue: Float, imageUrl: String, colorUrl: String, watermark: String): Observable<TaskIdResult> =
        service.imagePixlation(
            body("type" to operType.name.lowercase(), "pixel" to pixelValue, "image_url" to imageUrl, "color_url" to colorUrl, "watermark" to watermark)
        )

    fun imageStretchRecovery(imageUrl: String): Observable<TaskIdResult> =
        service.imageStretchRecovery(body("image_url" to imageUrl))

    /**
     * watermark defaults to "", which body drops, so calls that omit it send no watermark field.
     */
    fun mergeFace(faceImageUrl: String, templateVideoUrl: String, watermark: String = ""): Observable<TaskIdResult> =
        service.mergeFace(body("face_url" to faceImageUrl, "template_url" to templateVideoUrl, "watermark" to watermark))

    /**
     * engine is lowercased, so ROOP becomes "roop". out_zip and streaming default to false and are
     * still sent.
     */
    fun mergeFaceRoop(
        faceImageUrl: String, templateUrl: String, engine: EngineType, watermark: String, is_sr: Int,
        out_zip: Boolean = false, streaming: Boolean = false
    ): Observable<TaskIdResult> = service.mergeFaceRoop(
        body(
            "face_url" to faceImageUrl, "template_url" to templateUrl, "engine" to engine.name.lowercase(),
            "watermark" to watermark, "is_sr" to is_sr, "out_zip" to out_zip, "streaming" to streaming
        )
    )

    /**
     * Uses mergeFaceRoop's endpoint but sends faces as a JSON string nested in the JSON body, and
     * it has no face_url. That nested string is also what gets signed.
     */
    fun mergeFaceMultiface(
        templateUrl: String, configStr: String, faces: ArrayList<FaceInfo>, engine: EngineType, watermark: String, is_sr: Int
    ): Observable<TaskIdResult> = service.mergeFaceRoop(
        body(
            "template_url" to templateUrl, "config" to configStr, "faces" to Gson().toJson(faces),
            "engine" to engine.name.lowercase(), "watermark" to watermark, "is_sr" to is_sr
        )
    )

    /**
     * movie_fn takes the constant name exactly as declared, without lowercasing, for example
     * DynamicPhoto.
     */
    fun faceMovie(imageUrl: String, dynamicType: DynamicType, watermark: String): Observable<TaskIdResult> =
        service.getImageDynamicTaskIdAtOss(body("image_url" to imageUrl, "movie_fn" to dynamicType.name, "watermark" to watermark))

    fun oilPainting(oilPaintImageUrl: String, audioUrl: String, watermark: String): Observable<TaskIdResult> =
        service.oilPainting(body("image_url" to oilPaintImageUrl, "audio_url" to audioUrl, "watermark" to watermark))

    /**
     * The image list is comma-joined into image_url, and each switch travels with its own _iterate
     * count.
     */
    fun oldPhotoRepair(
        orignImageUrl: ArrayList<String>, denoise: Boolean, denoiseIterate: Int, colorization: Boolean, colorizationIterate: Int,
        portraitEnhancement: Boolean, portraitEnhancementIterate: Int, colorEnhance: Boolean, colorEnhanceIterate: Int,
        beautifySkin: Boolean, beautifySkinIterate: Int, bodyReshaping: Boolean, bodyReshapingIterate: Int,
        faceEnhance: Int, scale: Float, watermark: String
    ): Observable<TaskIdResult> = service.oldPhotoRepair(
        body(
            "image_url" to orignImageUrl.joinToString(","), "denoise" to denoise, "denoise_iterate" to denoiseIterate,
            "colorization" to colorization, "colorization_iterate" to colorizationIterate,
            "portrait_enhancement" to portraitEnhancement, "portrait_enhancement_iterate" to portraitEnhancementIterate,
            "color_enhance" to colorEnhance, "color_enhance_iterate" to colorEnhanceIterate,
            "beautify_skin" to beautifySkin, "beautify_skin_iterate" to beautifySkinIterate,
            "body_reshaping" to bodyReshaping, "body_reshaping_iterate" to bodyReshapingIterate,
            "face_enhance" to faceEnhance, "scale" to scale, "watermark" to watermark
        )
    )

    fun portaitMatting(imageUrl: String): Observable<TaskIdResult> =
        service.portaitMatting(body("image_url" to imageUrl))

    /**
     * imageUrl may be null and is then left out.
     */
    fun portraitStyleTran(porTraitstType: PorTraitstType, styleId: String, imageUrl: String?, watermark: String): Observable<TaskIdResult> =
        service.portraitStyle(
            body("type" to porTraitstType.name.lowercase(), "style_id" to styleId, "image_url" to imageUrl, "watermark" to watermark)
        )

    /**
     * imageUrl and seed are dropped from the request when empty.
     */
    fun textToImage(
        inputContent: String, imgCount: Int, imgWidth: Int, imgHeight: Int, steps: Int, scale: Float, scheduler: String,
        seed: String, version: String, outZip: Boolean, imageUrl: String, watermark: String
    ): Observable<TaskIdResult> = service.textToImage(
        body(
            "prompt" to inputContent, "count" to imgCount, "width" to imgWidth, "height" to imgHeight, "steps" to steps,
            "scale" to scale, "scheduler" to scheduler, "seed" to seed, "version" to version, "out_zip" to outZip,
            "image_url" to imageUrl, "watermark" to watermark
        )
    )

    /**
     * imageUrl is sent as text_url.
     */
    fun transfor(inputContent: String, imageUrl: String, source: String, target: String): Observable<TaskIdResult> =
        service.transfor(body("text" to inputContent, "text_url" to imageUrl, "source" to source, "target" to target))

    /**
     * fileUrl goes out as video_url, and use_spleeter is sent even when false.
     */
    fun video2lip(fileUrl: String, audioUrl: String, opensr: Int, useSpleeter: Boolean, watermark: String): Observable<TaskIdResult> =
        service.video2lip(
            body("video_url" to fileUrl, "audio_url" to audioUrl, "opensr" to opensr, "use_spleeter" to useSpleeter, "watermark" to watermark)
        )
}
