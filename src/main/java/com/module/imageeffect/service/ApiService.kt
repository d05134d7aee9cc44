/*
 * Declares Retrofit HTTP endpoints for image, audio, video and text effects, each returning an
 * RxJava Observable of a parsed entity, except the suspend downloadFile. Most endpoints post a
 * RequestBody and return a TaskIdResult instead of the finished media. getQueryResult and
 * getImageResult are the endpoints here whose responses are result types, and they also take a
 * request body. Some upload endpoints send a MultipartBody or query map and return effect results
 * directly in one call. Paths that begin with "/" resolve against the host root of the base URL,
 * ignoring any path segment in the base URL.
 */
package com.module.imageeffect.service

import com.module.imageeffect.entity.FileUploadResp
import com.module.imageeffect.entity.ImageResult
import com.module.imageeffect.entity.PicFaceFusionCategoryResult
import com.module.imageeffect.entity.PicFaceFusionListResult
import com.module.imageeffect.entity.ResultAiDrawApply
import com.module.imageeffect.entity.ResultAiDrawCategory
import com.module.imageeffect.entity.ResultAiDrawTemplate
import com.module.imageeffect.entity.ResultDataEntity
import com.module.imageeffect.entity.ResultDataOss
import com.module.imageeffect.entity.ResultDataQuery
import com.module.imageeffect.entity.ResultDataWithPictureEffects
import com.module.imageeffect.entity.ResultDataWithPictureEffects2
import com.module.imageeffect.entity.ServerTimeEntity
import com.module.imageeffect.entity.TaskIdResult
import com.module.imageeffect.entity.VideoFaceFusionListResult
import io.reactivex.Observable
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.QueryMap
import retrofit2.http.Streaming
import retrofit2.http.Url
import java.util.TreeMap

interface ApiService {

    @POST("/api/v4/sub/ai-draw/template")
    fun aiDrawTemplate(@Body body: RequestBody): Observable<ResultAiDrawTemplate>

    @GET
    fun aiDrawResult(@Url url:String): Observable<ResultAiDrawApply>

    @POST("/api/v4/sub/ai-draw/category")
    fun aiDrawCategory(@Body body: RequestBody): Observable<ResultAiDrawCategory>

    /**
     * Takes no parameters and returns only the server's time entity.
     */
    @GET("/api/v4/getutctime")
    fun getServerTime(): Observable<ServerTimeEntity>

    /**
     * This and aiPaintingV2 differ only in path, and both return a task id.
     */
    @POST("/api/v4/sub/ae-task/stable-diffusion")
    fun aiPainting(@Body body: RequestBody): Observable<TaskIdResult>

    @POST("/api/v4/sub/ae-task/stable-diffusion-v2")
    fun aiPaintingV2(@Body body: RequestBody): Observable<TaskIdResult>

    /**
     * Lives under async-task while getImageResult lives under ae-task, so each returns a different
     * result type.
     */
    @POST("/api/v4/sub/async-task/query-result")
    fun getQueryResult(@Body body: RequestBody): Observable<ResultDataQuery>


    @POST("/api/v4/sub/ae-task/result")
    fun getImageResult(@Body body: RequestBody): Observable<ResultDataOss>

    //人脸关键点
    @POST("/api/v4/sub/async-task/face-land-mark")
    fun facialKeyPoints(@Body body: RequestBody): Observable<TaskIdResult>

    @POST("/api/v4/sub/ae-task/age-change")
    fun imageAgeChange(@Body body: RequestBody): Observable<TaskIdResult>

    /**
     * Multipart upload that answers with the effect result itself rather than a task id.
     */
    @POST("/api/v4/sub/upload/image/change-age")
    fun ageChange(@Body body: MultipartBody): Observable<ResultDataWithPictureEffects>

    /**
     * Overloaded with the next genderChange; since MultipartBody extends RequestBody, a body
     * statically typed as MultipartBody selects the upload overload, and reaching this task
     * endpoint with it needs an upcast to RequestBody.
     */
    @POST("/api/v4/sub/ae-task/gender-change")
    fun genderChange(@Body body: RequestBody): Observable<TaskIdResult>

    @POST("/api/v4/sub/upload/image/swap-gender")
    fun genderChange(@Body body: MultipartBody): Observable<ResultDataWithPictureEffects>

    @POST("/api/v4/sub/ae-task/hair-style")
    fun hairStyle(@Body body: RequestBody): Observable<TaskIdResult>

    @POST("/api/v4/sub/ae-task/cartoon-model")
    fun imageCartoonModel(@Body body: RequestBody): Observable<TaskIdResult>

    @POST("/api/v4/sub/ae-task/cartoon-anime")
    fun cartoonAnime(@Body body: RequestBody): Observable<TaskIdResult>

