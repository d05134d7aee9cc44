/*
 * Requests portrait matting for the URL held in the shared ref and ignores the upload info
 * argument, so the ref must already hold the uploaded URL.
 */
package com.module.imageeffect

import com.module.imageeffect.entity.TaskIdResult
import com.module.imageeffect.entity.UploadFileProgressInfo
import io.reactivex.ObservableSource
import kotlin.jvm.internal.Ref

internal class PortraitSegmentationResult1(private val imageUrl: Ref.ObjectRef<String>) :
    Function1<UploadFileProgressInfo, ObservableSource<out TaskIdResult>> {
    override fun invoke(it: UploadFileProgressInfo): ObservableSource<out TaskIdResult> {
        return ImageEffectModule.imageEffectRepository.portaitMatting(imageUrl.element)
    }
}
