/*
 * Handles the upload result for the image path. It stores the uploaded url for the request step
 * and reports 35 percent, then fails on an error state or a non-10000 code. When the upload
 * succeeds, it persists a record of the picture.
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

//上传进度回调，保存图片记录
    internal class CartoonFace2ImageUploadProgress(private val imageUriList: Ref.ObjectRef<String>,
                                                   private val picUp: Ref.ObjectRef<PicUploadEntity?>,
                                                   private val bitmap: Bitmap,
                                                   private val bitmapSh: Ref.ObjectRef<ArrayList<PicUploadEntity>?>,
                                                   private val progress:Ref.IntRef,
                                                   private val callback:RequestCallback) : (UploadFileProgressInfo) -> Unit {
        override fun invoke(it: UploadFileProgressInfo): Unit {
            // The url is stored before any check, so the ref is overwritten even when the upload
            // failed.
            imageUriList.element = it.url
            // Pairs the bitmap bytes with the url; a successful upload appends the record to the
            // shared list, then saves the list under TEXT_TO_BITMAP_LIST.
            picUp.element = PicUploadEntity(BitmapUtil.getBytes(bitmap)!!,imageUriList.element)
            // The progress of 35 is reported before the state and code checks, so a failing upload
            // still shows 35 just before its error.
            progress.element = 35
            callback.onProgress(progress.element)//上传成功的进度
            // Throwing turns this step into an error instead of returning normally, so the record
            // below is saved only for a successful upload.
            if (it.state==ProcessState.ERROR){
                throw Exception("上传失败")
            }
            if (it.code != 10000) {
                throw Exception("上传失败：" + it.message)
            }
            // When bitmapSh holds null, nothing is added and putList receives null.
            bitmapSh.element?.add(picUp.element!!)
            // ImageEffectModule.context must be set beforehand, or the !! throws.
            EffectSpUtils.putList(ImageEffectModule.context!!, ImageEffectModule.TEXT_TO_BITMAP_LIST, bitmapSh.element)
        }

}