    /**
     * The TreeMap keeps keys sorted, so query parameters are appended in key order while the body
     * carries the image.
     */
    @POST("/api/v4/sub/upload/image/human-anime")
    fun humanAnime(
        @QueryMap queryMap: TreeMap<String, Any>,
        @Body body: RequestBody
    ): Observable<ResultDataWithPictureEffects>

    @POST("/api/v4/sub/ae-task/old-pic-paint")
    fun imageOldPicPaint(@Body body: RequestBody): Observable<TaskIdResult>

    @POST("/api/v4/sub/ae-task/super-resolution")
    fun imageSuperResolution(@Body body: RequestBody): Observable<TaskIdResult>

    @POST("/api/v4/sub/async-task/enhance-stretch")
    fun imageStretchRecovery(@Body body: RequestBody): Observable<TaskIdResult>

    /**
     * Asynchronous dehaze that returns a task id, unlike pictureDefogging, which uploads multipart
     * and gets the result back directly.
     */
    @POST("/api/v4/sub/async-task/enhance-dehaze")
    fun imageDefogging(@Body body: RequestBody): Observable<TaskIdResult>

    @POST("/api/v4/sub/image/enhance/dehaze")
    fun pictureDefogging(@Body body: MultipartBody): Observable<ResultDataWithPictureEffects2>

    /**
     * Synchronous counterpart of photoColoringAsync on the same path without the "/async" suffix.
     */
    @POST("/api/v4/sub/upload/image/photo-repair")
    fun photoColoring(@Body body: RequestBody): Observable<ResultDataWithPictureEffects2>

    @POST("/api/v4/sub/upload/image/photo-repair/async")
    fun photoColoringAsync(@Body body: RequestBody): Observable<TaskIdResult>

    @POST("/api/v4/sub/image/enhance/contrast")
    fun overexposureRepair(@Body body: MultipartBody): Observable<ResultDataWithPictureEffects2>

    @POST("/api/v4/sub/image/enhance/definition")
    fun imageNoiseReduction(@Body body: MultipartBody): Observable<ResultDataWithPictureEffects2>

    @POST("/api/v4/sub/async-task/enhance-contrast")
    fun imageContrastEnhancement(@Body body: RequestBody): Observable<TaskIdResult>

    /**
     * An absolute URL, so the configured base URL is ignored for this call.
     */
    @POST("https://aesystem.api.example/api/v1/task/receivecmd")
    fun imageDynamicTaskIdNew(@Body body: RequestBody): Observable<ImageResult>

    /**
     * Same absolute address as imageDynamicTaskIdNew, but the response is parsed as
     * ResultDataEntity, so which method is called decides the response type.
     */
    @POST("https://aesystem.api.example/api/v1/task/receivecmd")
    fun imageResultNew(@Body body: RequestBody): Observable<ResultDataEntity>

    /**
     * Relative path on the base host with the same response type as imageResultNew.
     */
    @POST("/filemanage2/public/filemanage/task/receiveCmd")
    fun imageResult(@Body body: RequestBody): Observable<ResultDataEntity>

    @POST("/api/v4/sub/ae-task/inpaint")
    fun deWaterMarkTaskId(@Body body: RequestBody): Observable<TaskIdResult>

    @POST("/api/v4/sub/ae-task/face-replace")
    fun mergeFaceRoop(@Body body: RequestBody): Observable<TaskIdResult>

    @POST("/api/v4/sub/ae-task/merge-face")
    fun mergeFace(@Body body: RequestBody): Observable<TaskIdResult>

    @POST("/api/v4/sub/ae-task/pixelate")
    fun imagePixlation(@Body body: RequestBody): Observable<TaskIdResult>

    @POST("/api/v4/sub/ae-task/image-animate")
    fun imageAnimate(@Body body: RequestBody): Observable<TaskIdResult>

    /**
     * Synchronous counterpart of photoClearAsync, returning ResultDataWithPictureEffects2 instead
     * of a task id.
     */
    @POST("/api/v4/sub/upload/image/photo-colour-repair")
    fun photoClear(@Body body: RequestBody): Observable<ResultDataWithPictureEffects2>

    @POST("/api/v4/sub/upload/image/photo-colour-repair/async")
    fun photoClearAsync(@Body body: RequestBody): Observable<TaskIdResult>

    @POST("/api/v4/sub/ae-task/ai-poetry")
    fun intelligencePoem(@Body body: RequestBody): Observable<TaskIdResult>

    @POST("/api/v4/sub/ae-task/old-photo-repair")
    fun oldPhotoRepair(@Body body: RequestBody): Observable<TaskIdResult>

    @POST("/api/v4/sub/ae-task/text-to-voice")
    fun textToVoice(@Body body: RequestBody): Observable<TaskIdResult>

    @POST("/api/v4/sub/ae-task/voice-to-text")
    fun voiceToText(@Body body: RequestBody): Observable<TaskIdResult>

