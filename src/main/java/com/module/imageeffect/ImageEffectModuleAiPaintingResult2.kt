package com.module.imageeffect

import android.graphics.Bitmap
import com.module.imageeffect.callback.RequestCallback
import com.module.imageeffect.entity.PicUploadEntity
import com.module.imageeffect.entity.ProcessState
import com.module.imageeffect.entity.UploadFileProgressInfo
import com.module.imageeffect.util.BitmapUtil
import com.module.imageeffect.util.EffectSpUtils
import kotlin.jvm.internal.Ref

/**
 * Runs on each upload event. It stores the bitmap with the uploaded URL of a good upload, then
 * fails on an ERROR state or any code other than 10000.
 */
internal class ImageEffectModuleAiPaintingResult2(
    private val imageUrl: Ref.ObjectRef<String?>,
    private val picUp: Ref.ObjectRef<PicUploadEntity?>,
    private val bitmap: Ref.ObjectRef<Bitmap?>,
    private val bitmapSh: Ref.ObjectRef<ArrayList<PicUploadEntity>?>,
    private val progress: Ref.IntRef,
    private val callback: RequestCallback,
) : Function1<UploadFileProgressInfo, Unit> {
    override fun invoke(it: UploadFileProgressInfo) {
        imageUrl.element = it.url
        // The bitmap and its bytes must be non-null, or this throws before any callback.
        val bytes = BitmapUtil.getBytes(bitmap.element!!)!!
        picUp.element = PicUploadEntity(bytes, imageUrl.element!!)
        // Progress is set to 8 on every event, not increased.
        progress.element = 8
        callback.onProgress(progress.element)
        when (it.state) {

            // Throwing after the failure callback ends the stream.
            ProcessState.ERROR -> {
                callback.onTaskProcessFailure(it.message)
                throw Exception("上传失败：" + it.url)
            }

            else -> {
                if (it.code != 10000) {
                    callback.onTaskProcessFailure(it.message)
                    throw Exception("上传失败：" + it.message)
                }
            }
        }
        // If bitmapSh is null nothing is added, but putList is still called.
        bitmapSh.element?.add(picUp.element!!)
        EffectSpUtils.putList(ImageEffectModule.context!!, ImageEffectModule.TEXT_TO_BITMAP_LIST, bitmapSh.element)
    }
}
