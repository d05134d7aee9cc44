/*
 * Starts the text-to-voice request after the upload step emits. It ignores the emitted value and
 * sends the URL from the shared ref, changeLanguage and voiceId converted to a string.
 */
package com.module.imageeffect

import com.module.imageeffect.entity.TaskIdResult
import com.module.imageeffect.entity.UploadFileProgressInfo
import io.reactivex.ObservableSource
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref

internal class Text2VoiceResult2(
    private val imageUriList: Ref.ObjectRef<String>,
    private val changeLanguage: String,
    private val voiceId: Int
) : Lambda<ObservableSource<out TaskIdResult>>(1), Function1<UploadFileProgressInfo, ObservableSource<out TaskIdResult>> {
    /**
     * The ref is read at call time, so the upload handler must have stored the URL first.
     */
    override fun invoke(it: UploadFileProgressInfo): ObservableSource<out TaskIdResult> =
        ImageEffectModule.dewatermarkRepository.text2Voice(imageUriList.element, changeLanguage, voiceId.toString())
}
