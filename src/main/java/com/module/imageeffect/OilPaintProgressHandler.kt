/*
 * Handles the image upload result by storing its URL, and a PicUploadEntity with the bitmap's
 * bytes, into shared Ref holders. It then reports progress 30 and validates the event. An upload
 * that passes is appended to the bitmapSh list, and the whole list is written under
 * TEXT_TO_BITMAP_LIST through EffectSpUtils using the module context.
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

internal class OilPaintProgressHandler(
    private val oilPaintImageUrl: Ref.ObjectRef<String>,
    private val picUp: Ref.ObjectRef<PicUploadEntity?>,
    private val bitmap: Bitmap,
    private val bitmapSh: Ref.ObjectRef<ArrayList<PicUploadEntity>>,
    private val progress: Ref.IntRef,
    private val callback: RequestCallback
) : (UploadFileProgressInfo) -> Unit {

    override fun invoke(fileProgressInfo: UploadFileProgressInfo) {

        // Reporting progress 30 happens before the checks below, so it runs even for an upload that
        // then throws; only a passing upload is saved to the list.
        oilPaintImageUrl.element = fileProgressInfo.url
        // The !! throws if getBytes returns null, and this happens before any progress is
        // reported.
        picUp.element = PicUploadEntity(bitmap = BitmapUtil.getBytes(bitmap)!!, imageUrl = oilPaintImageUrl.element)
        progress.element = 30
        callback.onProgress(progress.element)
        if (fileProgressInfo.state == ProcessState.ERROR) {
            throw Exception("上传失败：" + fileProgressInfo.url)
        }
        // An event that is not ERROR can still fail here on any code other than 10000. In that
        // case the exception carries the message field, not the URL.
        if (fileProgressInfo.code != 10000) {
            throw Exception("上传失败：" + fileProgressInfo.message)
        }
        bitmapSh.element?.add(picUp.element!!)
        //保存本地
        EffectSpUtils.putList(
            ImageEffectModule.context!!,
            ImageEffectModule.TEXT_TO_BITMAP_LIST,
            bitmapSh.element
        )
    }

}
