/*
 * Handles an upload progress event: it stores the event's URL in a shared ref, sets shared
 * progress to 30 and reports it, then throws on failure so the calling stream ends with an error.
 */
package com.module.imageeffect

import com.module.imageeffect.callback.RequestCallback
import com.module.imageeffect.entity.ProcessState
import com.module.imageeffect.entity.UploadFileProgressInfo
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref

internal class Text2VoiceResult11(
    private val imageUriList: Ref.ObjectRef<String>,
    private val progress: Ref.IntRef,
    private val callback: RequestCallback
) : Lambda<Unit>(1), Function1<UploadFileProgressInfo, Unit> {
    override fun invoke(info: UploadFileProgressInfo) {
        imageUriList.element = info.url
        progress.element = 30
        callback.onProgress(progress.element)
        // Both writes happen before these checks, so even a failed event reports 30 and leaves its
        // URL in the ref.
        if (info.state == ProcessState.ERROR) {
            throw Exception("上传失败")
        } else if (info.code != 10000) {
            // Any code other than 10000 fails, with the event's message appended to the text.
            throw Exception("上传失败：${info.message}")
        }
    }
}
