/*
 * Handles a face-image upload result: it stores the URL, pairs it with the bitmap's bytes in a
 * PicUploadEntity and reports progress 20. On success it appends that entity to the shared list
 * and saves the list to preferences under TEXT_TO_BITMAP_LIST.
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

internal class DouPaiUpload(
    private val faceImageUrl: Ref.ObjectRef<String>,
    private val picUp: Ref.ObjectRef<PicUploadEntity>,
    private val bitmap: Ref.ObjectRef<Bitmap>,
    private val bitmapSh: Ref.ObjectRef<ArrayList<PicUploadEntity>>,
    private val progress: Ref.IntRef,
    private val callback: RequestCallback
) : Function1<UploadFileProgressInfo, Unit> {

    override fun invoke(it: UploadFileProgressInfo) {
        faceImageUrl.element = it.url
        picUp.element = PicUploadEntity(BitmapUtil.getBytes(bitmap.element)!!, faceImageUrl.element)
        progress.element = 20
        callback.onProgress(progress.element)
        // These checks come after the entity is built, so a failed upload still replaces picUp but
        // never reaches the saved list.
        if (it.state == ProcessState.ERROR) {
            throw Exception("上传失败")
        }
        if (it.code != 10000) {
            throw Exception("上传失败：${it.message}")
        }
        // If the list is null, nothing is added, but putList still receives it.
        bitmapSh.element?.add(picUp.element!!)
        EffectSpUtils.putList(ImageEffectModule.context!!, ImageEffectModule.TEXT_TO_BITMAP_LIST, bitmapSh.element)
    }
}
