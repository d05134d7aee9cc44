/*
 * Reports each result through the callback: a non-null video URL sends 100 and then success or
 * failure by checkResultUrl; otherwise the IntRef progress, shared with other steps, rises by 5.
 */
package com.module.imageeffect

import com.module.imageeffect.callback.RequestCallback
import com.module.imageeffect.entity.ResultDataOss

import kotlin.jvm.internal.Ref.IntRef

class ResolutionChangeProgress(private val callback: RequestCallback,private val progress: IntRef): (ResultDataOss?) -> Unit {
    override fun invoke(it: ResultDataOss?) {
        val url = it?.video_url
        if (url != null) {
            callback.onProgress(100)
            if (ImageEffectModule.checkResultUrl(url)) {
                callback.onTaskProcessSucceed(url)
            } else {
                callback.onTaskProcessFailure("返回数据异常, 请更换素材再试!")
            }
        }else{
            // Caps progress at 90, so 85 becomes 90 and then stops rising.
            if (progress.element < 90) {
                progress.element += 5
                callback.onProgress(progress.element)
            }
        }
    }
}
