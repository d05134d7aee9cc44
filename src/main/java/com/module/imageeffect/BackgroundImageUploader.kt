/*
 * Supplies the flatMap step that uploads an optional background photo. With a file, it hands the
 * file to the module's upload repository as a Photo. Without one, it emits a single placeholder so
 * the chain still moves on.
 */
package com.module.imageeffect

import com.module.imageeffect.entity.FileType
import com.module.imageeffect.entity.ProcessState
import com.module.imageeffect.entity.UploadFileProgressInfo

import io.reactivex.Observable
import io.reactivex.ObservableSource

import java.io.File

internal class BackgroundImageUploader(
    private val backgroundImage: File?
) : (UploadFileProgressInfo) -> ObservableSource<out UploadFileProgressInfo> {
    override fun invoke(it: UploadFileProgressInfo): ObservableSource<out UploadFileProgressInfo> {
        if (backgroundImage != null) {
            return ImageEffectModule.uploadFileRepository.uploadFile(
                backgroundImage,
                FileType.Photo
            )
        } else {
            // The placeholder has an empty url and IDLE state, so BackgroundUploadProgressHandler
            // keeps its previous background url and does not throw.
            return Observable.just(
                UploadFileProgressInfo(
                    0, 0, -1, "", ProcessState.IDLE, ""
                )
            )
        }
    }
}
