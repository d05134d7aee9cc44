/*
 * Upload side-effect for gender detection: it appends the URL to the shared list, sets progress to
 * 30, and throws on an error state or a non-10000 code; otherwise it caches and persists the
 * image.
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

internal class GetGenderTypeUpload(
    private val imageUriList: ArrayList<String>,
    private val picUp: Ref.ObjectRef<PicUploadEntity?>,
    private val bitmap: Bitmap,
    private val bitmapSh: Ref.ObjectRef<ArrayList<PicUploadEntity>?>,
    private val progress: Ref.IntRef,
    private val callback: RequestCallback
) : (UploadFileProgressInfo) -> Unit {
    override fun invoke(it: UploadFileProgressInfo) {
        // The URL is added before the checks, so a failed upload still leaves its entry in
        // imageUriList.
        imageUriList.add(it.url)
        // The bytes and URL are cached and persisted only for a successful upload.
        picUp.element = PicUploadEntity(BitmapUtil.getBytes(bitmap)!!, it.url)
        // Progress is reported as 30 even when a check below then throws.
        progress.element = 30
        callback.onProgress(progress.element)
        if (it.state == ProcessState.ERROR)
            throw Exception("上传失败")
        else if (it.code != 10000)
            throw Exception("上传失败：${it.message}")
        bitmapSh.element?.add(picUp.element as PicUploadEntity)
        // A null context throws here, after the entry was already appended to bitmapSh.
        EffectSpUtils.putList(ImageEffectModule.context!!, ImageEffectModule.TEXT_TO_BITMAP_LIST, bitmapSh.element)
    }
}
