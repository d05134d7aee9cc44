/*
 * Turns a finished upload into the AI-painting request. Every generation setting is captured at
 * construction and passed in a fixed order to the repository's aiPainting call, which returns the
 * task-ID response. The image URL does not come from the upload event. It is read from the shared
 * ref when invoke runs, and ImageEffectModuleAiPaintingResult2 fills that ref from the upload's
 * url, so that step must run first.
 */
package com.module.imageeffect

import com.module.imageeffect.entity.TaskIdResult
import com.module.imageeffect.entity.UploadFileProgressInfo
import io.reactivex.schedulers.Schedulers
import io.reactivex.ObservableSource
import kotlin.jvm.internal.Ref

internal class ImageEffectModuleAiPaintingResult3(
    private val negative_prompt: String,
    private val models: String?,
    private val imageUrl: Ref.ObjectRef<String?>,
    private val controlnet_type: String,
    private val prompt: String,
    private val lora_models: String,
    private val models_version: String,
    private val sampling: String,
    private val imgCount: Int,
    private val imgWidth: Int,
    private val imgHight: Int,
    private val seed: String,
    private val steps: Int,
    private val scale: Float,
    private val sr_rate: Int,
    private val out_filelist: Boolean,
    private val out_zip: Boolean,
    private val is_vip: Int,
    private val watermark: String,
) : Function1<UploadFileProgressInfo, ObservableSource<out TaskIdResult?>> {
    override fun invoke(it: UploadFileProgressInfo): ObservableSource<out TaskIdResult?> {
        // Subscription and downstream delivery both stay on the IO scheduler, so any main-thread
        // work needs its own observeOn further down the chain.
        return ImageEffectModule.imageEffectRepository.aiPainting(
            negative_prompt,
            models,
            imageUrl.element,
            controlnet_type,
            prompt,
            lora_models,
            models_version,
            sampling,
            imgCount,
            imgWidth,
            imgHight,
            seed,
            steps,
            scale,
            sr_rate,
            out_filelist,
            out_zip,
            is_vip,
            watermark
        )
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.io())
    }
}
