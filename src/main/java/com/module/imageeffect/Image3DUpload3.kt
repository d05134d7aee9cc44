package com.module.imageeffect

import android.content.Context
import android.graphics.Bitmap

import com.module.imageeffect.callback.RequestCallback
import com.module.imageeffect.entity.PicUploadEntity
import com.module.imageeffect.entity.ProcessState
import com.module.imageeffect.entity.UploadFileProgressInfo
import com.module.imageeffect.util.BitmapUtil
import com.module.imageeffect.util.EffectSpUtils

import kotlin.jvm.internal.Ref

/**
 * 上传文件
 */
class Image3DUpload3(
    private val imageUrl: Ref.ObjectRef<String>,
    private val picUp: Ref.ObjectRef<PicUploadEntity>,
    private val bitmap: Ref.ObjectRef<Bitmap>,
    private val bitmapSh: Ref.ObjectRef<java.util.ArrayList<PicUploadEntity>>,
    private val progress: Ref.IntRef,
    private val callback: RequestCallback,
) : (UploadFileProgressInfo) -> Unit {

    override fun invoke(it: UploadFileProgressInfo) {
        imageUrl.element = it.url
        // Throws if getBytes returns null.
        picUp.element = PicUploadEntity(BitmapUtil.getBytes(bitmap.element)!!, imageUrl.element)
        progress.element = 30
        callback.onProgress(progress.element) //进度

        // Progress is set to 30 before these checks. Only a non-ERROR state with code 10000 passes
        // and is saved; a throw ends the Rx chain.
        if (it.state == ProcessState.ERROR) {
            throw  Exception("上传失败")
        } else if (it.code != 10000) {
            throw Exception("上传失败：${it.message}")
        }
        // Throws if the context is unset. If bitmapSh is null, the add is skipped and putList
        // still runs.
        bitmapSh.element?.add(picUp.element!!)
        EffectSpUtils.putList(
            ImageEffectModule.context!!,
            ImageEffectModule.TEXT_TO_BITMAP_LIST,
            bitmapSh.element
        )
    }

}
