/*
 * Handles an upload-progress callback in a text-to-image flow. It records the uploaded URL in a
 * shared reference and pairs it with the bitmap's bytes. On success it appends that pair to a
 * shared list and persists the list under TEXT_TO_BITMAP_LIST. Failures are reported to the
 * callback and then thrown, so the surrounding chain stops.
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

internal class TextToImage4(
    private val imageUrl : Ref.ObjectRef<String>,
    private val picUp: Ref.ObjectRef<PicUploadEntity>,
    private val bitmap : Bitmap,
    private val bitmapSh: Ref.ObjectRef<ArrayList<PicUploadEntity>>,
    private val progress : Ref.IntRef,
    private val callback : RequestCallback
) : (UploadFileProgressInfo)->Unit {
    /**
     * Every upload callback stores the URL and reports progress 8, even an ERROR one; only a
     * successful one caches the bitmap bytes with it in preferences.
     */
    override operator fun invoke(info: UploadFileProgressInfo) {
        imageUrl.element = info.url
        // The !! throws if BitmapUtil.getBytes returns null, which happens before any progress is
        // reported.
        picUp.element = PicUploadEntity(BitmapUtil.getBytes(bitmap)!!,imageUrl.element)
        progress.element = 8
        callback.onProgress(progress.element)
        when(info.state){
            ProcessState.ERROR ->{
                callback.onTaskProcessFailure(info.message)
                // Throwing after the failure callback means the failure is reported here and also
                // travels down the stream as an error.
                throw Exception("上传失败：" + info.url)
            }
            else -> {}
        }
        // A state other than ERROR is still rejected unless code is 10000.
        if (info.code != 10000){
            callback.onTaskProcessFailure(info.message)
            throw Exception("上传失败：" + info.message)
        }
        // The ?. skips the add when the list reference holds null. The whole list is then written
        // to preferences, which needs ImageEffectModule.context to be set.
        bitmapSh.element?.add(picUp.element!!)
        EffectSpUtils.putList(ImageEffectModule.context!!,ImageEffectModule.TEXT_TO_BITMAP_LIST,bitmapSh.element)
    }
}
