/*
 * Handles an upload result: records the URL, pairs it with the bitmap's bytes, reports 10 percent,
 * rejects failed uploads, and saves the entry to a stored list.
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
import java.util.ArrayList

/**
 * @Description: 上传
 */
internal class DynamicPhotoUpload(
        private val faceImageUrl: Ref.ObjectRef<String?>,
        private val picUp: Ref.ObjectRef<PicUploadEntity?>,
        private val bitmap: Ref.ObjectRef<Bitmap?>,
        private val bitmapSh: Ref.ObjectRef<ArrayList<PicUploadEntity>?>,
        private val progress: Ref.IntRef,
        private val callback: RequestCallback
) : (UploadFileProgressInfo) -> Unit {

    override fun invoke(info: UploadFileProgressInfo) {
        // Stored before the state checks, so even a failed upload overwrites the shared URL.
        faceImageUrl.element = info.url
        // Non-null assertions throw if the bitmap, its bytes or the URL is missing.
        picUp.element = PicUploadEntity(BitmapUtil.getBytes(bitmap.element!!)!!, faceImageUrl.element!!)
        progress.element = 10
        callback.onProgress(10)

        if (info.state == ProcessState.ERROR) {
            throw Exception("上传失败")
        } else if (info.code != 10000) {
            throw Exception("上传失败：" + info.message)
        }
        // A null list holder skips the add but is still passed to putList.
        bitmapSh.element?.add(picUp.element!!)
        EffectSpUtils.putList(ImageEffectModule.context!!, ImageEffectModule.TEXT_TO_BITMAP_LIST, bitmapSh.element)
    }

}
