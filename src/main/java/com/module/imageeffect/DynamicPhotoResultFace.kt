/*
 * After the upload emits, starts the dynamic-photo request with the watermark, the shared face URL
 * and the chosen dynamic type.
 */
package com.module.imageeffect

import com.module.imageeffect.entity.TaskIdResult
import com.module.imageeffect.entity.UploadFileProgressInfo
import com.module.imageeffect.service.DynamicType
import io.reactivex.ObservableSource
import kotlin.jvm.internal.Ref

/**
 * @Description: 动态
 */
internal class DynamicPhotoResultFace(
        private val faceImageUrl: Ref.ObjectRef<String?>,
        private val dynamicType: DynamicType,
        private val watermark: String
) : (UploadFileProgressInfo) -> ObservableSource<out TaskIdResult?> {

    override fun invoke(it: UploadFileProgressInfo): ObservableSource<out TaskIdResult?> {
        // Read at call time, so an earlier step must have stored it; the emitted info is unused.
        return ImageEffectModule.dynamicPhotoGetDynamicType(watermark, faceImageUrl.element, dynamicType)
    }

}
