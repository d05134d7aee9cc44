/*
 * Turns a created task into a polling stream. It stores the task in the shared reference,
 * registers a tagged id and reports that id to the callback. It then requests the result every
 * 4000 ms, starting at once, until the tagged id is no longer registered or a response has
 * errorCode 0.
 */
package com.module.imageeffect

import com.module.imageeffect.callback.RequestCallback
import com.module.imageeffect.entity.ImageResult
import com.module.imageeffect.entity.ResultDataEntity
import io.reactivex.Observable
import io.reactivex.ObservableSource
import java.util.concurrent.TimeUnit
import kotlin.jvm.internal.Ref

/**
 * 获取结果并循环调取接口,继续下一步
 */
private class ImageEffectModuleAiPaintv2Result4(
    private val taskIdResult: Ref.ObjectRef<ImageResult>,
    private val tagTaskID: Ref.ObjectRef<String>,
    private val callback: RequestCallback,
    private val isCancel: Ref.BooleanRef
) :
    Function1<ImageResult, ObservableSource<out ResultDataEntity>?> {

    override fun invoke(it: ImageResult): ObservableSource<ResultDataEntity>? {
        taskIdResult.element = it
        // The tagged id, not the raw taskId, is what gets registered and checked for state later.
        tagTaskID.element = taskIdResult.element.data.taskId + "contorlNet"
        callback.onGetTaskIDSuccess(tagTaskID.element)
        if (tagTaskID.element.isNotEmpty()) {
            isCancel.element = true
            ImageEffectModule.addRequestTaskId(tagTaskID.element)
        }
        return Observable.interval(0, 4000, TimeUnit.MILLISECONDS)
            .flatMap {
                taskIdResult.element.data.taskId.run { ImageEffectModule.getResultAtRepository.getResult(this) }
            }
            .takeUntil {
                // The response that satisfies this check is still emitted before completion, so
                // subscribers see the final result.
                tagTaskID.element.run { ImageEffectModule.getReqTaskIdState(this).not() } || it.errorCode == 0
            }
    }
}
