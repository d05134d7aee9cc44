/*
 * Each effect method creates its own Ref holders, so the step classes chained with doOnNext and
 * flatMap can hand values such as an uploaded url, a task id or progress to later steps without
 * shared fields. Direct effects send one signed request. The others chain an upload or task
 * request with later steps, and picture effects first look for an earlier upload of the same
 * bytes. Work runs on the io scheduler, and handlers run on the main thread. context is read with
 * !!, and the lateinit repositories must be assigned before any effect runs.
 */
package com.module.imageeffect

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import com.module.imageeffect.appconfig.Const
import com.module.imageeffect.callback.RequestCallback
import com.module.imageeffect.callback.RequestCloudCallback
import com.module.imageeffect.entity.FileType
import com.module.imageeffect.entity.PicUploadEntity
import com.module.imageeffect.entity.ProcessState
import com.module.imageeffect.entity.ResultDataOss
import com.module.imageeffect.entity.TaskIdResult
import com.module.imageeffect.entity.UploadFileProgressInfo
import com.module.imageeffect.entity.bean.CloudInfo
import com.module.imageeffect.repository.BaseRepository
import com.module.imageeffect.repository.DewaterRequestProcess
import com.module.imageeffect.repository.DewatermarkRepository
import com.module.imageeffect.repository.GetNewUrlRepository
import com.module.imageeffect.repository.GetResultAtOssRepository
import com.module.imageeffect.repository.ImageEffectRepository
import com.module.imageeffect.repository.UploadFileRepository
import com.module.imageeffect.service.AlgoType
import com.module.imageeffect.service.ApiService
import com.module.imageeffect.service.ArtSignalType
import com.module.imageeffect.service.CloudApiService
import com.module.imageeffect.service.DynamicType
import com.module.imageeffect.service.ImageGuideType
import com.module.imageeffect.util.BitmapUtil
import com.module.imageeffect.util.EffectSpUtils
import com.module.imageeffect.util.ProjectUtil
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.io.File
import java.util.TreeMap
import kotlin.jvm.internal.Ref
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody

/**
 * Entry of the AI image effects: keeps the repositories (rebuilt with the server's clock offset
 * once /api/v4/getutctime answers), the headers the host app adds and the task ids in progress,
 * and runs each effect as upload, task and polling, reporting to a RequestCallback on the main
 * thread.
 */
@SuppressLint("StaticFieldLeak", "CheckResult")
object ImageEffectModule {

    /**
     * Key under which EffectSpUtils keeps the list of earlier uploads, each entry holding picture
     * bytes and the url it got.
     */
    const val TEXT_TO_BITMAP_LIST = "TEXT_TO_BITMAP_LIST"

    /**
     * initialize stores the application context here, not the caller's context itself.
     */
    var context: Context? = null

    // Local seconds minus server seconds
    var mDiff: Long = 0

    /**
     * Reading any of these before assignment throws UninitializedPropertyAccessException, so no
     * effect or helper that uses one may run earlier.
     */
    lateinit var uploadFileRepository: UploadFileRepository
    lateinit var imageEffectRepository: ImageEffectRepository
    lateinit var dewatermarkRepository: DewatermarkRepository
    lateinit var getResultAtOssRepository: GetResultAtOssRepository
    lateinit var deWaterRequestProcess: DewaterRequestProcess
    /**
     * Refers to the GetNewUrlRepository object itself, so it needs no assignment and is usable
     * before initialize.
     */
    val getResultAtRepository = GetNewUrlRepository

    /**
     * Insertion-ordered; adding a name a second time keeps its first position but takes the new
     * value.
     */
    internal val headers = LinkedHashMap<String, String>()
    /**
     * Every access below locks on the set itself.
     */
    private val requestTaskIds = HashSet<String>()
    /**
     * Sent as deviceid in every signed request; empty until initialize runs.
     */
    private var mDeviceId = ""
    private var mProductInfo = ""

    /**
     * Returns as soon as the time request is subscribed, before the answer arrives, so a signed
     * request made right after still uses the current mDiff. The success and error handlers both
     * get the same ids.
     */
    fun initialize(context: Context, deviceId: String, productInfo: String) {
        this.context = context.applicationContext
        mDeviceId = deviceId
        mProductInfo = productInfo
        BaseRepository(Const.url).retrofit.create(ApiService::class.java).getServerTime()
            .subscribeOn(Schedulers.io())
            .subscribe(ServerTimeInitializer(deviceId, productInfo), ImageEffectInitAction(deviceId, productInfo)::invoke)
    }

