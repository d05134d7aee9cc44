/*
 * Turns an age-change result into RequestCallback calls: a returned image URL ends the task with
 * success or failure, and a message alone ends it with failure.
 */
package com.module.imageeffect

import com.module.imageeffect.callback.RequestCallback
import com.module.imageeffect.entity.ResultDataWithPictureEffects

internal class ImageEffectModuleAgeChangeResult1(
    val callback : RequestCallback
): (ResultDataWithPictureEffects?) -> Unit {

    override fun invoke(effects: ResultDataWithPictureEffects?) {
        if (effects?.image_url != null){
            // Progress hits 100 before the URL check, so a rejected URL still comes after a full
            // progress report.
            callback.onProgress(100)
            if (ImageEffectModule.checkResultUrl(effects.image_url)){
                callback.onTaskProcessSucceed(effects.image_url)
            }else{
                callback.onTaskProcessFailure("返回数据异常, 请更换素材再试!")
            }
        }else if (effects?.message != null){
            callback.onTaskProcessFailure(ImageEffectModule.callbackExceptionDo(effects.message))
        }
    }

}
