/*
 * Ignores the upload info it receives and starts a face merge with the face image URL read from
 * the shared ObjectRef at call time, plus the fixed template video URL and watermark.
 */
package com.module.imageeffect

import com.module.imageeffect.entity.TaskIdResult
import com.module.imageeffect.entity.UploadFileProgressInfo

import io.reactivex.ObservableSource

import kotlin.jvm.internal.Ref.ObjectRef

class SimSwapMerge(private val faceImageUrl: ObjectRef<String>, private val templateVideoUrl: String, private val watermark: String):
    (UploadFileProgressInfo) -> ObservableSource<out TaskIdResult?> {
    override fun invoke(it: UploadFileProgressInfo): ObservableSource<out TaskIdResult?> {
        return ImageEffectModule.imageEffectRepository.mergeFace(
            faceImageUrl.element,
            templateVideoUrl,
            watermark
        )
    }
}
