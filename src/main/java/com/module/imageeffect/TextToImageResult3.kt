/*
 * Acts on each polled result only while the tagged task's state is still true. A result with a URL
 * reports 100 and then success or failure, depending on the URL check. Otherwise progress climbs
 * toward 99 but never reaches 100.
 */
package com.module.imageeffect

import com.module.imageeffect.callback.RequestCallback
import com.module.imageeffect.entity.ResultDataOss

import kotlin.jvm.internal.Ref

/**
 * 获取OSS返回
 */
internal class TextToImageResult3(
    private val tagTaskID: Ref.ObjectRef<String>,
    private val callback: RequestCallback,
    private val progress : Ref.IntRef
) : (ResultDataOss?)->Unit {
    override operator fun invoke(oss : ResultDataOss?){
        if (ImageEffectModule.getReqTaskIdState(tagTaskID.element)){
            if (oss?.video_url != null){
                callback.onProgress(100)
                if (ImageEffectModule.checkResultUrl(oss.video_url)){
                    callback.onTaskProcessSucceed(oss.video_url)
                }else{
                    callback.onTaskProcessFailure("返回数据异常, 请更换素材再试!")
                }
            }else{
                // Adds 3 while below 96 and then pins at 99. For example, 95 becomes 98, and every
                // later empty result reports 99.
                if (progress.element < 96){
                    progress.element += 3
                }else{
                    progress.element = 99
                }
                callback.onProgress(progress.element)
            }
        }

    }
}
