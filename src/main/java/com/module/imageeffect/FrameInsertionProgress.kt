/*
 * Handles each poll result. A result with a video URL sets progress to 100, then reports success
 * or failure depending on ImageEffectModule.checkResultUrl. A result without one advances a shared
 * simulated progress value instead.
 */
package com.module.imageeffect

import com.module.imageeffect.callback.RequestCallback
import com.module.imageeffect.entity.ResultDataOss
import com.module.imageeffect.util.RandomUntil
import kotlin.jvm.internal.Ref

//间隔轮询成功回调
class FrameInsertionProgress(
    private val callback: RequestCallback,
    private val progress: Ref.IntRef):(ResultDataOss?) -> Unit{

    override fun invoke(it: ResultDataOss?) {
        val url = it?.video_url
        if (url != null) {
            callback.onProgress(100)
            if (ImageEffectModule.checkResultUrl(url)){
                callback.onTaskProcessSucceed(url)
            }else{
                callback.onTaskProcessFailure("返回数据异常, 请更换素材再试!")
            }
        }else{
            // Below 93, progress grows by RandomUntil.getNum(3, 7). For example, 90 plus 5 gives
            // 95, and the next empty poll sets it to 99, where it then stays.
            if (progress.element < 93){
                progress.element += RandomUntil.getNum(3, 7)
            }else{
                progress.element = 99
            }

            callback.onProgress(progress.element)
        }
    }
}
