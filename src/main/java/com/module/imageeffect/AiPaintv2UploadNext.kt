/*
 * Handles the source image upload. It records the URL in pics for the later generate step and
 * pairs the bitmap bytes with that URL in a PicUploadEntity. On success it appends the entity to
 * bitmapSh and persists the whole list. Failures call onTaskProcessFailure here and then throw,
 * which ends the chain.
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
 * 记录上传后的图片地址并保存到本地列表。
 */
internal class AiPaintv2UploadNext(
    private val imageUrl: Ref.ObjectRef<String>,
    private val pics: Ref.ObjectRef<ArrayList<String>>,
    private val picUp: Ref.ObjectRef<PicUploadEntity>,
    private val bitmap: Ref.ObjectRef<Bitmap>,
    private val bitmapSh: Ref.ObjectRef<ArrayList<PicUploadEntity>>,
    private val progress: Ref.IntRef,
    private val callback: RequestCallback
) : (UploadFileProgressInfo) -> Unit {
    /**
     * The URL and progress 6 are written before the state and code checks; the saved list only
     * takes a successful upload.
     */
    override fun invoke(uploadProgress: UploadFileProgressInfo) {
        imageUrl.element = uploadProgress.url
        // The URL is appended before any check, so it is added on failure too.
        pics.element.add(imageUrl.element)

        // The bitmap must be non-null and getBytes must return a value, otherwise the !! throws
        // before any progress is reported.
        picUp.element = PicUploadEntity(
            bitmap = BitmapUtil.getBytes(bitmap.element!!)!!,
            imageUrl = imageUrl.element
        )
        progress.element = 6
        callback.onProgress(progress.element)
        // The thrown messages start with "上传失败：" with a colon. They therefore never equal the bare
        // "上传失败" that the error handler maps, so only the callback above reports these failures.
        if (uploadProgress.state == ProcessState.ERROR) {
            callback.onTaskProcessFailure(uploadProgress.message)
            throw Exception("上传失败：${uploadProgress.url}")
        }

        // A non-error state still fails unless the code is exactly 10000.
        if (uploadProgress.code != 10000) {
            callback.onTaskProcessFailure(uploadProgress.message)
            throw Exception("上传失败：${uploadProgress.message}")
        }
        // Reached only when the state is not ERROR and the code is 10000.
        bitmapSh.element?.add(picUp.element)

        // context must be set. The whole list is written again under TEXT_TO_BITMAP_LIST on
        // every successful upload.
        EffectSpUtils.putList(
            ImageEffectModule.context!!, ImageEffectModule.TEXT_TO_BITMAP_LIST,
            bitmapSh.element
        )
    }
}
