/*
 * Runs face-fusion jobs and fetches fusion template catalogs over RxJava, and reports results to
 * caller callbacks on the Android main thread. init must run first. It builds the four
 * repositories from the same device id, time difference and product info, and any other method
 * called before it fails on an uninitialized lateinit property. faceFusion chains three steps: it
 * uploads the face image, asks for a merge, then polls for the result. Each of the four catalog
 * methods subscribes once to a single repository call. A response with code 10000 goes to
 * onTaskProcessSucceed, and other responses go to onTaskProcessFailure.
 */
package com.module.imageeffect

import android.annotation.SuppressLint
import com.module.imageeffect.callback.DressUpRequestCallback
import com.module.imageeffect.callback.RequestCallback
import com.module.imageeffect.entity.FileType
import com.module.imageeffect.entity.PicFaceFusionCategoryResult
import com.module.imageeffect.entity.PicFaceFusionListResult
import com.module.imageeffect.entity.ProcessState
import com.module.imageeffect.entity.ResultDataOss
import com.module.imageeffect.entity.TaskIdResult
import com.module.imageeffect.entity.UploadFileProgressInfo
import com.module.imageeffect.entity.VideoFaceFusionListResult
import com.module.imageeffect.repository.DressUpRepository
import com.module.imageeffect.repository.GetResultAtOssRepository
import com.module.imageeffect.repository.ImageEffectRepository
import com.module.imageeffect.repository.UploadFileRepository
import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers
import java.io.File
import java.util.concurrent.TimeUnit

object DressUpFactory {
    private lateinit var uploadFileRepository: UploadFileRepository
    /**
     * Declared internal so other code in the module can use these; in this object they are
     * assigned only by init.
     */
    internal lateinit var imageEffectRepository: ImageEffectRepository
    internal lateinit var getResultAtOssRepository: GetResultAtOssRepository
    private lateinit var dressUpRepository: DressUpRepository

    /**
     * 用户照片和视频人脸融合
     * @param faceImage     用户人脸图像
     * @param templateVideoUrl 模板视频地址
     * @param callback  回调
     */
    @SuppressLint("CheckResult")
    fun faceFusion(faceImage: File, templateVideoUrl: String, callback: RequestCallback) {
        // Both locals are captured and changed by the stream lambdas. faceImageUrl is written on
        // the main thread in doOnNext and read on an io thread by the merge step. progress holds
        // the percentage last reported to the caller.
        var faceImageUrl = ""
        var progress = 0
        val ob: io.reactivex.Observable<UploadFileProgressInfo> =
            uploadFileRepository.uploadFile(faceImage, FileType.Photo)
        val data: Observable<ResultDataOss>
        // The try only covers exceptions thrown while the chain is built and subscribed.
        // Exceptions thrown inside operators travel down the stream to the error consumer passed
        // to subscribe.
        try {
            data = ob //上传人脸图像
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext { fileProgressInfo ->//在主线程更新上传进度并且判断上传结果是否成功
                    faceImageUrl = fileProgressInfo.url
                    // Each upload item resets the reported progress to 20, whatever it was before.
                    callback.onProgress(20.also { progress = it })
                    // Throwing here ends the stream, and the error consumer passes this message to
                    // onTaskProcessFailure. The URL is still stored before the check, so a failed
                    // item also overwrites faceImageUrl.
                    if (fileProgressInfo.state == ProcessState.ERROR) {
                        throw Exception("上传失败")
                    } else if (fileProgressInfo.code != 10000) {
                        throw Exception("上传失败：" + fileProgressInfo.message)
                    }
                }
                .observeOn(Schedulers.io())
                .flatMap { //合成
                    // Only upload items that passed both checks in doOnNext reach this point, so
                    // faceImageUrl holds the URL from that item.
                    imageEffectRepository.mergeFace(faceImageUrl, templateVideoUrl)
                }
                .flatMap(object : io.reactivex.functions.Function<TaskIdResult, ObservableSource<ResultDataOss>> {
                    // Kept on the Function object and overwritten by every apply call; the polling
                    // lambda reads task_id from it.
                    private lateinit var imageResult: TaskIdResult

                    @Throws(Exception::class)
                    override fun apply(result: TaskIdResult): ObservableSource<ResultDataOss> {
                        imageResult = result
                        // Polls once immediately, then every 2.5 s. takeUntil passes the
                        // code-10000 item downstream and then ends the stream. 100602 (still
                        // running) keeps polling; any other code throws into the error consumer.
                        return Observable.interval(0, 2500, TimeUnit.MILLISECONDS) //每隔2.5秒查询一次合成结果
                            .flatMap<ResultDataOss> { getResultAtOssRepository.getResult(imageResult.task_id) }
                            .takeUntil { resultDataOss ->
                                if (resultDataOss.code != 10000 && resultDataOss.code != 100602
                                ) {
                                    // An exception thrown inside the takeUntil predicate errors
                                    // the stream, which stops the interval, so no further polls
                                    // are sent.
                                    throw Exception("合成失败")
                                }
                                resultDataOss.code == 10000
                            }
                    }
                })
            // Switches back to the main thread so every callback below runs on the UI thread.
            data.observeOn(AndroidSchedulers.mainThread())
                .subscribe(Consumer {
                    // Only an item with a video_url counts as success. Any other item, such as a
                    // 100602 still-running poll, only nudges the progress.
                    if (it != null && it.video_url != null) {
                        callback.onProgress(100)
                        callback.onTaskProcessSucceed(it.video_url)
                    } else {
                        if (progress < 90) {
                            // Adds 5 and reports the new value, with a ceiling of 90. Starting
                            // from the upload's 20, polls report 25, 30 and so on; at 85 one more
                            // poll reports 90, and after that no further progress is sent until
                            // success sets 100.
                            callback.onProgress(progress.let { progress += 5; progress })
                        }
                    }
                }) { callback.onTaskProcessFailure(it?.message ?: it.toString()) }
        } catch (e: Exception) {
            // If the exception has a null message, the callback is not called at all.
            e.message?.let { callback.onTaskProcessFailure(it) }
        }
    }

