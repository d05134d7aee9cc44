/*
 * After an upload emits, requests a face merge of the shared face URL with the fixed template
 * video URL.
 */
package com.module.imageeffect

import com.module.imageeffect.entity.TaskIdResult
import com.module.imageeffect.entity.UploadFileProgressInfo
import io.reactivex.ObservableSource
import kotlin.jvm.internal.Ref

/**
 * @Description: 换脸
 */
internal class DouPaiResultFace(
        private val faceImageUrl: Ref.ObjectRef<String>,
        private val templateVideoUrl: String
) : (UploadFileProgressInfo) -> ObservableSource<out TaskIdResult?> {

    override fun invoke(it: UploadFileProgressInfo): ObservableSource<out TaskIdResult?> {
        // Read at call time; an earlier step must have filled it.
        return ImageEffectModule.imageEffectRepository.mergeFace(faceImageUrl.element, templateVideoUrl)
    }

}
