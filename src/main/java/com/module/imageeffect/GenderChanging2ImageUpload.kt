/*
 * Handles the upload result for a bitmap. It stores the returned URL in a shared reference, builds
 * an upload entity from the bitmap's bytes and that URL, and reports progress 30. It then throws
 * if the upload failed. Otherwise it appends the entity to the shared list and saves that list
 * under ImageEffectModule.TEXT_TO_BITMAP_LIST.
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

class GenderChanging2ImageUpload(
    private val imageUriList: Ref.ObjectRef<String>,
    private val picUpload: Ref.ObjectRef<PicUploadEntity?>,
    private val bitmap: Bitmap,
        private val uploadList: Ref.ObjectRef<java.util.ArrayList<PicUploadEntity>?>,
    private val progress: Ref.IntRef,
    private val callback: RequestCallback
):(UploadFileProgressInfo) -> Unit{
    override fun invoke(it: UploadFileProgressInfo) {
        imageUriList.element = it.url
        // If BitmapUtil.getBytes returns null, the !! throws before any progress is reported.
        val byteArray = BitmapUtil.getBytes(bitmap)!!
        picUpload.element = PicUploadEntity(byteArray, imageUriList.element)

        progress.element = 30
        callback.onProgress(progress.element)
        // State and code are checked after progress is set to 30, so 30 is reported before the
        // throw.
        if (it.state == ProcessState.ERROR) throw Exception("上传失败")
        // A state other than ERROR still fails unless the code is 10000. In that case the server
        // message is appended to the error text.
        if (it.code != 10000) throw Exception("上传失败：${it.message}")
        // When the list reference holds null, nothing is added, but putList is still called with
        // null.
        uploadList.element?.add(picUpload.element!!)
        EffectSpUtils.putList(ImageEffectModule.context!!, ImageEffectModule.TEXT_TO_BITMAP_LIST, uploadList.element)
    }

}
