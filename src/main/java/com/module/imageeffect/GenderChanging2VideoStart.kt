/*
 * After the upload step, starts the gender-changing job on the uploaded image URL and emits its
 * task ID result.
 */
package com.module.imageeffect

import com.module.imageeffect.entity.TaskIdResult
import com.module.imageeffect.entity.UploadFileProgressInfo
import com.module.imageeffect.service.GenderType
import io.reactivex.ObservableSource
import kotlin.jvm.internal.Ref

internal class GenderChanging2VideoStart(
    private val imageUri: Ref.ObjectRef<String>,
    private val genderType: GenderType,
    private val watermark: String?
) : (UploadFileProgressInfo) -> ObservableSource<out TaskIdResult> {
    override fun invoke(it: UploadFileProgressInfo): ObservableSource<out TaskIdResult> {
        // imageUri must already hold the uploaded URL; a null watermark throws a
        // NullPointerException here, which fails the stream.
        return ImageEffectModule.dewatermarkRepository.genderChanging(
            imageUri.element, genderType, watermark!!
        )
    }
}
