/*
 * Starts the lip-sync video task after an upload event. It reads the image and audio addresses
 * from shared references only at call time, so earlier steps must fill them first.
 */
package com.module.imageeffect

import com.module.imageeffect.entity.TaskIdResult
import com.module.imageeffect.entity.UploadFileProgressInfo
import io.reactivex.ObservableSource
import kotlin.jvm.internal.Ref

internal class Wav2lipVideoRequest(
    private val fileUrl: Ref.ObjectRef<String>,
    private val audioUrl: Ref.ObjectRef<String>,
    private val opensr: Int,
    private val useSpleeter: Boolean,
    private val watermark: String
) : Function1<UploadFileProgressInfo, ObservableSource<out TaskIdResult?>> {
    override fun invoke(it: UploadFileProgressInfo): ObservableSource<out TaskIdResult?> {
        // opensr, useSpleeter and watermark stay fixed for the life of this object.
        return ImageEffectModule.imageEffectRepository.video2lip(fileUrl.element, audioUrl.element, opensr, useSpleeter, watermark)
    }

}
