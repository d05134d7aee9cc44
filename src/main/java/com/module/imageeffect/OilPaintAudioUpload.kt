/*
 * Maps an incoming progress event to the audio step by uploading the audio file as MP3 through the
 * module's upload repository.
 */
package com.module.imageeffect

import com.module.imageeffect.entity.FileType
import com.module.imageeffect.entity.ProcessState
import com.module.imageeffect.entity.UploadFileProgressInfo
import io.reactivex.Observable
import io.reactivex.ObservableSource
import java.io.File

internal class OilPaintAudioUpload(private val audioFile: File?) :
    (UploadFileProgressInfo) -> ObservableSource<out UploadFileProgressInfo> {
    override fun invoke(it: UploadFileProgressInfo): ObservableSource<out UploadFileProgressInfo> {
        return if (audioFile != null) {
            ImageEffectModule.uploadFileRepository.uploadFile(audioFile, FileType.MP3)
        } else {
            // With no audio file, one IDLE placeholder is emitted. Its empty URL leaves audioUrl
            // unchanged in OilPaintAudioCheck, and its state does not throw.
            Observable.just(UploadFileProgressInfo(0, 0, -1, "", ProcessState.IDLE, ""))
        }
    }
}
