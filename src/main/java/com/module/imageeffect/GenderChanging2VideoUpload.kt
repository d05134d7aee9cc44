/*
 * Side-effect step run on each upload event: it records the uploaded URL, sets progress to 30, and
 * fails the stream on an error state or a non-10000 code; otherwise it appends the image to the
 * shared list and persists that list.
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

internal class GenderChanging2VideoUpload(
    private val imageUri: Ref.ObjectRef<String>,
    private val picUp: Ref.ObjectRef<PicUploadEntity?>,
    private val bitmap: Bitmap,
    private val bitmapSh: Ref.ObjectRef<ArrayList<PicUploadEntity>?>,
    private val progress: Ref.IntRef,
    private val callback: RequestCallback
) : (UploadFileProgressInfo) -> Unit {
    override fun invoke(it: UploadFileProgressInfo) {
        imageUri.element = it.url
        // The URL and bitmap bytes are cached and persisted only for a successful upload.
        picUp.element = PicUploadEntity(BitmapUtil.getBytes(bitmap)!!, imageUri.element)
        // Progress is reported as 30 even when a check below then throws.
        progress.element = 30
        callback.onProgress(progress.element)
        if (it.state == ProcessState.ERROR)
            throw Exception("上传失败")
        else if (it.code != 10000)
            throw Exception("上传失败：${it.message}")
        // If the list ref holds null, the add is skipped, and putList is still called with null.
        bitmapSh.element?.add(picUp.element as PicUploadEntity)
        // A null context throws here after the item has already been added to the in-memory list.
        EffectSpUtils.putList(ImageEffectModule.context!!, ImageEffectModule.TEXT_TO_BITMAP_LIST, bitmapSh.element)
    }
}
