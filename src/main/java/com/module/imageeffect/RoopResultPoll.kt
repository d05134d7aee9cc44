/*
 * Maps each timer tick to a result query for the task id stored in the shared reference.
 */
package com.module.imageeffect

import com.module.imageeffect.entity.ResultDataOss
import com.module.imageeffect.entity.TaskIdResult
import io.reactivex.ObservableSource
import kotlin.jvm.internal.Ref

/**
 换脸结果轮询, (延时由定时器控制.)
 参数: 获取到合成的 任务 id
 */
class RoopResultPoll(private val imageResult: Ref.ObjectRef<TaskIdResult>) :
    (Long) -> ObservableSource<out ResultDataOss> {

    /**
     * The tick is unused; the query keys on the raw task_id, not on the suffixed tag id.
     */
    override fun invoke(tick: Long): ObservableSource<out ResultDataOss> {

        // 获取 oss 信息
        return ImageEffectModule.getResultAtOssRepository.getResult(imageResult.element!!.task_id)

    }
}
