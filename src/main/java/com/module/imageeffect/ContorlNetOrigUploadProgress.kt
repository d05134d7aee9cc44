/*
 * Handles the upload result of the source bitmap. It records the returned URL in the shared list,
 * builds an upload entity from the bitmap bytes and that URL, and reports progress 8. An ERROR
 * state or a code other than 10000 reports failure and then throws to end the stream. Otherwise
 * the entity is appended to the saved list and the list is persisted under TEXT_TO_BITMAP_LIST.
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

internal class ContorlNetOrigUploadProgress(
    private val imageUrl: Ref.ObjectRef<String>,
    private val pics: Ref.ObjectRef<ArrayList<String>>,
    private val picUp: Ref.ObjectRef<PicUploadEntity>,
    private val bitmap: Ref.ObjectRef<Bitmap>,
    private val bitmapSh: Ref.ObjectRef<ArrayList<PicUploadEntity>>,
    private val progress: Ref.IntRef,
    private val callback: RequestCallback
) : (UploadFileProgressInfo) -> Unit {
    /**
     * The url and byte snapshot are recorded before the error checks; only a successful upload is
     * added to the saved list.
     */
    override fun invoke(fileUploadProllData: UploadFileProgressInfo) {
        imageUrl.element = fileUploadProllData.url
        pics.element.add(imageUrl.element)
        // The !! operators throw if the bitmap ref is null or the byte conversion returns null,
        // and this happens before any callback runs.
        picUp.element =
            PicUploadEntity(BitmapUtil.getBytes(bitmap.element!!)!!, imageUrl.element)
        // Progress is set to a fixed 8 rather than incremented, whatever the upload outcome.
        progress.element = 8
        callback.onProgress(progress.element)
        if (fileUploadProllData.state == ProcessState.ERROR) {
            callback.onTaskProcessFailure(fileUploadProllData.message)
            throw Exception("上传失败：" + fileUploadProllData.url)
        } else if (fileUploadProllData.code != 10000) {
            callback.onTaskProcessFailure(fileUploadProllData.message)
            throw Exception("上传失败：" + fileUploadProllData.message)
        }
        // The ?. skips the append when the list ref holds null, and putList then receives the
        // whole list rather than only the new entry.
        bitmapSh.element?.add(picUp.element!!)
        EffectSpUtils.putList(
            ImageEffectModule.context!!,
            ImageEffectModule.TEXT_TO_BITMAP_LIST,
            bitmapSh.element
        )
    }
}
