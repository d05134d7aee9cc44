/*
 * Runs for each final upload event. It adds a non-empty completed URL to the shared list, sets
 * progress to 50, and turns an ERROR event into an exception that fails the stream.
 */
package com.module.imageeffect

import com.module.imageeffect.callback.RequestCallback
import com.module.imageeffect.entity.ProcessState
import com.module.imageeffect.entity.UploadFileProgressInfo
import kotlin.jvm.internal.Ref

internal class ImageAnimateProgressHandler(val orignMediaUrl: ArrayList<String>, val progress: Ref.IntRef, val callback: RequestCallback): (UploadFileProgressInfo) -> Unit{
    override fun invoke(it: UploadFileProgressInfo) {
        if(it.state == ProcessState.UPLOAD_COMPLETE && it.url.length > 0){
            orignMediaUrl.add(it.url)
        }
        // Progress is set to 50 for every event, including ERROR, before the throw below.
        progress.element = 50
        callback.onProgress(progress.element)
        if(it.state == ProcessState.ERROR)
            throw Exception("上传失败")
    }
}
