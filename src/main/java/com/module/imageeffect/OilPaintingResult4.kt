/*
 * Turns a task-id result into a polling stream. It stores the result in the shared ref, then
 * queries that task's result every 4000 ms, starting at once. It emits each response until one
 * carries a video_url or a code other than 100602.
 */
package com.module.imageeffect

import com.module.imageeffect.entity.ResultDataOss
import com.module.imageeffect.entity.TaskIdResult
import io.reactivex.Observable
import io.reactivex.ObservableSource
import java.util.concurrent.TimeUnit
import kotlin.jvm.internal.Ref

/**
 * 等待任务完成
 */
internal class OilPaintingResult4(private val imageResult: Ref.ObjectRef<TaskIdResult>) : Function1<TaskIdResult, ObservableSource<out ResultDataOss>> {

    override fun invoke(it: TaskIdResult): ObservableSource<out ResultDataOss> {
        imageResult.element = it
        return Observable.interval(0, 4000, TimeUnit.MILLISECONDS)
            .flatMap { _ ->
                ImageEffectModule.getResultAtOssRepository.getResult(imageResult.element.task_id)
            }.flatMap { r ->
                if (r.video_url == null && r.code != 100602) {
                    // A response with no video_url and any code except 100602 becomes an error
                    // carrying the server message, which ends the poll.
                    Observable.error<ResultDataOss>(Exception(ImageEffectModule.getTaskIdResultException(r.message, "生成失败")))
                } else {
                    Observable.just<ResultDataOss>(r)
                }
            }.takeUntil {
                return@takeUntil (it.video_url != null || it.code != 100602)
            }
    }
}
