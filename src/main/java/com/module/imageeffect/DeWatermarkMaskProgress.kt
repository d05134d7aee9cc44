/*
 * Records the mask upload URL and reports progress 60. It throws on an ERROR state or on any code
 * other than 10000.
 */
package com.module.imageeffect

import com.module.imageeffect.callback.RequestCallback
import com.module.imageeffect.entity.ProcessState
import com.module.imageeffect.entity.UploadFileProgressInfo
import kotlin.jvm.internal.Ref

internal class DeWatermarkMaskProgress(
    private val maskUrl: Ref.ObjectRef<String>,
    private val progress: Ref.IntRef,
    private val callback: RequestCallback
) : Function1<UploadFileProgressInfo, Unit> {

    override fun invoke(it: UploadFileProgressInfo) {
        maskUrl.element = it.url
        progress.element = 60
        callback.onProgress(progress.element)
        // A plain 上传失败 comes from the ERROR state, and the form with the message appended comes
        // from a bad code.
        if (it.state == ProcessState.ERROR) {
            throw Exception("上传失败")
        }
        if (it.code != 10000) {
            throw Exception("上传失败：${it.message}")
        }
    }
}