    /**
     * A name already present has its value replaced.
     */
    fun addHeader(name: String, value: String) {
        headers[name] = value
    }

    /**
     * A set, so a repeated id is kept once; since only non-null ids are ever added,
     * getReqTaskIdState(null) is always false.
     */
    fun addRequestTaskId(taskId: String) {
        synchronized(requestTaskIds) { requestTaskIds.add(taskId) }
    }

    // Whether the task is still wanted
    fun getReqTaskIdState(taskId: String?): Boolean = synchronized(requestTaskIds) { requestTaskIds.contains(taskId) }

    // Turns an exception message into the text shown to the user
    fun callbackExceptionDo(message: String): String = when {
        // Checks run in order and, apart from the HTTP prefix, ignore case; e.g. "connect timed
        // out" gets the timeout text, while "HTTP 500 Internal Server Error" falls to the
        // server-error branch.
        message.contains("timeout", true) || message.contains("timed out", true) -> "请求超时，请检查网络后重试"
        message.contains("Unable to resolve host", true) || message.contains("Failed to connect", true) ||
            message.contains("Network is unreachable", true) -> "网络连接失败，请检查网络"
        // A message matching nothing is returned unchanged, including an empty one.
        message.startsWith("HTTP ") -> "服务器异常，请稍后再试"
        else -> message
    }

    /**
     * Only absolute http or https urls pass, matched case-sensitively; null, empty, relative or
     * upper-case-scheme values are rejected.
     */
    fun checkResultUrl(url: String?): Boolean =
        url != null && (url.startsWith("http://") || url.startsWith("https://"))

    /**
     * Null and empty messages both fall back to the default.
     */
    fun getTaskIdResultException(message: String?, defaultMessage: String): String =
        if (message.isNullOrEmpty()) defaultMessage else message

    /**
     * Goes straight to dewatermarkRepository, so it throws if that repository has not been
     * assigned yet.
     */
    fun getArtSignalType(artSignalType: ArtSignalType): String = dewatermarkRepository.getArtSignalType(artSignalType)

    /**
     * A missing face url is sent as an empty string instead of stopping the request.
     */
    fun dynamicPhotoGetDynamicType(watermark: String, faceImageUrl: String?, dynamicType: DynamicType): Observable<TaskIdResult> =
        imageEffectRepository.faceMovie(faceImageUrl ?: "", dynamicType, watermark)

    /**
     * Each template call builds a new cloud service and hands the request to cloudTemp, which
     * reports on the main thread.
     */
    fun cloudTempOfAncient(callback: RequestCloudCallback) = cloudTemp(cloudService().getAncientTemp(), callback)

    fun cloudTempOfPoem(callback: RequestCloudCallback) = cloudTemp(cloudService().getPoemTemp(), callback)

    fun cloudTempOfHoliday(callback: RequestCloudCallback) = cloudTemp(cloudService().getHoliDayTemp(), callback)

    /**
     * A new BaseRepository is created on every call; nothing is cached.
     */
    private fun cloudService() =
        BaseRepository("https://assets.imageeffect.example/").retrofit.create(CloudApiService::class.java)

    /**
     * A failure with no message reaches callbackExceptionDo as an empty string and so is reported
     * as empty.
     */
    private fun cloudTemp(request: Observable<CloudInfo>, callback: RequestCloudCallback) {
        request.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribe({ callback.onLoadSucceed(it) }, { callback.onLoadFailure(callbackExceptionDo(it.message ?: "")) })
    }

    /** Signed form fields of the direct upload endpoints, plus the picture itself. */
    private fun multipart(file: File, vararg fields: Pair<String, String>): MultipartBody {
        // Every signed field, datasign included, becomes a form part in sorted key order because
        // params is a TreeMap; the picture is added last as the part named file.
        val params = signedParams(*fields)
        val builder = MultipartBody.Builder().setType(MultipartBody.FORM)
        for ((key, value) in params) builder.addFormDataPart(key, value.toString())
        builder.addFormDataPart("file", file.name, file.asRequestBody("image/*".toMediaType()))
        return builder.build()
    }

