/*
 * Handles the audio upload step: it keeps the url only when non-empty, reports 90 percent, and
 * throws on an ERROR state.
 */
package com.module.imageeffect

import com.module.imageeffect.callback.RequestCallback
import com.module.imageeffect.entity.ProcessState
import com.module.imageeffect.entity.UploadFileProgressInfo
import kotlin.jvm.internal.Ref

internal class FaceReplacementAudioProgress(
    private val audioUrl: Ref.ObjectRef<String>,
    private val progress: Ref.IntRef,
    private val callback: RequestCallback,
) : Function1<UploadFileProgressInfo, Unit> {
    override fun invoke(it: UploadFileProgressInfo) {
        // The placeholder emitted when there is no audio has an empty url, so the previous value
        // stays.
        if (it.url.isNotEmpty()) {
            audioUrl.element = it.url
        }

        progress.element = 90
        callback.onProgress(progress.element)

        if (it.state == ProcessState.ERROR) {
            throw Exception("上传失败：${it.url}")
        }
    }
}
