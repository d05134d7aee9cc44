/*
 * Turns each poll result into callback events: a result with a video URL reports 100 and is
 * checked before success, while one without it advances a shared estimated progress value.
 */
package com.module.imageeffect

import com.module.imageeffect.callback.RequestCallback
import com.module.imageeffect.entity.ResultDataEntity
import com.module.imageeffect.util.RandomUntil

import kotlin.jvm.internal.Ref

/**
 * 手写去除
 */
class HandWritingEraseSubscribe6(private val callback:RequestCallback,private val progress:Ref.IntRef) :
    (ResultDataEntity?) -> Unit {
    override fun invoke(it: ResultDataEntity?) {
        if (it?.data?.videoUrl != null) {
            callback.onProgress(100)
            //结果处理
            if (ImageEffectModule.checkResultUrl(it.data.videoUrl)) {
                callback.onTaskProcessSucceed(it.data.videoUrl)
            } else {
                callback.onTaskProcessFailure("返回数据异常, 请更换素材再试!")
            }
        } else {
            // Below 93 it grows by RandomUntil.getNum(3, 7); from 93 on it is pinned at 99, e.g.
            // 92 + 5 = 97, then 99 on the next empty poll.
            if (progress.element < 93) {
                progress.element += RandomUntil.getNum(3, 7)
            } else {
                progress.element = 99
            }
            callback.onProgress(progress.element)
        }
    }
}
