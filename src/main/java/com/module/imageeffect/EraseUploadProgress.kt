/*
 * Handles each uploaded-file event by counting the file, recording its URL for the erase request
 * and reporting 5% progress, then throws if the upload failed.
 */
package com.module.imageeffect

import com.module.imageeffect.callback.RequestCallback
import com.module.imageeffect.entity.ProcessState
import com.module.imageeffect.entity.UploadFileProgressInfo
import java.util.ArrayList
import kotlin.jvm.internal.Ref

internal class EraseUploadProgress(
    private val inNum: Ref.IntRef,
    private val frameImageUrl: ArrayList<String>,
    private val progress: Ref.IntRef,
    private val callback: RequestCallback
) : (UploadFileProgressInfo) -> Unit {
    override fun invoke(it: UploadFileProgressInfo) {
        // The file is counted and its URL recorded before the checks, so a failed upload's URL
        // still ends up in the list.
        inNum.element++
        frameImageUrl.add(it.url)
        progress.element = 5
        callback.onProgress(5)
        if (it.state == ProcessState.ERROR) {    // 任务异常
            throw Exception("上传失败：" + it.url)
        } else {
            if (it.code != 10000) {
                throw Exception("上传失败：" + it.message)
            }
        }
    }
}
