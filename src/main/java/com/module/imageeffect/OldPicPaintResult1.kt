/*
 * Maps any upload progress value to the old-photo paint request observable from
 * dewatermarkRepository, reading the face image URL from its holder at call time and passing the
 * watermark unchanged.
 */
package com.module.imageeffect

import com.module.imageeffect.entity.TaskIdResult
import com.module.imageeffect.entity.UploadFileProgressInfo
import io.reactivex.ObservableSource
import kotlin.jvm.internal.Ref

internal class OldPicPaintResult1(private val faceImageUrl: Ref.ObjectRef<String>, private val watermark: String) :(UploadFileProgressInfo)-> ObservableSource<out TaskIdResult?> {
    override fun invoke(it: UploadFileProgressInfo): ObservableSource<out TaskIdResult?> {
        return ImageEffectModule.dewatermarkRepository.oldPicPaint(faceImageUrl.element, watermark)
    }
}
