/*
 * Maps the upload-completion signal to the repair request. It ignores the info it receives and
 * passes the collected orignImageUrl list and every configured option to
 * imageEffectRepository.oldPhotoRepair, whose stream yields the TaskIdResult.
 */
package com.module.imageeffect

import com.module.imageeffect.entity.TaskIdResult
import com.module.imageeffect.entity.UploadFileProgressInfo
import io.reactivex.ObservableSource
import java.util.ArrayList

/**
 * 获取Task任务id
 */
internal class OldPhotoRepairResult4(
    private val orignImageUrl: ArrayList<String>,
    private val denoise: Boolean,
    private val denoiseIterate: Int,
    private val colorization: Boolean,
    private val colorizationIterate: Int,
    private val portraitEnhancement: Boolean,
    private val portraitEnhancementIterate: Int,
    private val colorEnhance: Boolean,
    private val colorEnhanceIterate: Int,
    private val beautifySkin: Boolean,
    private val beautifySkinIterate: Int,
    private val bodyReshaping: Boolean,
    private val bodyReshapingIterate: Int,
    private val faceEnhance: Int,
    private val scale: Float,
    private val watermark: String
) : Function1<UploadFileProgressInfo, ObservableSource<out TaskIdResult>> {

    override fun invoke(it: UploadFileProgressInfo): ObservableSource<out TaskIdResult> {
        // orignImageUrl is read at call time, so it holds whatever the upload step has added by
        // then. Many neighbouring arguments share a type, such as each Boolean switch and its
        // Iterate Int, so a swap between them still compiles. The order must match
        // oldPhotoRepair's parameters.
        return ImageEffectModule.imageEffectRepository.oldPhotoRepair(orignImageUrl, denoise, denoiseIterate, colorization, colorizationIterate, portraitEnhancement, portraitEnhancementIterate, colorEnhance, colorEnhanceIterate, beautifySkin, beautifySkinIterate, bodyReshaping, bodyReshapingIterate, faceEnhance, scale, watermark)
    }
}
