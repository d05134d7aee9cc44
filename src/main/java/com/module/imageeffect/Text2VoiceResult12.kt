/*
 * Starts the text-to-voice request after the upload step emits. It ignores the emitted value and
 * sends the captured text, volume, multiplie, rate, changeLanguage and type together with the URL
 * held in the shared ref.
 */
package com.module.imageeffect

import com.module.imageeffect.entity.TaskIdResult
import com.module.imageeffect.entity.UploadFileProgressInfo
import io.reactivex.ObservableSource
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref

internal class Text2VoiceResult12(
    private val text: String,
    private val volume: Float,
    private val multiplie: Float,
    private val rate: Float,
    private val imageUriList: Ref.ObjectRef<String>,
    private val changeLanguage: String,
    private val type: String
) : Lambda<ObservableSource<out TaskIdResult>>(1), Function1<UploadFileProgressInfo, ObservableSource<out TaskIdResult>> {
    /**
     * The ref is read when this runs, not when it is built, so the upload handler must already
     * have stored the URL.
     */
    override fun invoke(it: UploadFileProgressInfo): ObservableSource<out TaskIdResult> =
        ImageEffectModule.dewatermarkRepository.text2Voice(
            text,
            volume,
            multiplie,
            rate,
            imageUriList.element,
            changeLanguage,
            type
        )
}
