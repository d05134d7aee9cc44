/*
 * Handles the upload result of the cartoon-face image flow. It stores the uploaded URL and a
 * PicUploadEntity of the bitmap's bytes in shared holders, reports progress 35, and throws on a
 * failed upload so that the stream errors. On success it appends the entity to the shared list and
 * saves that list under TEXT_TO_BITMAP_LIST.
 */
package com.module.imageeffect

import android.graphics.Bitmap
import com.module.imageeffect.callback.RequestCallback
import com.module.imageeffect.entity.PicUploadEntity
import com.module.imageeffect.entity.ProcessState
import com.module.imageeffect.entity.UploadFileProgressInfo
import com.module.imageeffect.util.BitmapUtil
import com.module.imageeffect.util.EffectSpUtils
import java.util.ArrayList
import kotlin.jvm.internal.Ref

class CartoonFaceImageUploadProgress(
    private val faceImageUrl: Ref.ObjectRef<String?>,
    private val picUp: Ref.ObjectRef<PicUploadEntity?>,
    private val bitmap: Bitmap,
    private val bitmapSh: Ref.ObjectRef<ArrayList<PicUploadEntity>?>,
    private val progress: Ref.IntRef,
    private val callback: RequestCallback
) :
    Function1<UploadFileProgressInfo, Unit> {
    /**
     * Progress is set to 35 before the state is checked; the bitmap is cached only for a
     * successful upload.
     */
    override fun invoke(upload: UploadFileProgressInfo) {
        faceImageUrl.element = upload.url
        // The entity is built before the state check, so picUp is filled even when the upload then
        // fails; the bitmap bytes must be non-null.
        picUp.element = PicUploadEntity(BitmapUtil.getBytes(bitmap)!!, faceImageUrl.element!!)
        progress.element = 35
        callback.onProgress(35)
        if (upload.state == ProcessState.ERROR) {
            throw Exception("上传失败")
        } else {
            // A non-error state still fails unless the code is 10000, and the server's message is
            // appended to the error.
            if (upload.code != 10000) {
                throw Exception("上传失败：" + upload.message)
            }
        }
        // If the list holder is null, nothing is added, but putList still runs with the null list.
        bitmapSh.element?.add(picUp.element!!)
        EffectSpUtils.putList(
            ImageEffectModule.context!!,
            ImageEffectModule.TEXT_TO_BITMAP_LIST,
            bitmapSh.element
        )
    }

}
