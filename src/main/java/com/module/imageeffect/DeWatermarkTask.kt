/*
 * Ignores its input and starts the watermark-removal request with the image and mask URLs that the
 * upload steps stored in the shared refs, so both uploads must finish first.
 */
package com.module.imageeffect

import com.module.imageeffect.entity.TaskIdResult
import com.module.imageeffect.entity.UploadFileProgressInfo
import io.reactivex.ObservableSource
import kotlin.jvm.internal.Ref

internal class DeWatermarkTask(
    private val imageUrl: Ref.ObjectRef<String>,
    private val maskUrl: Ref.ObjectRef<String>
) : Function1<UploadFileProgressInfo, ObservableSource<out TaskIdResult>> {
    override fun invoke(it: UploadFileProgressInfo): ObservableSource<out TaskIdResult> {
        return ImageEffectModule.imageEffectRepository.dewaterMark(imageUrl.element, maskUrl.element)
    }
}
