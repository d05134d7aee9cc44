/*
 * Runs after the image upload. It stores the returned URL, pairs it with the bitmap's bytes in
 * picUp and sets progress to 35. It then throws on an ERROR state or on a code other than 10000.
 * Only a successful upload is appended to bitmapSh and saved under TEXT_TO_BITMAP_LIST.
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

/**
 * 文件上传完成后，缓存图片并更新进度
 */
internal class OldPicPaint5(
    private val faceImageUrl: Ref.ObjectRef<String>,
    private val picUp: Ref.ObjectRef<PicUploadEntity>,
    private val bitmap: Bitmap,
    private val bitmapSh: Ref.ObjectRef<ArrayList<PicUploadEntity>>,
    private val progress: Ref.IntRef,
    private val callback: RequestCallback
) : Function1<UploadFileProgressInfo, Unit> {

    override fun invoke(info: UploadFileProgressInfo) {
        faceImageUrl.element = info.url
        // faceImageUrl, picUp and progress are updated before the checks, so a failed upload still
        // leaves them changed.
        picUp.element = PicUploadEntity(BitmapUtil.getBytes(bitmap)!!, faceImageUrl.element)
        progress.element = 35
        callback.onProgress(35)
        if (info.state == ProcessState.ERROR) throw Exception("上传失败")
        if (info.code != 10000) throw Exception("上传失败：" + info.message)
        // The whole list is written back with putList each time. If bitmapSh holds no list, the
        // add is skipped but putList still runs.
        bitmapSh.element?.add(picUp.element!!)
        EffectSpUtils.putList(ImageEffectModule.context!!, ImageEffectModule.TEXT_TO_BITMAP_LIST, bitmapSh.element)
    }
}
