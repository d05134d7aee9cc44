/*
 * Polls the result service for one task every 4 seconds, starting at once, and ignores the
 * TaskIdResult that triggered it. Polling stops on code 10000 or once getReqTaskIdState turns
 * false.
 */
package com.module.imageeffect

import com.module.imageeffect.entity.ResultDataOss
import com.module.imageeffect.entity.TaskIdResult
import io.reactivex.Observable
import io.reactivex.ObservableSource
import java.util.concurrent.TimeUnit

/**
 * @功能描述: 按任务 ID 轮询结果
 */
internal class TaskIdPoller(
    private val taskId: String
) : (TaskIdResult) -> ObservableSource<out ResultDataOss> {
    override fun invoke(it: TaskIdResult): ObservableSource<out ResultDataOss> {
        return Observable.interval(0, 4000, TimeUnit.MILLISECONDS)
            .flatMap {
                ImageEffectModule.getResultAtOssRepository.getResult(taskId)
            }
            .takeUntil { result ->
                if (result.code != 10000 && result.code != 100602) {
                    throw Exception(ImageEffectModule.getTaskIdResultException(result.message, "生成失败"))
                }
                if (!ImageEffectModule.getReqTaskIdState(taskId)) {
                    true
                } else if (result.code == 10000) {
                    true
                } else false
            }
    }
}
