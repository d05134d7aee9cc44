/*
 * Submits the text-to-video job once an upload event arrives, sending the image list and the voice
 * settings to the repository.
 */
package com.module.imageeffect

import com.module.imageeffect.entity.ImageResult
import com.module.imageeffect.entity.UploadFileProgressInfo

import io.reactivex.ObservableSource

internal class Text2VideoSubmitRequest(
    private val imageUriList: ArrayList<String>,
    private val voiceId: String,
    private val speechRate: Int,
    private val pitchRate: Int,
    private val varVolume: Int,
) :
    (UploadFileProgressInfo) -> ObservableSource<out ImageResult> {

    override fun invoke(it: UploadFileProgressInfo): ObservableSource<out ImageResult> {
        // The upload info is ignored, and the list is read at call time, so URLs added earlier are
        // included. Each number is sent as a decimal string, for example 50 as "50".
        return ImageEffectModule.dewatermarkRepository.text2Video(
            imageUriList,
            voiceId,
            speechRate.toString(),
            pitchRate.toString(),
            varVolume.toString()
        )
    }
}
