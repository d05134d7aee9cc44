/*
 * Takes the created merge task, registers a tagged id for it and polls the result service every 4
 * seconds until the task finishes, fails or is cancelled. The tag is shared with the success and
 * failure handlers, which check it against the module's registry before reporting. The first poll
 * fires at once.
 */
package com.module.imageeffect

import com.module.imageeffect.callback.RequestCallback
import com.module.imageeffect.entity.ResultDataOss
import com.module.imageeffect.entity.TaskIdResult
import io.reactivex.Observable
import io.reactivex.ObservableSource
import java.util.concurrent.TimeUnit
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Ref

internal class ReplaceFaceOfRoopMultipTask(
    private val imageResult: Ref.ObjectRef<TaskIdResult?>,
    private val tagTaskID: Ref.ObjectRef<String>,
    private val callback: RequestCallback
) : Function1<TaskIdResult, ObservableSource<out ResultDataOss>> {
    override fun invoke(it: TaskIdResult): ObservableSource<out ResultDataOss> {
        imageResult.element = it
        // The tag appends a suffix to the server id, so "abc" becomes "abcreplaceFace". Polling
        // itself still queries with the bare task_id.
        tagTaskID.element = imageResult.element!!.task_id + "replaceFace"
        ImageEffectModule.addRequestTaskId(tagTaskID.element)
        callback.onGetTaskIDSuccess(tagTaskID.element)
        //每4秒查询一次结果, 直到返回10000
        return Observable.interval(0, 4000, TimeUnit.MILLISECONDS)
            .flatMap {
                return@flatMap ImageEffectModule.getResultAtOssRepository.getResult(imageResult.element!!.task_id)
            }.takeUntil { resultDataOss ->
                when (resultDataOss.code) {
                    // Code 10000 ends polling and 100602 keeps it going. Any other code throws,
                    // and RxJava turns that into an error for the whole stream.
                    10000, 100602 -> {

                    }

                    else -> {
                        throw Exception(
                            ImageEffectModule.getTaskIdResultException(
                                resultDataOss.message,
                                "生成失败"
                            )
                        )
                    }
                }
                // The tag is checked on every result, so removing it from the registry stops
                // polling at the next tick with a cancellation error.
                if (ImageEffectModule.getReqTaskIdState(tagTaskID.element).not()) {
                    throw Exception("任务取消")
                }
                return@takeUntil resultDataOss.code == 10000
            }

    }

}
