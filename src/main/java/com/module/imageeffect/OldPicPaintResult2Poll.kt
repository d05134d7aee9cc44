/*
 * Ignores the tick count and fetches the result for the task id in the holder, read at each call
 * so it follows whatever value was stored there last.
 */
package com.module.imageeffect

import com.module.imageeffect.entity.ResultDataOss
import com.module.imageeffect.entity.TaskIdResult
import io.reactivex.ObservableSource
import kotlin.jvm.internal.Ref

internal class OldPicPaintResult2Poll(private val imageResult: Ref.ObjectRef<TaskIdResult>) :(Long)-> ObservableSource<out ResultDataOss> {
    override fun invoke(it: Long): ObservableSource<out ResultDataOss> {
        return ImageEffectModule.getResultAtOssRepository.getResult(imageResult.element.task_id)
    }

}
