/*
 * Stores the created task in a shared Ref, then polls that task's result immediately and every 4
 * seconds after that. Polling ends on success and fails on any unexpected code.
 */
package com.module.imageeffect

import com.module.imageeffect.entity.ResultDataOss
import com.module.imageeffect.entity.TaskIdResult
import io.reactivex.Observable
import io.reactivex.ObservableSource
import java.util.concurrent.TimeUnit
import kotlin.jvm.internal.Ref

// 艺术化像素：轮询任务结果
class PixlationResultPoller(private val taskIdResult: Ref.ObjectRef<TaskIdResult>) :
  (TaskIdResult) -> ObservableSource<out ResultDataOss> {
  override fun invoke(it: TaskIdResult): ObservableSource<out ResultDataOss> {
    // 保存合成任务id
    taskIdResult.element = it
    // 轮询完成合成任务
    return Observable.interval(0, 4000, TimeUnit.MILLISECONDS)
      .flatMap {
          ImageEffectModule.getResultAtOssRepository.getResult(taskIdResult.element.task_id)
      }
      .takeUntil {
        // takeUntil still emits the 10000 result before completing. 100602 keeps polling. Any
        // other code throws, which ends polling with an error.
        when (it.code) {
          100602 -> {
            false
          }
          10000 -> {
            true
          }
          else -> {
            throw Exception(ImageEffectModule.getTaskIdResultException(it.message, "合成失败"))
          }
        }
      }
  }
}
