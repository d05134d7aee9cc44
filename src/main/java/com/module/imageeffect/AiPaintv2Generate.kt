package com.module.imageeffect

import com.module.imageeffect.entity.ImageResult
import com.module.imageeffect.entity.UploadFileProgressInfo
import com.module.imageeffect.repository.GetNewUrlRepository
import io.reactivex.ObservableSource
import io.reactivex.schedulers.Schedulers
import kotlin.jvm.internal.Ref

/**
 * 提交 AI 绘画任务。
 */
internal class AiPaintv2Generate(
    private val pics: Ref.ObjectRef<ArrayList<String>?>,
    private val imageMaskUrl: Ref.ObjectRef<String?>,
    private val prompt: String,
    private val negative_prompt: String,
    private val model: String,
    private val sampling: String,
    private val count: Int,
    private val width: Int,
    private val height: Int,
    private val denoising_strength: Float,
    private val strict: Boolean,
    private val sr_rate: Int,
    private val resize_mode: Int,
    private val out_json: Boolean,
    private val out_zip: Boolean,
    private val watermark: String
) : (UploadFileProgressInfo) -> ObservableSource<out ImageResult> {
    /**
     * The incoming upload result is unused. The inputs are read from the shared refs, so pics and
     * imageMaskUrl must be filled by the earlier steps before this runs. Subscription and
     * downstream work both use the scheduler from Schedulers.io().
     */
    override fun invoke(t: UploadFileProgressInfo): ObservableSource<out ImageResult> {
        return GetNewUrlRepository.aiPaintv2(
            pics.element, imageMaskUrl.element, prompt, negative_prompt, model, sampling,
            count, width, height, denoising_strength, strict, sr_rate, resize_mode,
            out_json, out_zip, watermark
        )
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.io())
    }
}
