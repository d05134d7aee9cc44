/*
 * Submits the imageStretchRecovery request. The upload info argument is ignored and the URL is
 * read from the shared reference, so the upload handler must have stored it first.
 */
package com.module.imageeffect

import com.module.imageeffect.entity.TaskIdResult
import com.module.imageeffect.entity.UploadFileProgressInfo
import io.reactivex.ObservableSource
import kotlin.jvm.internal.Ref

internal class ImageDefoggingStart(private val oilPaintImageUrl: Ref.ObjectRef<String>) :
    Function1<UploadFileProgressInfo, ObservableSource<out TaskIdResult>> {
    override fun invoke(it: UploadFileProgressInfo): ObservableSource<out TaskIdResult> {
        return ImageEffectModule.imageEffectRepository.imageStretchRecovery(oilPaintImageUrl.element)
    }
}
