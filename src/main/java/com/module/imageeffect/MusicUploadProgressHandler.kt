/*
 * Does for the music upload what the background handler does. It stores a non-empty url in the
 * shared music holder, sets progress to 50 and throws if the upload reported ERROR.
 */
package com.module.imageeffect

import com.module.imageeffect.callback.RequestCallback
import com.module.imageeffect.entity.ProcessState
import com.module.imageeffect.entity.UploadFileProgressInfo

import kotlin.jvm.internal.Ref

internal class MusicUploadProgressHandler(
    private val musicUrl: Ref.ObjectRef<String>,
    private val progress: Ref.IntRef,
    private val callback: RequestCallback
) : (UploadFileProgressInfo) -> Unit {
    override fun invoke(it: UploadFileProgressInfo) {
        if (it.url != "") {
            musicUrl.element = it.url
        }
        // This is written before the error check, so a failed upload still reports 50.
        progress.element = 50
        callback.onProgress(50)
        if (it.state === ProcessState.ERROR) {
            throw Exception("上传失败")
        }
    }
}