    private fun signedParams(vararg fields: Pair<String, String>): TreeMap<String, Any> {
        // The TreeMap sorts keys, so the signed string below does not depend on the order in which
        // fields were added.
        val params = TreeMap<String, Any>()
        params["deviceid"] = mDeviceId
        // Server-aligned seconds: local seconds minus mDiff, e.g. local 1000 with mDiff 3 gives
        // 997.
        params["timestamp"] = (System.currentTimeMillis() / 1000 - mDiff).toString()
        params["productinfo"] = mProductInfo
        // User fields go in only when set, so a request without a user carries no empty user_id,
        // usertoken or account.
        if (Const.userId.isNotEmpty()) params["user_id"] = Const.userId
        if (Const.userToken.isNotEmpty()) params["usertoken"] = Const.userToken
        if (Const.userName.isNotEmpty()) params["account"] = Const.userName
        // Caller fields are added after the fixed ones and overwrite any fixed field with the same
        // key.
        for ((key, value) in fields) params[key] = value
        // Pairs are joined as key=value with & in key order, a fixed suffix is appended, and the
        // MD5 is taken; e.g. {a=1, b=2} signs a=1&b=2 plus the suffix. datasign is added
        // afterwards, so it is not part of its own input.
        val key = params.entries.joinToString("&") { it.key + "=" + it.value } + "YOUR_SIGN_SALT"
        params["datasign"] = ProjectUtil.getMD5(key)
        return params
    }

    /**
     * The request runs on io, and both the result and the error callback run on the main thread.
     */
    private fun <T : Any> Observable<T>.onMain(onNext: (T) -> Unit, onError: (Throwable) -> Unit) {
        subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(onNext, onError)
    }

    /**
     * Uploads a picture, or gives the url of the same picture uploaded before (the records kept
     * under TEXT_TO_BITMAP_LIST); only the final report of a chunked upload goes on.
     */
    private fun uploadPicture(file: File, bitmap: Bitmap, bitmapSh: Ref.ObjectRef<ArrayList<PicUploadEntity>?>): Observable<UploadFileProgressInfo> {
        // Reloads the saved upload list into the holder on every call, so the steps that receive
        // the holder see the list as it is now.
        bitmapSh.element = ArrayList(EffectSpUtils.getList<PicUploadEntity>(context!!, TEXT_TO_BITMAP_LIST) ?: emptyList())
        // Matching is byte-for-byte against the bytes from BitmapUtil.getBytes; any difference
        // counts as a new picture.
        val bytes = BitmapUtil.getBytes(bitmap)
        val uploaded = bitmapSh.element!!.firstOrNull { it.bitmap.contentEquals(bytes) }
        if (uploaded != null) {
            // The match is removed only from the holder's in-memory copy; the stored list is not
            // changed here.
            bitmapSh.element!!.remove(uploaded)
            // A cached match skips the network and emits one completed event carrying the saved
            // url, the same shape a finished upload ends with.
            return Observable.just(UploadFileProgressInfo(100, 1, 10000, "", ProcessState.UPLOAD_COMPLETE, uploaded.imageUrl))
        }
        // Chunk progress events in the UPLOADING state are dropped, so later steps see only the
        // other states.
        return uploadFileRepository.uploadFile(file, FileType.Photo).filter { it.state != ProcessState.UPLOADING }
    }

    fun ageChange(file: File, ages: Array<Int>, callback: RequestCallback) {
        // Progress 10 is reported on the calling thread, before the body is even built.
        callback.onProgress(10)
        // Ages go as one comma-joined field, e.g. [20, 60] becomes "20,60".
        val body = multipart(file, "age" to ages.joinToString(","))
        dewatermarkRepository.retrofit.create(ApiService::class.java).ageChange(body)
            .onMain(ImageEffectModuleAgeChangeResult1(callback), ImageEffectModuleAgeChangeResult2(callback))
    }

    fun genderChange(file: File, callback: RequestCallback) {
        callback.onProgress(10)
        // Same direct pattern with no extra fields: only the signed base fields and the picture,
        // with a new ApiService created per call.
        dewatermarkRepository.retrofit.create(ApiService::class.java).genderChange(multipart(file))
            .onMain(GenderChangeSuccess(callback), GenderChangeError(callback))
    }

    fun humanAnime(file: File, type: AlgoType, callback: RequestCallback) {
        callback.onProgress(10)
        // Unlike the multipart effects, the signed fields are passed separately from the raw
        // picture body, with type carrying the algorithm's description.
        val query = signedParams("type" to type.description)
        dewatermarkRepository.retrofit.create(ApiService::class.java)
            .humanAnime(query, file.asRequestBody("image/*".toMediaType()))
            .onMain(HumanAnimeResult1(callback), HumanAnimeResult2(callback))
    }

