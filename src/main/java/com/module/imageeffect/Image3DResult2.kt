/*
 * Handles audio upload progress: records a non-empty URL into the shared musicUrl holder, reports
 * 50 percent, then fails the stream if the upload state is ERROR.
 */
package com.module.imageeffect

import com.module.imageeffect.callback.RequestCallback
import com.module.imageeffect.entity.ProcessState
import com.module.imageeffect.entity.UploadFileProgressInfo

import kotlin.jvm.internal.Ref

class Image3DResult2(
    private val musicUrl: Ref.ObjectRef<String>,
    private val progress: Ref.IntRef,
    private val callback: RequestCallback) :
    (UploadFileProgressInfo) -> Unit {
    override fun invoke(it: UploadFileProgressInfo) {

        if (it.url != "") {
            musicUrl.element = it.url
        }
        progress.element = 50
        callback.onProgress(progress.element) //进度

        // Checked after progress is reported, so 50 is shown even for a failed upload.
        if (it.state == ProcessState.ERROR) {
            throw  Exception("上传失败")
        }
    }

}
