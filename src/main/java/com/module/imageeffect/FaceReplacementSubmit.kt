/*
 * Sends the face-replacement request once an upload step emits, ignoring the upload info itself.
 * All three URLs are read from shared references at call time, so earlier steps must fill them; a
 * null URL or watermark throws NullPointerException and fails the stream.
 */
package com.module.imageeffect

import com.module.imageeffect.entity.TaskIdResult
import com.module.imageeffect.entity.UploadFileProgressInfo
import io.reactivex.ObservableSource
import kotlin.jvm.internal.Ref

internal class FaceReplacementSubmit(
    private val faceImageUrl: Ref.ObjectRef<String?>,
    private val tplUrl: Ref.ObjectRef<String?>,
    private val audioUrl: Ref.ObjectRef<String?>,
    private val watermark: String?
) : (UploadFileProgressInfo) -> ObservableSource<out TaskIdResult> {
    override fun invoke(it: UploadFileProgressInfo): ObservableSource<out TaskIdResult> {
        return ImageEffectModule.dewatermarkRepository.faceReplacement(
            faceImageUrl.element!!,
            tplUrl.element!!,
            audioUrl.element!!,
            watermark!!
        )
    }
}
