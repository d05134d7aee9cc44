/*
 * Runs on each update from the mask upload stage and sets a fixed progress of 12 before checking
 * for errors.
 */
package com.module.imageeffect

import com.module.imageeffect.callback.RequestCallback
import com.module.imageeffect.entity.ProcessState
import com.module.imageeffect.entity.UploadFileProgressInfo
import kotlin.jvm.internal.Ref

/**
 * 记录蒙版地址并在上传出错时抛出异常。
 */
internal class AiPaintv2UploadCheck(
    private val imageMaskUrl: Ref.ObjectRef<String?>,
    private val progress: Ref.IntRef,
    private val callback: RequestCallback
) : (UploadFileProgressInfo) -> Unit {
    override fun invoke(uploadProgress: UploadFileProgressInfo) {
        // An empty url, such as the placeholder emitted when there is no mask file, leaves the
        // previous mask URL in place.
        if (uploadProgress.url != "") {
            imageMaskUrl.element = uploadProgress.url
        }
        progress.element = 12
        callback.onProgress(progress.element)

        // "上传失败" here is the exact message that the error handler maps to "图片不合规".
        if (uploadProgress.state == ProcessState.ERROR) {
            throw Exception("上传失败")
        }
    }
}
