/*
 * On each upload event, stores the file address, pairs it with the image bytes and reports
 * progress 30. It throws on failure. Only on success does it add the pair to a list and save that
 * list under TEXT_TO_BITMAP_LIST.
 */
package com.module.imageeffect

import android.graphics.BitmapFactory
import com.module.imageeffect.callback.RequestCallback
import com.module.imageeffect.entity.PicUploadEntity
import com.module.imageeffect.entity.ProcessState
import com.module.imageeffect.entity.UploadFileProgressInfo
import com.module.imageeffect.util.BitmapUtil
import com.module.imageeffect.util.EffectSpUtils
import java.io.File
import kotlin.jvm.internal.Ref

internal class Wav2lipPicUpload(
    private val fileUrl: Ref.ObjectRef<String>,
    private val picUp: Ref.ObjectRef<PicUploadEntity?>,
    private val picOrVideoFile: File,
    private val bitmapSh: Ref.ObjectRef<ArrayList<PicUploadEntity>?>,
    private val progress: Ref.IntRef,
    private val callback: RequestCallback
) : Function1<UploadFileProgressInfo, Unit> {
    override fun invoke(v: UploadFileProgressInfo) {
        fileUrl.element = v.url
        // The file is decoded on every event this handler receives, including events that then
        // fail the checks.
        val bitmap = BitmapFactory.decodeFile(picOrVideoFile.absolutePath)
        val bytes = BitmapUtil.getBytes(bitmap)
        // The !! throws a NullPointerException when getBytes returns null, which ends the stream
        // before any progress is reported.
        picUp.element = PicUploadEntity(bytes!!, fileUrl.element)
        progress.element = 30
        callback.onProgress(progress.element)
        // Only events that pass both checks reach the save below, so failed uploads never enter
        // the stored list.
        if (v.state == ProcessState.ERROR) throw Exception("上传失败")
        else if (v.code != 10000) throw Exception("上传失败：${v.message}")

        // If the list reference holds null, nothing is added, but putList still runs and receives
        // null.
        bitmapSh.element?.add(picUp.element!!)
        EffectSpUtils.putList(ImageEffectModule.context!!, ImageEffectModule.TEXT_TO_BITMAP_LIST, bitmapSh.element)
    }

}
