/*
 * Stores the upload's URL for the submit step and reports progress 30, then throws on ERROR state
 * or on any code but 10000.
 */
package com.module.imageeffect

import com.module.imageeffect.callback.RequestCallback
import com.module.imageeffect.entity.ProcessState
import com.module.imageeffect.entity.UploadFileProgressInfo
import kotlin.jvm.internal.Ref

class TransTextOfOnerUpload(
    private val imageUrl: Ref.ObjectRef<String>,
    private val progress: Ref.IntRef,
    private val callback: RequestCallback
) : (UploadFileProgressInfo) -> Unit {
    override fun invoke(info: UploadFileProgressInfo) {
        // The URL is stored before the checks, so the ref holds it even when this step then
        // throws.
        imageUrl.element = info.url
        progress.element = 30
        callback.onProgress(progress.element)
        when {
            info.state == ProcessState.ERROR -> throw Exception("上传失败")
            info.code != 10000 -> throw Exception("上传失败：${info.message}")
        }
    }
}
