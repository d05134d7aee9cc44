/*
 * Handles an upload result. It records the returned URL for the start step, builds an entry from
 * the bitmap bytes and that URL, and reports progress 30. On a passing upload it appends the entry
 * to the shared list and persists the whole list through EffectSpUtils.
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

internal class ImageDefoggingUpload(
    private val oilPaintImageUrl: Ref.ObjectRef<String>,
    private val picUp: Ref.ObjectRef<PicUploadEntity>,
    private val bitmap: Bitmap,
    private val bitmapSh: Ref.ObjectRef<ArrayList<PicUploadEntity>>,
    private val progress: Ref.IntRef,
    private val callback: RequestCallback
) : Function1<UploadFileProgressInfo, Unit> {

    override fun invoke(info: UploadFileProgressInfo) {
        // The URL is stored before the checks, so it is set even when the upload then fails.
        oilPaintImageUrl.element = info.url
        //增加保存
        val bitmapByte = BitmapUtil.getBytes(bitmap)
        // A null byte array from getBytes throws here, before any progress is reported.
        picUp.element = PicUploadEntity(bitmapByte!!, oilPaintImageUrl.element)
        progress.element = 30
        callback.onProgress(progress.element)

        // These checks run after progress is at 30; only a passing upload is saved.
        if (info.state == ProcessState.ERROR) throw Exception("上传失败：${info.url}")
        if (info.code != 10000) throw Exception("上传失败：${info.message}")
        // If the shared list is null nothing is added, but putList still receives the null list.
        bitmapSh.element?.add(picUp.element!!)
        EffectSpUtils.putList(
            ImageEffectModule.context!!,
            ImageEffectModule.TEXT_TO_BITMAP_LIST,
            bitmapSh.element
        )
    }
}
