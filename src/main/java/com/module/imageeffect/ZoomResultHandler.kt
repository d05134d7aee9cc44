/*
 * Reports a zoom result to the callback. An image_url gives progress 100, then success or a
 * material error according to checkResultUrl. Otherwise a message is reported as a failure after
 * passing through callbackExceptionDo.
 */
package com.module.imageeffect

import com.module.imageeffect.callback.RequestCallback
import com.module.imageeffect.entity.ResultDataWithPictureEffects

internal class ZoomResultHandler(private val callback: RequestCallback) : (ResultDataWithPictureEffects?) -> Unit {
    override fun invoke(resultData: ResultDataWithPictureEffects?) {
        when {
            resultData?.image_url != null -> {
                callback.onProgress(100)
                if (ImageEffectModule.checkResultUrl(resultData.image_url)) {
                    callback.onTaskProcessSucceed(resultData.image_url)
                } else {
                    callback.onTaskProcessFailure("返回数据异常, 请更换素材再试!")
                }
            }
            // image_url is checked first and so wins over message. A null result, or one with
            // neither field, reports nothing.
            resultData?.message != null -> {
                callback.onTaskProcessFailure(ImageEffectModule.callbackExceptionDo(resultData.message))
            }
        }
    }
}
