/*
 * Starts the oil painting task and ignores the incoming progress event.
 */
package com.module.imageeffect

import com.module.imageeffect.entity.TaskIdResult
import com.module.imageeffect.entity.UploadFileProgressInfo
import io.reactivex.ObservableSource
import kotlin.jvm.internal.Ref

internal class OilPaintTaskCreator(
    private val oilPaintImageUrl: Ref.ObjectRef<String>,
    private val audioUrl: Ref.ObjectRef<String>,
    private val watermark: String
) : (UploadFileProgressInfo) -> ObservableSource<out TaskIdResult> {
    override fun invoke(fileProgressInfo: UploadFileProgressInfo): ObservableSource<out TaskIdResult> {
        // The URLs are read from the holders at call time. With no audio uploaded, audioUrl passes
        // on whatever value the holder already had.
        return ImageEffectModule.imageEffectRepository.oilPainting(
            oilPaintImageUrl = oilPaintImageUrl.element,
            audioUrl = audioUrl.element,
            watermark
        )
    }

}
