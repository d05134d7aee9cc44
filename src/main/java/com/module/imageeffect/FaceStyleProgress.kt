/*
 * Handles each face-style poll result. A result with a video URL reports 100, then fails or
 * succeeds according to checkResultUrl, while any other result nudges the shared progress count.
 */
package com.module.imageeffect

import com.module.imageeffect.callback.RequestCallback
import com.module.imageeffect.entity.ResultDataOss
import kotlin.jvm.internal.Ref

internal class FaceStyleProgress(
    private val callback: RequestCallback,
    private val progress: Ref.IntRef
) : (ResultDataOss?) -> Unit {
    override fun invoke(it: ResultDataOss?) {
        if (it?.video_url != null) {
            callback.onProgress(100)
            if (!ImageEffectModule.checkResultUrl(it.video_url)) {
                callback.onTaskProcessFailure("返回数据异常, 请更换素材再试!")
                return
            }
            callback.onTaskProcessSucceed(it.video_url!!)
        } else {
            // Grows by 5 up to a cap of 90; starting from 30, twelve results without a URL bring
            // it to 90.
            if (progress.element < 90) {
                progress.element += 5
                callback.onProgress(progress.element)
            }
        }
    }
}
