/*
 * Handles the face key point image upload result: it records the uploaded url, reports 30 percent,
 * and fails the stream on a bad upload; otherwise it appends the bitmap and url pair to the shared
 * list.
 */
package com.module.imageeffect

import android.graphics.Bitmap
import com.module.imageeffect.callback.RequestCallback
import com.module.imageeffect.entity.PicUploadEntity
import com.module.imageeffect.entity.ProcessState
import com.module.imageeffect.entity.UploadFileProgressInfo
import com.module.imageeffect.util.BitmapUtil
import com.module.imageeffect.util.EffectSpUtils
import kotlin.jvm.internal.Ref

internal class FaceKeyPointProgress(
    private val oilPaintImageUrl: Ref.ObjectRef<String>,
    private val picUp: Ref.ObjectRef<PicUploadEntity?>,
    private val bitmap: Bitmap,
    private val bitmapSh: Ref.ObjectRef<ArrayList<PicUploadEntity>>,
    private val progress: Ref.IntRef,
    private val callback: RequestCallback,
) : Function1<UploadFileProgressInfo, Unit> {
    override fun invoke(it: UploadFileProgressInfo) {
        oilPaintImageUrl.element = it.url
        // The entry pairs the bitmap's bytes with its remote url; after a successful upload the
        // whole list is saved under TEXT_TO_BITMAP_LIST.
        picUp.element = PicUploadEntity(BitmapUtil.getBytes(bitmap)!!, oilPaintImageUrl.element)

        // Progress is reported before the checks, so a failed upload still shows 30.
        progress.element = 30
        callback.onProgress(progress.element)

        // An ERROR state throws with the url; otherwise any code besides 10000 throws with the
        // server message, and the add below is skipped.
        if (it.state == ProcessState.ERROR) {
            throw Exception("上传失败：${it.url}")
        } else if (it.code != 10000) {
            throw Exception("上传失败：${it.message}")
        }
        bitmapSh.element?.add(picUp.element!!)
        EffectSpUtils.putList(ImageEffectModule.context!!, ImageEffectModule.TEXT_TO_BITMAP_LIST, bitmapSh.element)
    }
}
