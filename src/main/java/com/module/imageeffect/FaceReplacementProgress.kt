/*
 * Holds two step handlers of the face replacement flow: one records the uploaded face image and
 * reports 30 percent, the other turns each result poll into progress or a final success or
 * failure.
 */
package com.module.imageeffect

import android.graphics.Bitmap
import com.module.imageeffect.callback.RequestCallback
import com.module.imageeffect.entity.PicUploadEntity
import com.module.imageeffect.entity.ProcessState
import com.module.imageeffect.entity.ResultDataOss
import com.module.imageeffect.entity.UploadFileProgressInfo
import com.module.imageeffect.util.BitmapUtil
import kotlin.jvm.internal.Ref

internal class FaceReplacementProgress(
    private val faceImageUrl: Ref.ObjectRef<String>,
    private val picUp: Ref.ObjectRef<PicUploadEntity?>,
    private val bitmap: Bitmap,
    private val bitmapSh: Ref.ObjectRef<ArrayList<PicUploadEntity>>,
    private val progress: Ref.IntRef,
    private val callback: RequestCallback,
) : Function1<UploadFileProgressInfo, Unit> {
    override fun invoke(it: UploadFileProgressInfo) {
        faceImageUrl.element = it.url
        picUp.element = PicUploadEntity(BitmapUtil.getBytes(bitmap)!!, faceImageUrl.element)
        bitmapSh.element?.add(picUp.element!!)

        progress.element = 30
        callback.onProgress(progress.element)

        // An ERROR state throws with the url; otherwise any code other than 10000 throws with the
        // message, erroring the stream.
        if (it.state == ProcessState.ERROR) {
            throw Exception("上传失败：${it.url}")
        } else if (it.code != 10000) {
            throw Exception("上传失败：${it.message}")
        }
    }
}

/**
 * Checks video_url rather than a generic result; each poll without one adds 5 to progress, capped
 * at 90.
 */
internal class FaceReplacementResultProgress(
    private val callback: RequestCallback,
    private val progress: Ref.IntRef
) : (ResultDataOss?) -> Unit {
    override fun invoke(it: ResultDataOss?) {
        if (it?.video_url != null) {
            callback.onProgress(100)
            // A url failing checkResultUrl ends the task as a failure even though 100 was already
            // reported.
            if (!ImageEffectModule.checkResultUrl(it.video_url)) {
                callback.onTaskProcessFailure("返回数据异常, 请更换素材再试!")
                return
            }
            callback.onTaskProcessSucceed(it.video_url!!)
        } else {
            if (progress.element < 90) {
                progress.element += 5
                callback.onProgress(progress.element)
            }
        }
    }
}
