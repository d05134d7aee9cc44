/*
 * Chains the audio upload after an earlier step. It ignores the incoming event and uploads the
 * fixed audio file as MP3, which returns a fresh stream of progress events.
 */
package com.module.imageeffect

import com.module.imageeffect.entity.FileType
import com.module.imageeffect.entity.UploadFileProgressInfo
import io.reactivex.ObservableSource
import java.io.File

internal class Wav2lipAudioUpload(
    private val audioFile: File
) : Function1<UploadFileProgressInfo, ObservableSource<out UploadFileProgressInfo>> {
    override fun invoke(it: UploadFileProgressInfo): ObservableSource<out UploadFileProgressInfo> {
        return ImageEffectModule.uploadFileRepository.uploadFile(audioFile, FileType.MP3)
    }

}