    /**
     *获取照片人脸融合分类
     * @param callback  回调
     */
    @SuppressLint("CheckResult")
    fun getPicFaceFusionCategory(callback: DressUpRequestCallback) {
        val ob: Observable<PicFaceFusionCategoryResult> =
            dressUpRepository.picFaceFusionCategory()
        try {
            ob.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    // Code 10000 is success. A non-null response with any other code is reported
                    // as a failure only when its message is non-null, so a null message or a null
                    // item triggers neither callback.
                    if (it != null && it.code == 10000) {
                        callback.onTaskProcessSucceed(it)
                    } else if (it != null) {
                        it?.message?.let { it1 -> callback.onTaskProcessFailure(it1) }
                    }
                }) { callback.onTaskProcessFailure(it?.message ?: it.toString()) }
        } catch (e: Exception) {
            e.message?.let { callback.onTaskProcessFailure(it) }
        }
    }

    /**
     *获取照片人脸融合列表
     * @param categoryId  分类id
     * @param page  页码
     * @param size  每页数量
     * @param callback  回调
     */
    @SuppressLint("CheckResult")
    fun getPicFaceFusionList(
        categoryId: Int,
        page: Int,
        size: Int,
        callback: DressUpRequestCallback
    ) {
        val ob: Observable<PicFaceFusionListResult> =
            dressUpRepository.picFaceFusionList(categoryId, page, size)
        // categoryId, page and size are passed straight to the repository, and the response is
        // handled exactly like the category response.
        try {
            ob.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    if (it != null && it.code == 10000) {
                        callback.onTaskProcessSucceed(it)
                    } else if (it != null) {
                        it?.message?.let { it1 -> callback.onTaskProcessFailure(it1) }
                    }
                }) { callback.onTaskProcessFailure(it?.message ?: it.toString()) }
        } catch (e: Exception) {
            e.message?.let { callback.onTaskProcessFailure(it) }
        }
    }

    /**
     *获取视频人脸融合分类
     * @param callback  回调
     */
    @SuppressLint("CheckResult")
    fun getVideoFaceFusionCategory(callback: DressUpRequestCallback) {
        // The video category endpoint returns the same result type as the photo one, so both use
        // the same callback handling.
        val ob: Observable<PicFaceFusionCategoryResult> =
            dressUpRepository.videoFaceFusionCategory()
        try {
            ob.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    if (it != null && it.code == 10000) {
                        callback.onTaskProcessSucceed(it)
                    } else if (it != null) {
                        it?.message?.let { it1 -> callback.onTaskProcessFailure(it1) }
                    }
                }) { callback.onTaskProcessFailure(it?.message ?: it.toString()) }
        } catch (e: Exception) {
            e.message?.let { callback.onTaskProcessFailure(it) }
        }
    }

    /**
     *获取视频人脸融合模板列表
     * @param categoryId  分类id
     * @param page  页码
     * @param size  每页数量
     * @param callback  回调
     */
    @SuppressLint("CheckResult")
    fun getVideoFaceFusionList(
        categoryId: Int,
        page: Int,
        size: Int,
        callback: DressUpRequestCallback
    ) {
        val ob: Observable<VideoFaceFusionListResult> =
            dressUpRepository.videoFaceFusionList(categoryId, page, size)
        try {
            // Network work runs on an io thread, and the result is delivered on the main thread
            // for the callback.
            ob.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    if (it != null && it.code == 10000) {
                        callback.onTaskProcessSucceed(it)
                    } else if (it != null) {
                        it?.message?.let { it1 -> callback.onTaskProcessFailure(it1) }
                    }
                }) { callback.onTaskProcessFailure(it?.message ?: it.toString()) }
        } catch (e: Exception) {
            e.message?.let { callback.onTaskProcessFailure(it) }
        }
    }

    /** 初始化
     * @param strDeviceId 设备id
     * @param lTimesDiff 设备时间差
     * @param strProductInfo 产品信息
     */
    fun init(strDeviceId: String, lTimesDiff: Long, strProductInfo: String) {
        // All four repositories receive the same three values. Calling init again replaces every
        // repository, and later calls use the new ones.
        uploadFileRepository = UploadFileRepository(strDeviceId, lTimesDiff, strProductInfo)
        imageEffectRepository = ImageEffectRepository(strDeviceId, lTimesDiff, strProductInfo)
        getResultAtOssRepository = GetResultAtOssRepository(strDeviceId, lTimesDiff, strProductInfo)
        dressUpRepository = DressUpRepository(strDeviceId, lTimesDiff, strProductInfo)
    }
}
