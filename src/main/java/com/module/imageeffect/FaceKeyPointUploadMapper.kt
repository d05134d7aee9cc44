/*
 * After the image upload, starts the face key point task using the url stored by
 * FaceKeyPointProgress rather than the emitted item.
 */
package com.module.imageeffect

import com.module.imageeffect.entity.TaskIdResult
import com.module.imageeffect.entity.UploadFileProgressInfo
import io.reactivex.ObservableSource
import kotlin.jvm.internal.Ref

internal class FaceKeyPointUploadMapper(
    private val oilPaintImageUrl: Ref.ObjectRef<String>,
) : Function1<UploadFileProgressInfo, ObservableSource<out TaskIdResult>> {
    override fun invoke(it: UploadFileProgressInfo) =
        ImageEffectModule.imageEffectRepository.faceKeyPoint(oilPaintImageUrl.element)
}
