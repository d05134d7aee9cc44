/*
 * Starts the parameterised painting task once the upload stage has emitted, calling aiPaintingPara
 * with the stored image URL and running the request on the io scheduler.
 */
package com.module.imageeffect

import com.module.imageeffect.entity.TaskIdResult
import com.module.imageeffect.entity.UploadFileProgressInfo
import io.reactivex.ObservableSource
import io.reactivex.schedulers.Schedulers
import kotlin.jvm.internal.Ref

internal class AiPaintingForParmResult3(private val paramExtra: String,
                                        private val imageUrl: Ref.ObjectRef<String>,
                                        private val isVip: Int,
                                        private val watermark: String) : Function1<UploadFileProgressInfo, ObservableSource<out TaskIdResult>> {
    /**
     * The emitted info is ignored and imageUrl.element is read at call time, so whichever stage
     * writes it must already have run.
     */
    override fun invoke(it: UploadFileProgressInfo): ObservableSource<out TaskIdResult> =
            ImageEffectModule.imageEffectRepository.aiPaintingPara(paramExtra, imageUrl.element, isVip, watermark)
                    .subscribeOn(Schedulers.io())
                    .observeOn(Schedulers.io())
}
