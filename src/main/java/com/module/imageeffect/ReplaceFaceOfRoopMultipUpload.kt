/*
 * Handles the upload result of the face bitmap in the multi-template flow. It publishes the
 * uploaded URL for the later merge step, sets progress to 20 and, if the upload passed, appends
 * the bitmap bytes and URL to the saved list. A failed upload is reported by throwing from invoke.
 */
package com.module.imageeffect

import android.graphics.Bitmap
import com.module.imageeffect.callback.RequestCallback
import com.module.imageeffect.entity.PicUploadEntity
import com.module.imageeffect.entity.ProcessState
import com.module.imageeffect.entity.UploadFileProgressInfo
import com.module.imageeffect.util.BitmapUtil
import com.module.imageeffect.util.EffectSpUtils
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Ref

internal class ReplaceFaceOfRoopMultipUpload(
    private val faceImageUrl: Ref.ObjectRef<String>,
    private val picUp: Ref.ObjectRef<PicUploadEntity>,
    private val bitmap: Bitmap,
    private val bitmapSh: Ref.ObjectRef<ArrayList<PicUploadEntity>>,
    private val progress: Ref.IntRef,
    private val callback: RequestCallback
) :
    Function1<UploadFileProgressInfo, Unit> {
    /**
     * Records the uploaded URL, stores the bitmap bytes with it in the saved list when the upload
     * succeeded, then reports 20%, before the state and code checks.
     */
    override fun invoke(it: UploadFileProgressInfo) {

        faceImageUrl.element = it.url
        //保存到本地
        picUp.element = PicUploadEntity(BitmapUtil.getBytes(bitmap)!!, faceImageUrl.element)


        progress.element = 20
        callback.onProgress(20)
        // Both checks run after the URL is stored. An ERROR state throws a generic message, and
        // otherwise any code other than 10000 throws with the server message appended.
        if (it.state == ProcessState.ERROR) {
            throw Exception("上传失败")
        }
        if (it.code != 10000) {
            throw Exception("上传失败：${it.message}")
        }
        // After each append the whole list is passed to putList under TEXT_TO_BITMAP_LIST. This
        // needs ImageEffectModule.context to be set, or the !! throws.
        bitmapSh.element?.add(picUp.element!!)
        EffectSpUtils.putList(ImageEffectModule.context!!, ImageEffectModule.TEXT_TO_BITMAP_LIST, bitmapSh.element)
    }

}
