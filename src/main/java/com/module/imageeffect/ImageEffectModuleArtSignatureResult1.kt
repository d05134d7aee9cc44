/*
 * Maps a created signature task to a stream that fetches its result by task_id every 4000 ms,
 * starting at once, and completes after the first response the completion check accepts. A throw
 * from that check ends the stream with an error.
 */
package com.module.imageeffect

import com.module.imageeffect.entity.ResultDataOss
import com.module.imageeffect.entity.TaskIdResult
import io.reactivex.Observable
import io.reactivex.ObservableSource
import java.util.concurrent.TimeUnit
import kotlin.jvm.internal.Ref

/**
 * 获取当前对象并循环调取接口,继续下一步
 */
private class ImageEffectModuleArtSignatureResult1(private val taskIdResult: Ref.ObjectRef<TaskIdResult>) :
    Function1<TaskIdResult, ObservableSource<out ResultDataOss>?> {
    override fun invoke(it: TaskIdResult): ObservableSource<out ResultDataOss>? {
        taskIdResult.element = it
        val fetchResult = ImageEffectModuleArtSignatureResult11(taskIdResult)
        return Observable.interval(
            0,
            4000,
            TimeUnit.MILLISECONDS
        )
            .flatMap { fetchResult(it) }
            .takeUntil { (ImageEffectModuleArtSignatureResult12).invoke(it) }
    }
}
