/*
 * Handles each polled result. A result with a video URL sets progress to 100 and reports success
 * or failure according to ImageEffectModule.checkResultUrl; a result without one advances the
 * shared progress counter.
 */
package com.module.imageeffect

import com.module.imageeffect.callback.RequestCallback
import com.module.imageeffect.entity.ResultDataOss
import kotlin.jvm.internal.Ref

internal class Image3DProgressHandler(val callback: RequestCallback, val progress: Ref.IntRef): (ResultDataOss?) -> Unit{
    override fun invoke(it: ResultDataOss?) {
        if(it?.video_url != null){
            callback.onProgress(100)
            if(ImageEffectModule.checkResultUrl(it.video_url)){
                callback.onTaskProcessSucceed(it.video_url)
            } else{
                callback.onTaskProcessFailure("返回数据异常, 请更换素材再试!")
            }
        }else if(progress.element < 90){
            progress.element += 5
            callback.onProgress(progress.element)
        }
    }
}
