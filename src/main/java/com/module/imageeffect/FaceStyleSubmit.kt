/*
 * Submits the face-style transfer once an upload step emits, ignoring the upload info. Only the
 * image URL is read from a shared reference at call time, and a null there throws
 * NullPointerException and fails the stream; the other arguments are fixed at construction.
 */
package com.module.imageeffect

import com.module.imageeffect.entity.TaskIdResult
import com.module.imageeffect.entity.UploadFileProgressInfo
import io.reactivex.ObservableSource
import kotlin.jvm.internal.Ref

internal class FaceStyleSubmit(
    private val imageUrl: Ref.ObjectRef<String?>,
    private val tempImageUrl: String,
    private val aimodel: String,
    private val imageOrVideo: Boolean,
    private val watermark: String
) : (UploadFileProgressInfo) -> ObservableSource<out TaskIdResult> {
    override fun invoke(it: UploadFileProgressInfo): ObservableSource<out TaskIdResult> {
        return ImageEffectModule.dewatermarkRepository.faceStyleTransfer(
            imageUrl.element!!,
            tempImageUrl,
            aimodel,
            imageOrVideo,
            watermark
        )
    }
}
