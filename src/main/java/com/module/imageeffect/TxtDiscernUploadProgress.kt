/*
 * Handles an upload progress report by recording the uploaded url, building a PicUploadEntity from
 * the bitmap bytes and that url, and reporting progress 35. Only then does it check the state. A
 * successful upload is appended to the shared list and saved to preferences under
 * TEXT_TO_BITMAP_LIST. A failed upload throws, so the save is skipped.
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

import kotlin.jvm.internal.Ref

internal class TxtDiscernUploadProgress(
    private val imageUrl: Ref.ObjectRef<String>,
    private val imageUriList: ArrayList<String>,
    private val picUp: Ref.ObjectRef<PicUploadEntity>,
    private val bitmap: Bitmap,
    private val bitmapSh: Ref.ObjectRef<ArrayList<PicUploadEntity>>,
    private val progress: Ref.IntRef,
    private val callback: RequestCallback
) : Function1<UploadFileProgressInfo, Unit> {

    /**
     * The state check runs last, so even an ERROR or non-10000 info is recorded and reported
     * first; only a successful one is saved.
     */
    override fun invoke(pInfo: UploadFileProgressInfo) {
        // The url is stored and added to the list before the state check, so a failed upload still
        // leaves its url in imageUriList.
        imageUrl.element = pInfo.url
        imageUriList.add(pInfo.url)
        // The !! throws if getBytes returns null, before progress is reported.
        picUp.element = PicUploadEntity(BitmapUtil.getBytes(bitmap)!!, imageUrl.element)
        val shList = bitmapSh.element
        // This is a fixed value, not an increment, so every report resets progress to 35.
        progress.element = 35
        callback.onProgress(progress.element)
        if (pInfo.state == ProcessState.ERROR) {
            throw Exception("上传失败")
        } else if (pInfo.code != 10000) {
            throw Exception("上传失败：" + pInfo.message)
        }
        // If the shared list is null, nothing is appended, but putList below still runs with that
        // null list.
        shList?.add(picUp.element!!)
        // The !! throws if the module context has not been set.
        EffectSpUtils.putList(ImageEffectModule.context!!,
            ImageEffectModule.TEXT_TO_BITMAP_LIST, bitmapSh.element)
    }
}
