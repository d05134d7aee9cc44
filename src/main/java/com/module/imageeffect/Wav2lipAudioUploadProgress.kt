/*
 * Records the uploaded audio address, reports progress 40 and throws on a failed event, so the
 * enclosing stream errors out.
 */
package com.module.imageeffect

import com.module.imageeffect.callback.RequestCallback
import com.module.imageeffect.entity.ProcessState
import com.module.imageeffect.entity.UploadFileProgressInfo
import kotlin.jvm.internal.Ref

internal class Wav2lipAudioUploadProgress(
    private val audioUrl: Ref.ObjectRef<String>,
    private val progress: Ref.IntRef,
    private val callback: RequestCallback
) : Function1<UploadFileProgressInfo, Unit> {
    override fun invoke(v: UploadFileProgressInfo) {
        // An empty url is skipped, so events without an address keep the value stored earlier.
        if (v.url != "") audioUrl.element = v.url
        progress.element = 40
        callback.onProgress(progress.element)
        // These checks run after progress is reported, so failing events still report 40.
        if (v.state == ProcessState.ERROR) throw Exception("上传失败")
        else if (v.code != 10000) throw Exception("上传失败：${v.message}")
    }

}
