/*
 * Takes the newly created task, records it in shared Ref holders, registers a tagged task ID and
 * returns a polling stream for its result. The start time, the task result and the tagged ID are
 * written here and read by the other steps, so this must run before polling and before the success
 * or error handlers.
 */
package com.module.imageeffect

import com.module.imageeffect.callback.RequestCallback
import com.module.imageeffect.entity.ResultDataOss
import com.module.imageeffect.entity.TaskIdResult
import io.reactivex.Observable
import io.reactivex.ObservableSource
import java.util.concurrent.TimeUnit
import kotlin.jvm.internal.Ref

class CartoonFaceImageTaskId(
    private val time: Ref.LongRef, private  val imageResult:Ref.ObjectRef<TaskIdResult?>,
    private val  tagTaskID:Ref.ObjectRef<String?>, private val  callback:RequestCallback

) :
    Function1<TaskIdResult?, ObservableSource<out ResultDataOss?>> {
    override fun invoke(it: TaskIdResult?): ObservableSource<out ResultDataOss?> {
       time.element = System.currentTimeMillis()
       imageResult.element = it!!
       // The tag is the server task ID with a cartoonface suffix; this tagged form is what
       // getReqTaskIdState is checked against later.
       tagTaskID.element = imageResult.element!!.task_id + "cartoonface"
        ImageEffectModule.addRequestTaskId(tagTaskID.element!!)
        callback.onGetTaskIDSuccess(tagTaskID.element!!)
        // Poll the task result every 4 seconds until it is finished, fails or is cancelled
        return Observable.interval(0, 4000, TimeUnit.MILLISECONDS)
            .flatMap {
                // The interval has no initial delay, so the first request goes out at once and
                // later ones every 4 seconds; flatMap does not wait for earlier requests, so slow
                // replies can overlap.
                ImageEffectModule.getResultAtOssRepository.getResult(imageResult.element!!.task_id!!)
            }
            .takeUntil {
                // Any code other than 10000 or 100602 ends the stream with an error built by
                // getTaskIdResultException.
                if (it.code != 10000 && it.code != 100602) {
                    throw Exception(
                        ImageEffectModule.getTaskIdResultException(
                            it.message,
                            "生成失败"
                        )
                    )
                }
                // A false task state also ends polling with an error.
                if(!ImageEffectModule.getReqTaskIdState(tagTaskID.element.toString())){
                    throw Exception(
                        "任务取消")
                }
                // takeUntil emits this item and then completes once the code is 10000, while
                // 100602 keeps polling.
                it.code == 10000;

            }

    }

}
