/*
 * Handles one frame-image upload event: it counts the event, keeps its URL and reports progress 5,
 * then throws on an error state or a non-10000 code, failing the stream.
 */
package com.module.imageeffect

import com.module.imageeffect.callback.RequestCallback
import com.module.imageeffect.entity.ProcessState
import com.module.imageeffect.entity.UploadFileProgressInfo
import kotlin.jvm.internal.Ref

internal class FrameInsertionUploadProgress(
    private val inNum: Ref.IntRef,
    private val frameImageUrl: ArrayList<String>,
    private val progress: Ref.IntRef,
    private val callback: RequestCallback
) : (UploadFileProgressInfo) -> Unit {
    override fun invoke(it: UploadFileProgressInfo) {
        // Counted and stored before the checks, so a failed upload still raises the count and adds
        // its URL.
        inNum.element++
        frameImageUrl.add(it.url)

        progress.element = 5
        callback.onProgress(5)

        if (it.state == ProcessState.ERROR) {
            throw Exception("上传失败：${it.url}")
        }
        if (it.code != 10000) {
            throw Exception("上传失败：${it.message}")
        }
    }
}
