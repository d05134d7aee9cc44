/*
 * Handles an audio upload progress event by keeping any non-empty URL in the audioUrl holder. It
 * aborts the stream by throwing when the event's state is ERROR.
 */
package com.module.imageeffect

import com.module.imageeffect.entity.ProcessState
import com.module.imageeffect.entity.UploadFileProgressInfo
import kotlin.jvm.internal.Ref

internal class OilPaintAudioCheck(private val audioUrl: Ref.ObjectRef<String>) : (UploadFileProgressInfo) -> Unit {
    override fun invoke(fileProgressInfo: UploadFileProgressInfo) {
        if (fileProgressInfo.url.isNotEmpty()) {
            audioUrl.element = fileProgressInfo.url
        }
        if (fileProgressInfo.state == ProcessState.ERROR) {
            throw Exception("上传失败：" + fileProgressInfo.url)
        }
    }

}
