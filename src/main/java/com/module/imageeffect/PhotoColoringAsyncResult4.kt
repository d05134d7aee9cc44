/*
 * Turns the task-id response of a submitted coloring job into a polling stream. It stores the
 * response and a tagged id in shared refs, registers the tag, reports the id and a progress of 20,
 * and then polls every 4 seconds until the stop check passes. PhotoColoringIntervalFlatMap and
 * PhotoColoringStopCheck read those refs, so the refs are filled before the interval starts.
 */
package com.module.imageeffect

import android.util.Log
import com.module.imageeffect.callback.RequestCallback
import com.module.imageeffect.entity.ResultDataOss
import com.module.imageeffect.entity.TaskIdResult
import io.reactivex.Observable
import io.reactivex.ObservableSource
import java.util.concurrent.TimeUnit
import kotlin.jvm.internal.Ref

/**
 * 轮询，获取结果
 * */
internal class PhotoColoringAsyncResult4(
    private val imageResult: Ref.ObjectRef<TaskIdResult>,
    private val tagTaskID: Ref.ObjectRef<String>,
    private val callback: RequestCallback,
    private val progress: Ref.IntRef
) : Function1<TaskIdResult, ObservableSource<out ResultDataOss>> {
    override fun invoke(it: TaskIdResult): ObservableSource<out ResultDataOss> {
        imageResult.element = it
        // The tag is the server task id with a fixed suffix appended, and the registry and
        // callbacks receive this tag rather than the raw id.
        tagTaskID.element = imageResult.element.task_id + "agepic"
        ImageEffectModule.addRequestTaskId(tagTaskID.element)

        callback.onGetTaskIDSuccess(tagTaskID.element)
        progress.element = 20
        callback.onProgress(progress.element)

        Log.e("zsp", "imageResult: ${imageResult.element.code}")

        // A response code of 100500 throws after the task id and progress 20 have already been
        // reported, so the chain ends with an error and polling never starts.
        if (imageResult.element.code == 100500) {
            throw Exception("服务器处理异常")
        }

        // An initial delay of 0 makes the first poll immediate, and later polls follow every 4000
        // ms.
        return Observable.interval(0, 4000, TimeUnit.MILLISECONDS)//表示4s执行一次轮训
            .flatMap { PhotoColoringIntervalFlatMap(imageResult)(it) }
            .takeUntil { PhotoColoringStopCheck(tagTaskID)(it) }
    }
}
