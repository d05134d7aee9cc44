/*
 * Fetches the face-style result once per tick, ignoring the tick value; the task id comes from the
 * shared reference, which FaceStyleResultFlow fills before polling starts.
 */
package com.module.imageeffect

import com.module.imageeffect.entity.ResultDataOss
import com.module.imageeffect.entity.TaskIdResult
import io.reactivex.ObservableSource
import kotlin.jvm.internal.Ref

internal class FaceStylePoll(private val imageResult: Ref.ObjectRef<TaskIdResult>) : (Long) -> ObservableSource<out ResultDataOss> {
    override fun invoke(it: Long): ObservableSource<out ResultDataOss> {
        return ImageEffectModule.getResultAtOssRepository.getResult(imageResult.element.task_id)
    }
}
