/*
 * Handles a single picture-effect result. An image URL sets progress to 100, then reports success
 * or failure depending on ImageEffectModule.checkResultUrl.
 */
package com.module.imageeffect

import com.module.imageeffect.callback.RequestCallback
import com.module.imageeffect.entity.ResultDataWithPictureEffects

//性别模式 结果处理
class GenderChangeSuccess(
    private val callback: RequestCallback):(ResultDataWithPictureEffects?) -> Unit {
    override fun invoke(it: ResultDataWithPictureEffects?) {
        val url = it?.image_url
        if (url != null) {
            callback.onProgress(100)
            if (ImageEffectModule.checkResultUrl(url)){
                callback.onTaskProcessSucceed(url)
            }else{
                callback.onTaskProcessFailure("返回数据异常, 请更换素材再试!")
            }
        }else{
            // Without a URL, the result's message is reported as a failure. If the message is also
            // null, or the result itself is null, the callback gets nothing.
            val mgs = it?.message
            if (mgs!= null){
                callback.onTaskProcessFailure(ImageEffectModule.callbackExceptionDo(mgs))
            }
        }
    }
}
