/*
 * Records the uploaded image URL and reports progress 30. It throws, failing the stream, when the
 * state is ERROR or the code is not 10000.
 */
package com.module.imageeffect

import com.module.imageeffect.callback.RequestCallback
import com.module.imageeffect.entity.ProcessState
import com.module.imageeffect.entity.UploadFileProgressInfo
import kotlin.jvm.internal.Ref

internal class DeWatermarkImageProgress(
    private val imageUrl: Ref.ObjectRef<String>,
    private val progress: Ref.IntRef,
    private val callback: RequestCallback
) : Function1<UploadFileProgressInfo, Unit> {

    override fun invoke(it: UploadFileProgressInfo) {
        // The URL and progress are set before the checks, so they change even when an exception
        // follows.
        imageUrl.element = it.url
        progress.element = 30
        callback.onProgress(progress.element)
        if (it.state == ProcessState.ERROR) {
            throw Exception("上传失败")
        }
        if (it.code != 10000) {
            throw Exception("上传失败：${it.message}")
        }
    }
}
