/*
 * Handles an upload event for portrait segmentation. It records the returned URL and builds an
 * entry from the bitmap's bytes and that URL, then reports progress 35. Next it throws on an error
 * state or a code other than 10000. Only when neither applies does it append the entry to the
 * shared list and persist that list under TEXT_TO_BITMAP_LIST.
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

internal class PortraitSegmentationUploadProgress(
    private val imageUrl: Ref.ObjectRef<String>,
    private val picUp: Ref.ObjectRef<PicUploadEntity>,
    private val bitmap: Bitmap,
    private val bitmapSh: Ref.ObjectRef<ArrayList<PicUploadEntity>?>,
    private val progress: Ref.IntRef,
    private val callback: RequestCallback
) : Function1<UploadFileProgressInfo, Unit> {

    override fun invoke(it: UploadFileProgressInfo) {
        // The URL and entry are set before the state check, so the refs hold them even when the
        // upload then fails.
        imageUrl.element = it.url
        picUp.element = PicUploadEntity(BitmapUtil.getBytes(bitmap)!!, imageUrl.element)


        // Progress 35 is reported before the failure check, so a failed upload still sends it.
        progress.element = 35
        callback.onProgress(progress.element)

        when {
            it.state == ProcessState.ERROR -> throw Exception("上传失败")
            it.code != 10000 -> throw Exception("上传失败：${it.message}")
            else -> {}
        }

        // This is reached only after the checks pass, so failed uploads are never added; if the
        // list is null, the add is skipped.
        bitmapSh.element?.add(picUp.element!!)
        // A null list is still passed to putList.
        EffectSpUtils.putList(
            ImageEffectModule.context!!,
            ImageEffectModule.TEXT_TO_BITMAP_LIST,
            bitmapSh.element
        )
    }
}
