/*
 * Starts the age-change task once the upload step emits: the info argument is ignored and the URL
 * is read from the Ref, so imageUrl.element must already be set or !! throws.
 */
package com.module.imageeffect

import com.module.imageeffect.entity.TaskIdResult
import com.module.imageeffect.entity.UploadFileProgressInfo
import io.reactivex.ObservableSource
import kotlin.jvm.internal.Ref

internal class ImageEffectModuleAgeChanging2ImageResult1(
    val imageUrl: Ref.ObjectRef<String?>,
    val ageRange: Int,
    val aimodel: String,
    val watermark: String
) : (UploadFileProgressInfo) -> ObservableSource<out TaskIdResult?>? {
    override fun invoke(it: UploadFileProgressInfo): ObservableSource<out TaskIdResult?>? =
        ImageEffectModule.dewatermarkRepository.ageChangingToPic(imageUrl.element!!, ageRange, aimodel, watermark)
}
