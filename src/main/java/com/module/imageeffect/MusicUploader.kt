/*
 * Supplies the flatMap step that uploads optional music as MP3 through the module's upload
 * repository. When no file is given, it emits one placeholder info so the chain continues.
 */
package com.module.imageeffect

import com.module.imageeffect.entity.FileType
import com.module.imageeffect.entity.ProcessState
import com.module.imageeffect.entity.UploadFileProgressInfo

import io.reactivex.Observable
import io.reactivex.ObservableSource

import java.io.File

internal class MusicUploader(private val music: File?) : (UploadFileProgressInfo) -> ObservableSource<out UploadFileProgressInfo> {
    override fun invoke(it: UploadFileProgressInfo): ObservableSource<out UploadFileProgressInfo> {
        if (music != null) {
            return ImageEffectModule.uploadFileRepository.uploadFile(
                music,
                FileType.MP3
            )
        } else {
            // The empty url and IDLE state let MusicUploadProgressHandler keep the prior music url
            // without throwing.
            return Observable.just(
                UploadFileProgressInfo(
                    0, 0, -1, "", ProcessState.IDLE, ""
                )
            )
        }
    }
}
