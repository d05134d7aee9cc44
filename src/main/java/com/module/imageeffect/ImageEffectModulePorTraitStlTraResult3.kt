/*
 * Handles each polled result: a video URL reports 100 and then success or failure by the URL
 * check; otherwise progress rises by 5 per poll while it is below 90.
 */
package com.module.imageeffect

import com.module.imageeffect.callback.RequestCallback
import com.module.imageeffect.entity.ResultDataOss
import kotlin.jvm.internal.Ref

internal class ImageEffectModulePorTraitStlTraResult3(
    val callback : RequestCallback,
    val progress : Ref.IntRef
): (ResultDataOss?) -> Unit {

    override fun invoke(oss: ResultDataOss?) {
        if (oss?.video_url != null){
            callback.onProgress(100)
            if (ImageEffectModule.checkResultUrl(oss.video_url)){
                callback.onTaskProcessSucceed(oss.video_url)
            }else{
                callback.onTaskProcessFailure("返回数据异常, 请更换素材再试!")
            }
        }else  if (progress.element < 90) {
            progress.element += 5
            callback.onProgress(progress.element)
        }
    }

}
