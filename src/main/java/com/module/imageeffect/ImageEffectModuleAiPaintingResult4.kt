/*
 * Receives the AI-painting task-ID response, stores it and a tagged ID in shared refs, and reports
 * the tag. It returns a stream that polls the OSS result repository for that task, starting at
 * once. The stream ends after the item for which ImageEffectModuleAiPaintingResult42's check
 * returns true.
 */
package com.module.imageeffect

import com.module.imageeffect.callback.RequestCallback
import com.module.imageeffect.entity.ResultDataOss
import com.module.imageeffect.entity.TaskIdResult
import io.reactivex.Observable
import io.reactivex.ObservableSource
import java.util.concurrent.TimeUnit
import kotlin.jvm.internal.Ref

internal class ImageEffectModuleAiPaintingResult4(
    private val taskIdResult: Ref.ObjectRef<TaskIdResult>,
    private val tagTaskID: Ref.ObjectRef<String>,
    private val callback: RequestCallback,
    private val isCancel: Ref.BooleanRef
) : Function1<TaskIdResult, ObservableSource<out ResultDataOss>> {
    override fun invoke(it: TaskIdResult): ObservableSource<out ResultDataOss> {
        taskIdResult.element = it
        tagTaskID.element = taskIdResult.element.task_id + "aiPainting"
        callback.onGetTaskIDSuccess(tagTaskID.element)
        // The tag always ends with aiPainting, so this check passes even when task_id is empty.
        // The cancel flag is set and the tag registered before polling starts.
        if (tagTaskID.element.isNotEmpty()) {
            isCancel.element = true
            ImageEffectModule.addRequestTaskId(tagTaskID.element)
        }
        // Poll for the result every 4 seconds until the task is done
        return Observable.interval(0, 4000, TimeUnit.MILLISECONDS)
            .flatMap(ImageEffectModuleAiPaintingResult41(taskIdResult)::invoke)
            .takeUntil(ImageEffectModuleAiPaintingResult42(tagTaskID)::invoke)
    }
}
