/*
 * Handles the upload result in the portrait style-transfer flow. It records the uploaded URL and
 * an upload entity built from the bitmap in shared Ref cells, then reports 35% progress. It throws
 * to fail the stream on an error state or on a code other than 10000. Only after both checks pass
 * is the entity appended to the cached list, which is then saved through EffectSpUtils.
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
import java.util.ArrayList

internal class ImageEffectModulePorTraitStlTra3(val imageUrl:Ref.ObjectRef<String?>,
                                       val picUp : Ref.ObjectRef<PicUploadEntity?>,
                                       val bitmap : Ref.ObjectRef<Bitmap?>,
                                       val bitmapSh : Ref.ObjectRef<ArrayList<PicUploadEntity>?>,
                                       val progress : Ref.IntRef,
                                       val callback : RequestCallback
): Function1<UploadFileProgressInfo, Unit> {
    override fun invoke(info: UploadFileProgressInfo) {
        imageUrl.element = info.url
        picUp.element = PicUploadEntity(BitmapUtil.getBytes(bitmap.element!!)!!, imageUrl.element!!)
        progress.element = 35
        callback.onProgress(35)
        // The URL and progress are written before these checks, so they are set even when the
        // upload then fails.
        if (info.state === ProcessState.ERROR){
            throw Exception("上传失败：${info.url}")
        }else if (info.code != 10000){
            throw Exception("上传失败：${info.message}")
        }
        // A null list is still passed to putList, so the save runs even when nothing was added.
        if (bitmapSh.element != null) bitmapSh.element!!.add(picUp.element!!)
        EffectSpUtils.putList(ImageEffectModule.context!!, ImageEffectModule.TEXT_TO_BITMAP_LIST, bitmapSh.element)
    }
}
