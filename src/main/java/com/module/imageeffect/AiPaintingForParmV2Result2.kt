/*
 * Handles the upload result for the V2 path by storing the returned URL, building an upload entry
 * from the bitmap's bytes and sending progress 8, and then failing with an exception if the upload
 * errored. On success the entry is appended to the shared list, which is saved under
 * TEXT_TO_BITMAP_LIST. AiPaintingForParmV2Result3 later reads the imageUrl cell written here.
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

internal class AiPaintingForParmV2Result2(private val imageUrl: Ref.ObjectRef<String>,
                                          private val picUp: Ref.ObjectRef<PicUploadEntity>,
                                          private val bitmap: Ref.ObjectRef<Bitmap>,
                                          private val bitmapSh: Ref.ObjectRef<ArrayList<PicUploadEntity>>,
                                          private val progress: Ref.IntRef,
                                          private val callback: RequestCallback) : Function1<UploadFileProgressInfo, Unit> {
    override fun invoke(info: UploadFileProgressInfo) {
        imageUrl.element = info.url
        // bitmap.element must already be set, because a null bitmap or a null byte array throws
        // before progress is sent.
        picUp.element = PicUploadEntity(BitmapUtil.getBytes(bitmap.element!!)!!, imageUrl.element)
        progress.element = 8
        callback.onProgress(8)
        // The failure callback fires after progress 8 has already been reported, and the thrown
        // exception then ends the stream.
        if (info.state == ProcessState.ERROR) {
            callback.onTaskProcessFailure(info.message)
            throw Exception("上传失败：" + info.url)
        } else if (info.code != 10000) {
            callback.onTaskProcessFailure(info.message)
            throw Exception("上传失败：" + info.message)
        }
        // With a null shared list nothing is appended, yet putList is still called;
        // ImageEffectModule.context must be non-null.
        bitmapSh.element?.add(picUp.element!!)
        EffectSpUtils.putList(ImageEffectModule.context!!, ImageEffectModule.TEXT_TO_BITMAP_LIST, bitmapSh.element)
    }
}
