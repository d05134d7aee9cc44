/*
 * Stores the task-ID response, builds a tag from its task ID, registers the tag with
 * ImageEffectModule and reports it to the callback. It then returns a stream that polls at once
 * and every 4000 ms after, until the finish check built from the tag returns true.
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
 * 功能：拉取结果
 */
internal class ContorlNetPolling(
    private val taskIdResult: Ref.ObjectRef<ImageResult>,
    private val tagTaskID: Ref.ObjectRef<String>,
    private val isCancel: Ref.BooleanRef,
    private val callback: RequestCallback
) : Function1<ImageResult, ObservableSource<out ResultDataEntity>> {

    override fun invoke(it: ImageResult): ObservableSource<out ResultDataEntity> {
        taskIdResult.element = it
        // Setting isCancel below lets the error handler treat a later 上传失败 as a content rejection
        // once the tag is no longer active.
        tagTaskID.element = "${taskIdResult.element!!.data.taskId}contorlNet"
        if (tagTaskID.element.isNotEmpty()) {
            isCancel.element = true
            ImageEffectModule.addRequestTaskId(tagTaskID.element)
        }
        callback.onGetTaskIDSuccess(tagTaskID.element)
        return Observable.interval(0, 4000, TimeUnit.MILLISECONDS).flatMap(createPoller(taskIdResult)).takeUntil(createFinishCheck(tagTaskID)) //直到判断为true的时候停止轮询，完成请求
    }
}
