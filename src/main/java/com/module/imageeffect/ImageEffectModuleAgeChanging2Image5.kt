/*
 * Handles a finished image upload in the age-change flow. It records the uploaded URL and an
 * upload entity in Ref cells that later steps can read, then reports 30% progress. It throws to
 * fail the stream unless the upload succeeded, and on success appends the entity to the cached
 * list and saves it.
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

internal class ImageEffectModuleAgeChanging2Image5(
    val imageUrl: Ref.ObjectRef<String?>,
    val picUp: Ref.ObjectRef<PicUploadEntity?>,
    val bitmap: Bitmap,
    val bitmapSh: Ref.ObjectRef<ArrayList<PicUploadEntity>?>,
    val progress: Ref.IntRef,
    val callback: RequestCallback
) : (UploadFileProgressInfo) -> kotlin.Unit {
    override fun invoke(info: UploadFileProgressInfo) {
        imageUrl.element = info.url
        // Because of the !! calls, a null upload URL or null bitmap bytes throw here, before the
        // error checks below run.
        picUp.element = PicUploadEntity(BitmapUtil.getBytes(bitmap)!!, imageUrl.element!!)
        progress.element = 30
        callback.onProgress(30)
        if (info.state === ProcessState.ERROR) {
            throw Exception("上传失败")
        } else if (info.code != 10000) {
            throw Exception("上传失败：${info.message}")
        }
        if (bitmapSh.element != null) bitmapSh.element!!.add(picUp.element!!)
        EffectSpUtils.putList(ImageEffectModule.context!!, ImageEffectModule.TEXT_TO_BITMAP_LIST, bitmapSh.element)
    }
}
