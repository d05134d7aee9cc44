/*
 * Handles the template image upload: it records the url, pairs it with the second bitmap in the
 * shared list, and reports 60 percent, the step after the face image's 30.
 */
package com.module.imageeffect

import android.graphics.Bitmap
import com.module.imageeffect.callback.RequestCallback
import com.module.imageeffect.entity.PicUploadEntity
import com.module.imageeffect.entity.ProcessState
import com.module.imageeffect.entity.UploadFileProgressInfo
import com.module.imageeffect.util.BitmapUtil
import kotlin.jvm.internal.Ref

internal class FaceReplacementTplProgress(
    private val tplUrl: Ref.ObjectRef<String>,
    private val picUp: Ref.ObjectRef<PicUploadEntity?>,
    private val bitmap2: Bitmap,
    private val bitmapSh: Ref.ObjectRef<ArrayList<PicUploadEntity>>,
    private val progress: Ref.IntRef,
    private val callback: RequestCallback,
) : Function1<UploadFileProgressInfo, Unit> {
    override fun invoke(it: UploadFileProgressInfo) {
        tplUrl.element = it.url
        picUp.element = PicUploadEntity(BitmapUtil.getBytes(bitmap2)!!, tplUrl.element)
        bitmapSh.element?.add(picUp.element!!)

        progress.element = 60
        callback.onProgress(progress.element)

        // Throws after the list is updated and progress is sent, so the stream errors on an ERROR
        // state or any code other than 10000.
        if (it.state == ProcessState.ERROR) {
            throw Exception("上传失败：${it.url}")
        } else if (it.code != 10000) {
            throw Exception("上传失败：${it.message}")
        }
    }
}
