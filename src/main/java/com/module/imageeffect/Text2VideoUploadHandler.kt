/*
 * Handles an upload event. It records the uploaded URL, reports progress 30, and throws if the
 * upload failed.
 */
package com.module.imageeffect

import com.module.imageeffect.callback.RequestCallback
import com.module.imageeffect.entity.ProcessState
import com.module.imageeffect.entity.UploadFileProgressInfo

import kotlin.jvm.internal.Ref

internal class Text2VideoUploadHandler(
    private val imageUriList: ArrayList<String>,
    private val progress: Ref.IntRef,
    private val callback: RequestCallback,
) : (UploadFileProgressInfo) -> Unit {

    override fun invoke(info: UploadFileProgressInfo) {
        // The URL and the progress are recorded before the checks, so a failed upload still adds
        // its URL and reports 30.
        imageUriList.add(info.url)
        progress.element = 30
        callback.onProgress(progress.element)
        // 根据状态码判断上传结果是否成功
        if (info.state == ProcessState.ERROR) {
            throw Exception("上传失败")
        }
        // A state other than ERROR still fails unless code is 10000, and the server message is
        // appended.
        if (info.code != 10000) {
            throw Exception("上传失败：${info.message}")
        }
    }
}
