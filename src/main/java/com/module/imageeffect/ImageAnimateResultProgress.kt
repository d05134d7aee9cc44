/*
 * Handles each polled result, but only while the task id is still tracked and full processing was
 * asked for. A result with a video URL ends the task with success or failure; a result without one
 * moves progress toward 99.
 */
package com.module.imageeffect

import com.module.imageeffect.callback.RequestCallback
import com.module.imageeffect.entity.ResultDataOss
import kotlin.jvm.internal.Ref

internal class ImageAnimateResultProgress(val tagTaskID: Ref.ObjectRef<String>, val onlyGetTaskid: Boolean, val callback: RequestCallback, val progress: Ref.IntRef): (ResultDataOss?) -> Unit{
    override fun invoke(it: ResultDataOss?) {
        if(ImageEffectModule.getReqTaskIdState(tagTaskID.element) && !onlyGetTaskid){
            if(it?.video_url != null){
                callback.onProgress(100)
                if(ImageEffectModule.checkResultUrl(it.video_url)){
                    callback.onTaskProcessSucceed(it.video_url)
                } else{
                    callback.onTaskProcessFailure("返回数据异常, 请更换素材再试!")
                }
            } else if(progress.element < 96){
                progress.element += 3
                callback.onProgress(progress.element)
            }
            else{
                progress.element = 99
                callback.onProgress(progress.element)
            }
        }
    }
}
