/*
 * Fetches the OSS result for the task_id currently in the shared reference. The interval tick
 * value is not used, so each poll repeats the same request.
 */
package com.module.imageeffect

import com.module.imageeffect.entity.TaskIdResult
import com.module.imageeffect.entity.ResultDataOss
import io.reactivex.ObservableSource
import kotlin.jvm.internal.Ref

/**
 * 获取结果并循环调取接口,继续下一步
 */
internal class ImageEffectModuleArtSignatureResult11(private val taskIdResult: Ref.ObjectRef<TaskIdResult>) : Function1<Long, ObservableSource<out ResultDataOss>?> {

    override fun invoke(it: Long): ObservableSource<out ResultDataOss>? {
        return ImageEffectModule.getResultAtOssRepository.getResult(taskIdResult.element.task_id)
    }
}
