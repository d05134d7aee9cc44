/*
 * Polls the hand-writing erase task every four seconds once a result arrives, keeps that result in
 * a shared holder, and ends on status 2 or errors on status -1.
 */
package com.module.imageeffect

import com.module.imageeffect.entity.ImageResult
import com.module.imageeffect.entity.ResultDataEntity

import io.reactivex.Observable
import io.reactivex.ObservableSource

import java.util.concurrent.TimeUnit

import kotlin.jvm.internal.Ref

/**
 * 手写去除
 */
class HandWritingEraseSubscribe5(private val imageResult:Ref.ObjectRef<ImageResult>,private val frameImageUrl:ArrayList<String>) :
    (ImageResult) -> ObservableSource<out ResultDataEntity> {
    override fun invoke(it: ImageResult): ObservableSource<out ResultDataEntity> {
        imageResult.element = it
        // Delay 0, so the first poll runs at once and then every 4000 ms; the same holder is
        // handed to handWritingErasePoll.
        return Observable.interval(0, 4000, TimeUnit.MILLISECONDS).flatMap(
            handWritingErasePoll(imageResult)
        ).takeUntil {
            when (it.data.status) {
                -1 -> {
                    // Any empty frame URL picks the size message; otherwise the generic failure is
                    // thrown, and either throw errors the stream.
                    for (t in frameImageUrl) {
                        if (t.isEmpty()) {
                            throw Exception("选择图片过大，请尽量保持在4M以内")
                        }
                    }
                    throw Exception("擦除失败")
                }

                // takeUntil passes this item on, then completes and stops further ticks; other
                // statuses keep polling.
                2 ->
                    //执行完成
                    true

                else -> false
            }
        }
    }
}
