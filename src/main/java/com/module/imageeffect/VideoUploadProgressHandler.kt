/*
 * Handles the face image upload result. It stores the url, pairs it with the bitmap's bytes, sets
 * progress to 30, and fails on ERROR state or on a code other than 10000. On success the pair is
 * appended to the shared list, which is then saved to preferences under TEXT_TO_BITMAP_LIST.
 */
package com.module.imageeffect

import android.content.Context
import android.graphics.Bitmap

import com.module.imageeffect.callback.RequestCallback
import com.module.imageeffect.entity.PicUploadEntity
import com.module.imageeffect.entity.ProcessState
import com.module.imageeffect.entity.UploadFileProgressInfo
import com.module.imageeffect.util.BitmapUtil
import com.module.imageeffect.util.EffectSpUtils

import java.util.ArrayList

import kotlin.jvm.internal.Ref

internal class VideoUploadProgressHandler(
    private val faceUrl: Ref.ObjectRef<String>,
    private val picUp: Ref.ObjectRef<PicUploadEntity>,
    private val bitmap: Bitmap,
    private val bitmapSh: Ref.ObjectRef<ArrayList<PicUploadEntity>>,
    private val progress: Ref.IntRef,
    private val callback: RequestCallback
) : (UploadFileProgressInfo) -> Unit {
    override fun invoke(it: UploadFileProgressInfo) {
        // Unlike the other upload handlers, this one lets an empty url overwrite the holder.
        faceUrl.element = it.url
        picUp.element =
            PicUploadEntity(BitmapUtil.getBytes(bitmap)!!, faceUrl.element)
        progress.element = 30
        callback.onProgress(30)
        // These checks come after progress is reported, so a failure still shows 30, but the pair
        // is added and saved only on success.
        if (it.state === ProcessState.ERROR) {
            throw Exception("上传失败")
        } else if (it.code != 10000) {
            throw Exception("上传失败not：${it.message}")
        }
        // A null list skips the add but is still passed to putList.
        bitmapSh.element?.add(picUp.element!!)
        //保存到sp
        val context: Context = ImageEffectModule.context!!
        EffectSpUtils.putList(context, ImageEffectModule.TEXT_TO_BITMAP_LIST, bitmapSh.element)
    }
}
