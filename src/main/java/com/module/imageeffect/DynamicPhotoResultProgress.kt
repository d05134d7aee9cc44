/*
 * Turns each poll result into callback events: a video URL means completion, otherwise the shared
 * progress creeps upward.
 */
package com.module.imageeffect

import com.module.imageeffect.callback.RequestCallback
import com.module.imageeffect.entity.ResultDataOss
import kotlin.jvm.internal.Ref

/**
 * @Description: 生成进度
 */
internal class DynamicPhotoResultProgress(
        private val callback: RequestCallback,
        private val progress: Ref.IntRef
) : (ResultDataOss?) -> Unit {

    override fun invoke(oss: ResultDataOss?) {
        val url: String? = oss?.video_url
        // A URL reports 100 before success or failure, per the URL check.
        if (url != null) {
            callback.onProgress(100)
            if (ImageEffectModule.checkResultUrl(url)) {
                callback.onTaskProcessSucceed(url)
            } else {
                callback.onTaskProcessFailure("返回数据异常, 请更换素材再试!")
            }
        } else {
            // Steps by 5 capped at 90: 85 becomes 90, then reports stop.
            if (progress.element < 90) {
                progress.element += 5
                callback.onProgress(progress.element)
            }
        }
    }

}