    @POST("/api/v4/sub/ae-task/mac/voice-to-text")
    fun macVoiceToText(@Body body: RequestBody): Observable<TaskIdResult>

    @POST("/api/v4/sub/ae-task/mac/text-to-voice")
    fun macTextToVoice(@Body body: RequestBody): Observable<TaskIdResult>

    @POST("/api/v4/sub/ae-task/face-edit")
    fun faceEdit(@Body body: RequestBody): Observable<TaskIdResult>

    @POST("/api/v4/sub/ae-task/face-style-transfer")
    fun faceStyleTransfer(@Body body: RequestBody): Observable<TaskIdResult>

    /**
     * Same path and response type as textToImg, so both methods send an identical request.
     */
    @POST("/api/v4/sub/ae-task/text-to-image")
    fun textToImage(@Body body: RequestBody): Observable<TaskIdResult>

    @POST("/api/v4/sub/ae-task/text-to-image")
    fun textToImg(@Body body: RequestBody): Observable<TaskIdResult>

    @POST("/api/v4/sub/ae-task/frame-interpolation")
    fun frameInsertion(@Body body: RequestBody): Observable<TaskIdResult>

    @POST("/api/v4/sub/ae-task/art-signature")
    fun artSignature(@Body body: RequestBody): Observable<TaskIdResult>

    @POST("/api/v4/sub/ae-task/audio-separation")
    fun audioSeparation(@Body body: RequestBody): Observable<TaskIdResult>

    /**
     * Built like humanAnime: sorted query parameters plus a body, with the effect result returned
     * directly.
     */
    @POST("/api/v4/sub/upload/image/magnify")
    fun losslessZoom(
        @QueryMap queryMap: TreeMap<String, Any>,
        @Body body: RequestBody
    ): Observable<ResultDataWithPictureEffects>

    @POST("/api/v4/sub/ae-task/dual-style")
    fun portraitStyle(@Body body: RequestBody): Observable<TaskIdResult>

    @POST("/api/v4/sub/ae-task/video-lip")
    fun video2lip(@Body body: RequestBody): Observable<TaskIdResult>

    @POST("/api/v4/sub/ae-task/wav-to-lip")
    fun wav2lip(@Body body: RequestBody): Observable<TaskIdResult>

    @POST("/api/v4/sub/ae-task/paint-transformer")
    fun oilPainting(@Body body: RequestBody): Observable<TaskIdResult>

    @POST("/api/v4/sub/ae-task/mac/translate")
    fun transfor(@Body body: RequestBody): Observable<TaskIdResult>

    /**
     * Caller supplies the upload address, and the multipart body carries the file; the response is
     * parsed as FileUploadResp.
     */
    @POST
    fun uploadImageFix(@Url url: String, @Body body: MultipartBody): Observable<FileUploadResp>

    @POST("/api/v4/sub/ae-task/mac/matting")
    fun portaitMatting(@Body body: RequestBody): Observable<TaskIdResult>

    @POST("/api/v4/sub/ae-task/3d-photo")
    fun image3Dchange(@Body body: RequestBody): Observable<TaskIdResult>

    // 图片合成--类型
    @POST("/api/v4/sub/material/face-fusion/category")
    fun pictureFaceFusionCategory(@Body body: RequestBody): Observable<PicFaceFusionCategoryResult>

    // 图片合成--列表
    @POST("/api/v4/sub/material/face-fusion")
    fun pictureFaceFusionList(@Body body: RequestBody): Observable<PicFaceFusionListResult>

    /**
     * Reuses the face-fusion category and list result types for the image-artist material.
     */
    @POST("/api/v4/sub/material/image-artist/category")
    fun imageArtistCategory(@Body body: RequestBody): Observable<PicFaceFusionCategoryResult>

    @POST("/api/v4/sub/material/image-artist")
    fun imageArtistList(@Body body: RequestBody): Observable<PicFaceFusionListResult>

    // 视频合成--类型
    @POST("/api/v4/sub/material/face-category")
    fun videoFaceFusionCategory(@Body body: RequestBody): Observable<PicFaceFusionCategoryResult>

    // 视频合成--列表
    @POST("/api/v4/sub/material/merge-face")
    fun videoFaceFusionList(@Body body: RequestBody): Observable<VideoFaceFusionListResult>

    // 图片--》视频
    @POST("/api/v4/sub/ae-task/face-movie")
    fun getImageDynamicTaskIdAtOss(@Body body: RequestBody): Observable<TaskIdResult>

    /**
     * Same path and response type as getImageResult, but declared with a bare return type instead
     * of an Observable.
     */
    @POST("/api/v4/sub/ae-task/result")
    fun getTaskResultObj(@Body body: RequestBody): ResultDataOss

    @GET
    @Streaming
    suspend fun downloadFile(@Url url: String): Response<ResponseBody>

}