    fun imageNoiseReduction(file: File, callback: RequestCallback) {
        callback.onProgress(10)
        dewatermarkRepository.retrofit.create(ApiService::class.java).imageNoiseReduction(multipart(file))
            .onMain(NoiseReductionResultHandler(callback), NoiseReductionFailureHandler(callback))
    }

    /**
     * Same single-request pattern as genderChange, with its own result and failure handlers.
     */
    fun overexposureRepair(file: File, callback: RequestCallback) {
        callback.onProgress(10)
        dewatermarkRepository.retrofit.create(ApiService::class.java).overexposureRepair(multipart(file))
            .onMain(OverexposureRepairResult1(callback), OverexposureRepairResult2(callback))
    }

    fun pictureDefogging(file: File, callback: RequestCallback) {
        callback.onProgress(10)
        dewatermarkRepository.retrofit.create(ApiService::class.java).pictureDefogging(multipart(file))
            .onMain(PictureDefoggingResult1(callback), PictureDefoggingResult2(callback))
    }

    fun photoClearAsync(file: File, callback: RequestCallback) {
        val imageResult = Ref.ObjectRef<TaskIdResult>()
        // Starts empty, so a handler that runs before a task id is known reads "" rather than
        // null.
        val tagTaskID = Ref.ObjectRef<String>().apply { element = "" }
        // Starts at 10, the value already reported, and the same holder is passed on to the start
        // step and the success handler.
        val progress = Ref.IntRef().apply { element = 10 }
        callback.onProgress(progress.element)
        dewatermarkRepository.retrofit.create(ApiService::class.java).photoClearAsync(multipart(file))
            .flatMap(PhotoClearAsyncStart(imageResult, tagTaskID, callback, progress)::invoke)
            .onMain(PhotoClearAsyncResult2(tagTaskID, callback, progress), PhotoClearAsyncResult3(tagTaskID, callback))
    }

    /**
     * Same shape as photoClearAsync, using the coloring endpoint and its own step classes.
     */
    fun photoColoringAsync(file: File, callback: RequestCallback) {
        val imageResult = Ref.ObjectRef<TaskIdResult>()
        val tagTaskID = Ref.ObjectRef<String>().apply { element = "" }
        val progress = Ref.IntRef().apply { element = 10 }
        callback.onProgress(progress.element)
        dewatermarkRepository.retrofit.create(ApiService::class.java).photoColoringAsync(multipart(file))
            .flatMap(PhotoColoringAsyncStart(imageResult, tagTaskID, callback, progress)::invoke)
            .onMain(PhotoColoringAsyncSucceed(tagTaskID, callback, progress), PhotoColoringAsyncError(tagTaskID, callback))
    }

    fun cartoonFace2Image(bitmap: Bitmap, callback: RequestCallback, watermark: String = "") {
        // Every call writes to the same temporary/temp.jpg under the app files folder; a null
        // result ends the call early through onTaskProcessFailure.
        val file = BitmapUtil.bitmapToFile(bitmap, File(context!!.filesDir, "temporary").absolutePath, "temp.jpg")
            ?: return callback.onTaskProcessFailure("图片保存失败")
        val imageUrl = Ref.ObjectRef<String>().apply { element = "" }
        val picUp = Ref.ObjectRef<PicUploadEntity?>()
        val bitmapSh = Ref.ObjectRef<ArrayList<PicUploadEntity>?>()
        val progress = Ref.IntRef()
        val time = Ref.LongRef()
        val imageResult = Ref.ObjectRef<TaskIdResult>()
        val tagTaskID = Ref.ObjectRef<String>().apply { element = "" }
        // Upload events are handled on the main thread for progress, then work moves back to io
        // for the anime request and the task step; an error in any step ends in
        // CartoonFace2ImageError.
        uploadPicture(file, bitmap, bitmapSh)
            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .doOnNext(CartoonFace2ImageUploadProgress(imageUrl, picUp, bitmap, bitmapSh, progress, callback))
            .observeOn(Schedulers.io())
            .flatMap(CartoonFace2ImageRequest(ImageGuideType.ANIME_NORMAL.description, imageUrl, watermark)::invoke)
            .flatMap(CartoonFace2ImageTaskId(time, imageResult, tagTaskID, callback)::invoke)
            .onMain(CartoonFace2ImageResultProgress(tagTaskID, callback, progress), CartoonFace2ImageError(tagTaskID, callback))
    }

