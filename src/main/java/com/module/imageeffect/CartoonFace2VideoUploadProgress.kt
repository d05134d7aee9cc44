/*
 * Handles the upload result for the video path. It stores the url for the request step, reports 30
 * percent, and fails on an error state or a non-10000 code.
 */
package com.module.imageeffect

import com.module.imageeffect.callback.RequestCallback
import com.module.imageeffect.entity.ProcessState
import com.module.imageeffect.entity.UploadFileProgressInfo
import kotlin.jvm.internal.Ref

//动漫
//上传进度回调
    internal class CartoonFace2VideoUploadProgress(private val imageUrl: Ref.ObjectRef<String>,
                                                   private val progress:Ref.IntRef,
                                                   private val callback:RequestCallback) : (UploadFileProgressInfo) -> Unit {
        override operator fun invoke(it: UploadFileProgressInfo): Unit {
            imageUrl.element = it.url
            // The progress of 30 is reported before the checks below, so a failed upload still
            // shows 30 before the exception.
            progress.element = 30
            callback.onProgress(progress.element)//上传成功的进度
            if (it.state==ProcessState.ERROR){
                throw Exception("上传失败")
            }
            // A non-10000 code fails with the server message appended; no picture record is saved
            // on this path.
            if (it.code != 10000) {
                throw Exception("上传失败：" + it.message)
            }
        }

}
