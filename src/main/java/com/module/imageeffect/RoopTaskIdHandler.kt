/*
 * Records the face-swap task id, derives a tag id from it, registers and reports that tag, and
 * returns a stream polling every 4 seconds until RoopResultFinished stops it.
 */
package com.module.imageeffect

import com.module.imageeffect.callback.RequestCallback
import com.module.imageeffect.entity.ResultDataOss
import com.module.imageeffect.entity.TaskIdResult
import io.reactivex.Observable
import io.reactivex.ObservableSource
import java.util.concurrent.TimeUnit
import kotlin.jvm.internal.Ref

/**
 换脸(合成融合)轮询
 参数: 获取到的任务 id
 */
class RoopTaskIdHandler(
    private val imageResult: Ref.ObjectRef<TaskIdResult>,
    private val tagTaskID: Ref.ObjectRef<String>,
    private val callback: RequestCallback
) : (TaskIdResult) -> ObservableSource<out ResultDataOss> {

    override fun invoke(taskIdResult: TaskIdResult): ObservableSource<out ResultDataOss> {

        // 记录任务 id 并开始轮询结果
        imageResult.element = taskIdResult
        // The tag appends "replaceFace" to task_id, so "abc" becomes "abcreplaceFace";
        // registration, callbacks and cancellation checks all use this tag.
        tagTaskID.element = imageResult.element!!.task_id + "replaceFace"
        ImageEffectModule.addRequestTaskId(tagTaskID.element!!)
        callback.onGetTaskIDSuccess(tagTaskID.element!!)

        // interval starts at 0 ms, so the first query goes out at once, after imageResult has been
        // set above.
        return Observable.interval(0, 4000, TimeUnit.MILLISECONDS)
            .flatMap(RoopResultPoll(imageResult)::invoke)
            .takeUntil(RoopResultFinished(tagTaskID)::invoke)

    }
}
