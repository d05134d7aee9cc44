/*
 * Receives the created task, stores it for polling, resets progress to 20, throws on one code,
 * then returns a stream polling the result every four seconds until done.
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
 * @Description: 轮询结果
 */
internal class DynamicPhotoResultPoll(
        private val imageResult: Ref.ObjectRef<TaskIdResult>,
        private val progress: Ref.IntRef,
        private val callback: RequestCallback
) : (TaskIdResult) -> ObservableSource<out ResultDataOss?> {

    override fun invoke(it: TaskIdResult): ObservableSource<out ResultDataOss?> {
        imageResult.element = it
        progress.element = 20
        callback.onProgress(20)
        Log.e("ImageEffect", "imageResult: ${imageResult.element.code}")
        // Checked before polling starts, so this code fails the chain without any result request.
        if (imageResult.element.code == 100500) {
            throw Exception("服务器处理异常")
        }
        // Each tick reads the holder set above; the first fires immediately.
        return Observable.interval(0, 4000L, TimeUnit.MILLISECONDS)
                .flatMap(DynamicPhotoPollTask(imageResult)::invoke)
                .takeUntil(DynamicPhotoIsDone()::invoke)
    }

}
