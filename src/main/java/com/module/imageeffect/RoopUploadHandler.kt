/*
 * Handles the face-upload result: stores the returned URL and a bytes-plus-URL record in shared
 * references and reports 20 progress. It then throws on a failed upload, or appends the record to
 * the cached list and saves it through EffectSpUtils. RoopMergeRequest later reads the
 * faceImageUrl written here.
 */
package com.module.imageeffect

import android.content.Context
import android.graphics.Bitmap
import com.module.imageeffect.callback.RequestCallback
import com.module.imageeffect.entity.PicUploadEntity
import com.module.imageeffect.entity.ProcessState
import com.module.imageeffect.entity.UploadFileProgressInfo
import com.module.imageeffect.util.BitmapUtil
import com.module.imageeffect.util.EffectSpUtils
import kotlin.jvm.internal.Ref

/**
 人脸图片上传完成: 缓存上传记录并检查上传结果
 */
class RoopUploadHandler(
    private val faceImageUrl: Ref.ObjectRef<String>,
    private val picUp: Ref.ObjectRef<PicUploadEntity>,
    private val bitmap: Bitmap,
    private val bitmapSh: Ref.ObjectRef<ArrayList<PicUploadEntity>>,
    private val progress: Ref.IntRef,
    private val callback: RequestCallback
) : (UploadFileProgressInfo) -> Unit {

    override fun invoke(info: UploadFileProgressInfo) {

        // Progress is set to 20 before the state check; only a successful upload is cached.
        faceImageUrl.element = info.url
        // The bitmap's bytes are paired with the URL even when the upload failed;
        // BitmapUtil.getBytes must not return null here.
        picUp.element =
            PicUploadEntity(BitmapUtil.getBytes(bitmap)!!, faceImageUrl.element!!)
        progress.element = 20
        callback.onProgress(20)

        // 预抛出上传结果
        if (info.state == ProcessState.ERROR) {
            // Throwing here stops this call before the caching below runs.
            throw Exception("上传失败")

        } else if (info.code != 10000) {
            throw Exception("上传失败：${info.message}")

        }

        // If bitmapSh holds null nothing is added, yet putList still runs with that null list.
        bitmapSh.element?.add(picUp.element!!)
        EffectSpUtils.putList(ImageEffectModule.context!!, ImageEffectModule.TEXT_TO_BITMAP_LIST, bitmapSh.element)
    }
}
