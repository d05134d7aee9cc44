/*
 * Submits the task by passing the three shared url holders and the watermark to ageChanging. The
 * incoming upload info is ignored.
 */
package com.module.imageeffect

import com.module.imageeffect.entity.TaskIdResult
import com.module.imageeffect.entity.UploadFileProgressInfo

import io.reactivex.ObservableSource

import kotlin.jvm.internal.Ref

internal class VideoTaskSubmitter(
    private val faceUrl: Ref.ObjectRef<String>,
    private val backgroundUrl: Ref.ObjectRef<String>,
    private val musicUrl: Ref.ObjectRef<String>,
    private val watermark: String
) : (UploadFileProgressInfo) -> ObservableSource<out TaskIdResult> {
    /**
     * The holders are read only at this point, so the upload handlers must have run first. A
     * skipped background or music upload leaves whatever value that holder already had.
     */
    override fun invoke(it: UploadFileProgressInfo): ObservableSource<out TaskIdResult> =
        ImageEffectModule.dewatermarkRepository.ageChanging(
            faceUrl.element,
            backgroundUrl.element,
            musicUrl.element,
            watermark
        )
}
