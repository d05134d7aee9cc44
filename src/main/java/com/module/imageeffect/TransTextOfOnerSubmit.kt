/*
 * Once the upload step passes, submits the input text, source, target and the image URL read from
 * the shared ref. The upload step must have filled that ref first.
 */
package com.module.imageeffect

import com.module.imageeffect.entity.TaskIdResult
import com.module.imageeffect.entity.UploadFileProgressInfo
import io.reactivex.ObservableSource
import kotlin.jvm.internal.Ref

class TransTextOfOnerSubmit(
    private val inputContent: String,
    private val imageUrl: Ref.ObjectRef<String>,
    private val source: String,
    private val target: String,
) : (UploadFileProgressInfo) -> ObservableSource<out TaskIdResult> {
    override fun invoke(it: UploadFileProgressInfo): ObservableSource<out TaskIdResult> =
        ImageEffectModule.imageEffectRepository.transfor(inputContent, imageUrl.element, source, target)
}
