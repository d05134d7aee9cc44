/*
 * Submits a text-to-voice task once an upload step has finished, as a step a reactive chain can
 * flatMap into. The upload info passed in is ignored, and the URL is read from the shared
 * reference when invoke runs, so an earlier step must fill it first.
 */
package com.module.imageeffect

import com.module.imageeffect.entity.TaskIdResult
import com.module.imageeffect.entity.UploadFileProgressInfo

import io.reactivex.ObservableSource

import kotlin.jvm.internal.Ref

/**
 * 上传完成后提交文字转语音任务
 */
internal class Text2VoiceResult7(
    private val text: String,
    private val rate: Float,
    private val imageUriList: Ref.ObjectRef<String>,
    private val changeLanguage: String,
    private val type: String
) : (UploadFileProgressInfo)->ObservableSource<out TaskIdResult> {
    override operator fun invoke(it: UploadFileProgressInfo)
    : ObservableSource<out TaskIdResult> {
        // Two fixed 1.0f values go in before the caller's rate, and imageUriList.element is read
        // here rather than at construction.
        return ImageEffectModule.dewatermarkRepository.text2Voice(
            text,
            1.0f,
            1.0f,
            rate,
            imageUriList.element, changeLanguage, type)
    }
}
