/*
 * When the upload stage ends, sends the media URL list built up by the upload handlers, along with
 * the is_sr, crop-align and watermark options, to imageEffectRepository.imageAnimate to get the
 * task id result; the incoming event itself is ignored.
 */
package com.module.imageeffect

import android.util.Log
import com.module.imageeffect.entity.TaskIdResult
import com.module.imageeffect.entity.UploadFileProgressInfo
import io.reactivex.ObservableSource

internal class ImageAnimateUploadMapper(val orignMediaUrl: ArrayList<String>, val is_sr: Int,
                                       val is_video_crop_align: Int, val watermark: String): (UploadFileProgressInfo) -> ObservableSource<out TaskIdResult> {
    override fun invoke(it: UploadFileProgressInfo): ObservableSource<out TaskIdResult> {
        Log.e("ImageEffect", "orignMediaUrl = "+orignMediaUrl.size)
        return ImageEffectModule.imageEffectRepository.imageAnimate(
            orignMediaUrl, is_sr, is_video_crop_align, watermark)
    }
}
