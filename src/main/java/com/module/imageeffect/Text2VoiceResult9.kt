/*
 * Turns each polled result into callback events. A result with a URL reports 100 and then success
 * or failure, depending on the URL check, and a result without one raises the shared progress.
 */
package com.module.imageeffect

import com.module.imageeffect.callback.RequestCallback
import com.module.imageeffect.entity.ResultDataOss

import kotlin.jvm.internal.Ref

internal class Text2VoiceResult9(
    private val callback: RequestCallback,
    private val progress: Ref.IntRef
) : (ResultDataOss?)->Unit {
    override operator fun invoke(oss : ResultDataOss?){
        if (oss?.video_url != null){
            callback.onProgress(100)
            if (ImageEffectModule.checkResultUrl(oss.video_url)){
                callback.onTaskProcessSucceed(oss.video_url)
            }else{
                callback.onTaskProcessFailure("返回数据异常, 请更换素材再试!")
            }
        }else{
            // Adds 5 only while below 90, so 85 becomes 90, and at 90 or above an empty result
            // reports nothing.
            if (progress.element < 90 ){
                progress.element += 5
                callback.onProgress(progress.element)
            }
        }
    }
}
