/*
 * Starts a resolution-change task for the uploaded image. It passes the scale, face-enhance
 * setting and watermark to the dewatermark repository and returns its task-id stream.
 */
package com.module.imageeffect

import com.module.imageeffect.entity.TaskIdResult
import com.module.imageeffect.entity.UploadFileProgressInfo
import com.module.imageeffect.service.ResoluteValue
import io.reactivex.ObservableSource
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Ref

internal class ResolutionChangeResult(
    private val faceImageUrl: Ref.ObjectRef<String>,
    private val scale: Float,
    private val face_enhance: ResoluteValue,
    private val watermark: String,
) :
    Function1<UploadFileProgressInfo, ObservableSource<out TaskIdResult>> {
    /**
     * The upload info is ignored. The URL comes from the holder that the upload step filled.
     */
    override fun invoke(it: UploadFileProgressInfo): ObservableSource<out TaskIdResult> {
        return ImageEffectModule.dewatermarkRepository.resolutionChange(
           faceImageUrl.element,scale, face_enhance, watermark
        )
    }

}
