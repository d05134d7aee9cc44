/*
 * Records an upload result for the spleeter flow: saves the URL in the shared ObjectRef, sets and
 * reports progress 30, then throws if the state is ERROR or the code is not 10000.
 */
package com.module.imageeffect

import com.module.imageeffect.callback.SpleeterRequestCallback
import com.module.imageeffect.entity.ProcessState
import com.module.imageeffect.entity.UploadFileProgressInfo

import kotlin.jvm.internal.Ref.IntRef
import kotlin.jvm.internal.Ref.ObjectRef

class SpleeterUpload(private val imageUriList: ObjectRef<String?>, private val progress: IntRef, private val callback: SpleeterRequestCallback): (UploadFileProgressInfo) -> Unit {
    override fun invoke(t: UploadFileProgressInfo) {
        // Written before the checks, so a failed upload still overwrites the stored URL.
        imageUriList.element = t.url
        progress.element = 30
        callback.onProgress(progress.element)
        if(t.state == ProcessState.ERROR){
            throw Exception("上传失败")
        }
        if (t.code != 10000) {
            throw Exception("上传失败：${t.message}")
        }
    }
}
