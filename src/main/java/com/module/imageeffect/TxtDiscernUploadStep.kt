/*
 * Maps an upload progress report to the text-recognition request for the collected image urls.
 */
package com.module.imageeffect

import com.module.imageeffect.entity.ImageResult
import com.module.imageeffect.entity.UploadFileProgressInfo

import io.reactivex.ObservableSource

/**
 * Calls imageTxtDiscern with the uploaded image list.
 */
internal class TxtDiscernUploadStep(
    private val imageUriList: ArrayList<String>
) : Function1<UploadFileProgressInfo, ObservableSource<ImageResult>> {

    override fun invoke(pInfo: UploadFileProgressInfo): ObservableSource<ImageResult> {
        // pInfo is ignored. The request sends whatever imageUriList holds at call time.
        return ImageEffectModule.dewatermarkRepository.imageTxtDiscern(imageUriList)
    }
}
