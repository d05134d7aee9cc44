/*
 * Ignores the upload event and requests gender detection for every URL gathered in imageUriList,
 * emitting the task result to poll.
 */
package com.module.imageeffect

import com.module.imageeffect.entity.ImageResult
import com.module.imageeffect.entity.UploadFileProgressInfo
import io.reactivex.ObservableSource

internal class GetGenderTypeStart(
    private val imageUriList: ArrayList<String>
) : (UploadFileProgressInfo) -> ObservableSource<out ImageResult> {
    override fun invoke(it: UploadFileProgressInfo): ObservableSource<out ImageResult> {
        return ImageEffectModule.dewatermarkRepository.genderType(imageUriList)
    }
}
