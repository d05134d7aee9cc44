/*
 * Reports one image-effect result to the callback. A non-empty image goes to
 * onTaskProcessSucceedBase64 after progress 100, and every other case ends in exactly one failure
 * call. The failure text is the result's message when present, otherwise a fixed fallback, always
 * passed through callbackExceptionDo. A null result has neither image nor message, so it gets the
 * fallback.
 */
package com.module.imageeffect

import com.module.imageeffect.callback.RequestCallback
import com.module.imageeffect.entity.ResultDataWithPictureEffects2

internal class OverexposureRepairResult1(private val callback: RequestCallback) :(ResultDataWithPictureEffects2?)-> Unit {
    override fun invoke(result: ResultDataWithPictureEffects2?) {
        if (result?.image != null){
            callback.onProgress(100)
            // An empty image still reports 100, then reports a failure.
            if (result.image.isNotEmpty()){
                callback.onTaskProcessSucceedBase64(result.image)
            } else {
                callback.onTaskProcessFailure(ImageEffectModule.callbackExceptionDo(result.message ?: "返回数据异常, 请更换素材再试!"))
            }
        } else {
            // A result with neither image nor message reports a generic failure.
            if (result?.message != null) {
                callback.onTaskProcessFailure(ImageEffectModule.callbackExceptionDo(result.message))
            } else {
                callback.onTaskProcessFailure(ImageEffectModule.callbackExceptionDo("返回数据异常, 请更换素材再试!"))
            }
        }
    }

}