    /** Video to cartoon: the clip uploaded, the cartoon-model task of type video, polled for its video url. */
    @Suppress("UNCHECKED_CAST")
    fun cartoonFace2Video(file: File, callback: RequestCallback, watermark: String = "") {
        val videoUrl = Ref.ObjectRef<String>().apply { element = "" }
        val progress = Ref.IntRef()
        val taskIdResult = Ref.ObjectRef<TaskIdResult>()
        val tagTaskID = Ref.ObjectRef<String>().apply { element = "" }
        // The clip is uploaded as FileType.MP4 straight from the file, with none of the
        // saved-upload lookup that pictures get.
        uploadFileRepository.uploadFile(file, FileType.MP4).filter { it.state != ProcessState.UPLOADING }
            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .doOnNext(CartoonFace2VideoUploadProgress(videoUrl, progress, callback))
            .observeOn(Schedulers.io())
            .flatMap(CartoonFace2VideoRequest(videoUrl, watermark)::invoke)
            .flatMap(CartoonFace2VideoTaskId(taskIdResult, tagTaskID, callback)::invoke)
            .onMain(CartoonFace2VideoNext(tagTaskID as Ref.ObjectRef<String?>, callback, progress),
                CartoonFace2VideoError(tagTaskID as Ref.ObjectRef<String?>, callback))
    }

    fun dynamicPhoto(file: File, dynamicType: DynamicType, callback: RequestCallback, watermark: String = "") {
        val bitmap = Ref.ObjectRef<Bitmap?>().apply { element = BitmapFactory.decodeFile(file.absolutePath) }
        // An undecodable file fails at once, before any upload.
        if (bitmap.element == null) return callback.onTaskProcessFailure("图片解析失败")
        val faceImageUrl = Ref.ObjectRef<String?>()
        val picUp = Ref.ObjectRef<PicUploadEntity?>()
        val bitmapSh = Ref.ObjectRef<ArrayList<PicUploadEntity>?>()
        val progress = Ref.IntRef()
        val imageResult = Ref.ObjectRef<TaskIdResult>()
        uploadPicture(file, bitmap.element!!, bitmapSh)
            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .doOnNext(DynamicPhotoUpload(faceImageUrl, picUp, bitmap, bitmapSh, progress, callback))
            .observeOn(Schedulers.io())
            .flatMap(DynamicPhotoResultFace(faceImageUrl, dynamicType, watermark)::invoke)
            .flatMap { DynamicPhotoResultPoll(imageResult, progress, callback)(it!!) }
            .onMain(DynamicPhotoResultProgress(callback, progress), DynamicPhotoResultError(callback))
    }

    fun image3D(file: File, animation: String, duration: Long, music: File?, callback: RequestCallback, watermark: String = "") {
        val bitmap = Ref.ObjectRef<Bitmap>().apply { element = BitmapFactory.decodeFile(file.absolutePath) }
        // An undecodable file ends here with the same failure message that dynamicPhoto uses.
        if (bitmap.element == null) return callback.onTaskProcessFailure("图片解析失败")
        val imageUrl = Ref.ObjectRef<String>().apply { element = "" }
        val musicUrl = Ref.ObjectRef<String>().apply { element = "" }
        val picUp = Ref.ObjectRef<PicUploadEntity>()
        val bitmapSh = Ref.ObjectRef<ArrayList<PicUploadEntity>?>()
        val progress = Ref.IntRef()
        val taskIdResult = Ref.ObjectRef<TaskIdResult>()
        @Suppress("UNCHECKED_CAST")
        uploadPicture(file, bitmap.element, bitmapSh)
            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .doOnNext(Image3DUpload3(imageUrl, picUp, bitmap, bitmapSh as Ref.ObjectRef<ArrayList<PicUploadEntity>>, progress, callback))
            .observeOn(Schedulers.io())
            .flatMap(Image3DResult1(music)::invoke)
            .filter { it.state != ProcessState.UPLOADING }
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext(Image3DResult2(musicUrl, progress, callback)::invoke)
            .observeOn(Schedulers.io())
            .flatMap(Image3DResult3(imageUrl, musicUrl, animation, duration, watermark)::invoke)
            .flatMap(Image3DResult4(taskIdResult)::invoke)
            .onMain(Image3DProgressHandler(callback, progress), Image3DErrorHandler(callback))
    }
}
