/*
 * Starts polling once a task ID arrives. The ID is stored in the Ref before the interval starts,
 * because each tick's query reads it from there. The first query fires at once, and polling ends
 * on a result that ImageEffectModulePorTraitStlTraResult22 accepts or rejects.
 */
package com.module.imageeffect

import com.module.imageeffect.entity.ResultDataOss
import com.module.imageeffect.entity.TaskIdResult
import io.reactivex.Observable
import io.reactivex.ObservableSource
import java.util.concurrent.TimeUnit
import kotlin.jvm.internal.Ref

/**
 * 记录任务结果, 每4秒轮询一次生成结果直到完成
 */
internal class ImageEffectModulePorTraitStlTraResult2(val taskIdResult : Ref.ObjectRef<TaskIdResult?>
): (TaskIdResult) -> ObservableSource<out ResultDataOss?> {
    override fun invoke(it: TaskIdResult): ObservableSource<out ResultDataOss?> {
        taskIdResult.element = it
        return Observable.interval(0, 4000, TimeUnit.MILLISECONDS)
            .flatMap(ImageEffectModulePorTraitStlTraResult21(taskIdResult)::invoke)
            .takeUntil(ImageEffectModulePorTraitStlTraResult22::invoke)
    }

}
