/*
 * Runs after the image uploads: it saves the shared picture list, then uploads the audio file as
 * MP3, or emits one placeholder when there is no file so the chain still continues.
 */
package com.module.imageeffect

import com.module.imageeffect.entity.FileType
import com.module.imageeffect.entity.PicUploadEntity
import com.module.imageeffect.entity.ProcessState
import com.module.imageeffect.entity.UploadFileProgressInfo
import com.module.imageeffect.util.EffectSpUtils
import io.reactivex.Observable
import io.reactivex.ObservableSource
import java.io.File
import kotlin.jvm.internal.Ref

internal class FaceReplacementAudioUpload(
    private val bitmapSh: Ref.ObjectRef<ArrayList<PicUploadEntity>>,
    private val audioFile: File?,
) : Function1<UploadFileProgressInfo, ObservableSource<out UploadFileProgressInfo>> {
    override fun invoke(it: UploadFileProgressInfo): ObservableSource<out UploadFileProgressInfo> {
        // Saved before the audio upload starts, whether or not there is audio.
        EffectSpUtils.putList(ImageEffectModule.context!!, ImageEffectModule.TEXT_TO_BITMAP_LIST, bitmapSh.element)
        return if (audioFile != null) {
            ImageEffectModule.uploadFileRepository.uploadFile(audioFile, FileType.MP3)
        } else {
            // The placeholder has IDLE state, code -1 and an empty url, which
            // FaceReplacementAudioProgress neither rejects nor stores.
            Observable.just(
                UploadFileProgressInfo(
                    progress = 0,
                    index = 0,
                    code = -1,
                    url = "",
                    state = ProcessState.IDLE
                )
            )
        }
    }
}
