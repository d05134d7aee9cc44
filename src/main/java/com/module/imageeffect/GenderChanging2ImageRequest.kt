/*
 * Submits a gender-change request for the image URL held in the shared reference, together with
 * the gender type and watermark. The upload-info argument is ignored.
 */
package com.module.imageeffect

import com.module.imageeffect.entity.TaskIdResult
import com.module.imageeffect.entity.UploadFileProgressInfo
import com.module.imageeffect.service.GenderType
import io.reactivex.ObservableSource
import kotlin.jvm.internal.Ref

class GenderChanging2ImageRequest(
    private val imageUriList: Ref.ObjectRef<String>,
    private val genderType: GenderType,
    private val watermark: String
): (UploadFileProgressInfo) -> ObservableSource<out TaskIdResult> {
    override fun invoke(it: UploadFileProgressInfo): ObservableSource<out TaskIdResult> {
        // The reference is read when invoke runs, not at construction, so its element must already
        // hold the uploaded URL by then.
        return ImageEffectModule.dewatermarkRepository.genderChanging2Pic(imageUriList.element, genderType, watermark)
    }
}
