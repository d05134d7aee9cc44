/*
 * Handles each poll result of the cartoon-face image flow, but only while getReqTaskIdState holds
 * for the shared task ID: a video URL ends the task, and a missing URL advances the shared
 * progress counter.
 */
package com.module.imageeffect

import com.module.imageeffect.callback.RequestCallback
import com.module.imageeffect.entity.ResultDataOss
import kotlin.jvm.internal.Ref

class CartoonFaceImageNext(
    private val  tagTaskID: Ref.ObjectRef<String?>, private  val callback:RequestCallback,
    private val  progress:Ref.IntRef
) :
    Function1<ResultDataOss?, Unit> {
    override fun invoke(oss: ResultDataOss?) {
        if (ImageEffectModule.getReqTaskIdState(tagTaskID.element!!)) {
            if (oss?.video_url != null) {
              callback.onProgress(100)
                // Progress is set to 100 before the URL is checked, so a URL rejected by
                // checkResultUrl still reports 100 and then fails.
                if(ImageEffectModule.checkResultUrl(oss.video_url!!)){
                    callback.onTaskProcessSucceed(oss.video_url!!)
                }else{
                    callback.onTaskProcessFailure("返回数据异常, 请更换素材再试!")
                }
            } else {
                // Steps of 5 apply only below 90; starting from 35 the counter goes 40, 45 … 90
                // and then holds.
                if(progress.element<90){
                    val progressR = progress.element+5
                    progress.element = progressR
                   callback.onProgress(progressR)
                }

            }
        }
    }
}
