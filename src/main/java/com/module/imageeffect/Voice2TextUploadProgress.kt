/*
 * Handles one upload progress event by storing its URL, setting progress to 30 and throwing on
 * failure, which fails the enclosing stream.
 */
package com.module.imageeffect

import com.module.imageeffect.callback.RequestCallback
import com.module.imageeffect.entity.ProcessState
import com.module.imageeffect.entity.UploadFileProgressInfo
import kotlin.jvm.internal.Ref

internal class Voice2TextUploadProgress(
    private val imageUriList: Ref.ObjectRef<String>,
    private val progress: Ref.IntRef,
    private val callback: RequestCallback
) : Function1<UploadFileProgressInfo, Unit> {
    override fun invoke(v: UploadFileProgressInfo) {
        // The URL is stored before the checks, so even a failing event overwrites it.
        imageUriList.element = v.url
        progress.element = 30
        callback.onProgress(progress.element)
        // An ERROR state fails without a message. Any other code besides 10000 fails with the
        // server message.
        if (v.state == ProcessState.ERROR) throw Exception("上传失败")
        else if (v.code != 10000) throw Exception("上传失败：${v.message}")
    }
}
