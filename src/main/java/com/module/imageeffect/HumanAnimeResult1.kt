/*
 * Reports a picture-effect result to the callback: an image URL is validated before success is
 * reported, and otherwise only a present message becomes a failure.
 */
package com.module.imageeffect

import com.module.imageeffect.callback.RequestCallback
import com.module.imageeffect.entity.ResultDataWithPictureEffects

class HumanAnimeResult1(private val callback: RequestCallback) : (ResultDataWithPictureEffects?) -> Unit {
    override fun invoke(it: ResultDataWithPictureEffects?) {
        if (it?.image_url != null) {
            callback.onProgress(100)
            if (ImageEffectModule.checkResultUrl(it.image_url)) {
                callback.onTaskProcessSucceed(it.image_url)
            } else {
                callback.onTaskProcessFailure("返回数据异常, 请更换素材再试!")
            }
        } else {
            // With neither URL nor message, including a null result, no callback fires at all.
            it?.message?.let { it1 ->
                callback.onTaskProcessFailure(ImageEffectModule.callbackExceptionDo(it1))
            }
        }
    }
}
