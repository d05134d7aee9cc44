/*
 * Starts the ContorlNet generation once the upload step emits. The upload info argument is
 * ignored. The shared URL list and the fixed prompt, model type, count, language, scale, srRate,
 * output flags and watermark go to GetNewUrlRepository.contorlNetOrig.
 */
package com.module.imageeffect

import com.module.imageeffect.entity.ImageResult
import com.module.imageeffect.entity.UploadFileProgressInfo
import com.module.imageeffect.repository.GetNewUrlRepository
import com.module.imageeffect.service.ContorlNetModelType

import io.reactivex.ObservableSource
import io.reactivex.schedulers.Schedulers

import java.util.ArrayList

import kotlin.jvm.internal.Ref

internal class ContorlNetOrigRequest(
    private val pics: Ref.ObjectRef<ArrayList<String>>,
    private val prompt: String,
    private val useType: ContorlNetModelType,
    private val count: Int,
    private val language: String,
    private val scale: Float,
    private val srRate: Int,
    private val outJson: Boolean,
    private val outZip: Boolean,
    private val watermark: String
) : (UploadFileProgressInfo) -> ObservableSource<out ImageResult> {
    /**
     * The list is read from the ref at call time rather than at construction, so URLs added by the
     * upload step are included; subscription and downstream work both run on the io scheduler.
     */
    override fun invoke(it1: UploadFileProgressInfo): ObservableSource<out ImageResult> =
        GetNewUrlRepository.contorlNetOrig(
            pics.element,
            prompt,
            useType,
            count,
            language,
            scale,
            srRate,
            outJson,
            outZip,
            watermark
        ).subscribeOn(Schedulers.io())
        .observeOn(Schedulers.io())
}
