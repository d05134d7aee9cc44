/*
 * Starts the cartoon face video job on imageEffectRepository with the uploaded image url and the
 * watermark.
 */
package com.module.imageeffect

import com.module.imageeffect.entity.TaskIdResult
import com.module.imageeffect.entity.UploadFileProgressInfo
import io.reactivex.ObservableSource
import kotlin.jvm.internal.Ref

//请求接口
    internal class CartoonFace2VideoRequest(private val imageUrl: Ref.ObjectRef<String>,
                                           private val watermark: String) : (UploadFileProgressInfo) -> ObservableSource<out TaskIdResult> {
        /**
         * The upload info argument is not used. The url comes from the imageUrl ref, so the step
         * that fills it must run first.
         */
        override operator fun invoke(it: UploadFileProgressInfo): ObservableSource<out TaskIdResult> = ImageEffectModule.imageEffectRepository.cartoonFaceVideo(imageUrl.element, watermark
        )

}
