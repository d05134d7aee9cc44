/*
 * Processes the upload result for a face swap: records the returned URL and the bitmap's bytes in
 * shared refs, reports progress 20, throws on an ERROR state or a code other than 10000, and
 * otherwise appends the entity to the cached list and saves it.
 */
package com.module.imageeffect

import android.graphics.Bitmap

import com.module.imageeffect.callback.RequestCallback
import com.module.imageeffect.entity.PicUploadEntity
import com.module.imageeffect.entity.ProcessState
import com.module.imageeffect.entity.UploadFileProgressInfo
import com.module.imageeffect.util.BitmapUtil
import com.module.imageeffect.util.EffectSpUtils

import kotlin.jvm.internal.Ref.IntRef
import kotlin.jvm.internal.Ref.ObjectRef

class SimSwapUpload(private val faceImageUrl: ObjectRef<String?>, private val picUp: ObjectRef<PicUploadEntity>, private val bitmap: Bitmap, private val bitmapSh: ObjectRef<ArrayList<PicUploadEntity>?>, private val progress: IntRef, private val callback: RequestCallback): (UploadFileProgressInfo) -> Unit {
    override fun invoke(it: UploadFileProgressInfo) {
        // The URL and progress are written before the state checks below, so a failed upload
        // still reports 20; only a successful one is cached.
        faceImageUrl.element = it.url
        val img = BitmapUtil.getBytes(bitmap)!!
        // Runs before the state checks, so a missing URL fails here with a NullPointerException
        // rather than with the upload message.
        picUp.element = PicUploadEntity(img, faceImageUrl.element!!)
        progress.element = 20
        callback.onProgress(20)
        if(it.state == ProcessState.ERROR){
            throw Exception("上传失败")
        }
        if (it.code != 10000) {
            throw Exception("上传失败：${it.message}")
        }
        // A null list skips the add, yet putList is still called with null.
        bitmapSh.element?.add(picUp.element!!)
        EffectSpUtils.putList(ImageEffectModule.context!!, ImageEffectModule.TEXT_TO_BITMAP_LIST, bitmapSh.element)
    }
}
