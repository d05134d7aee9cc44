/*
 * Handles each polled photo-clear result and is silent once the tag is inactive. Without a video
 * URL it adds 5 to the shared progress while it is below 90, so 85 becomes 90 and stays there.
 * With a URL it reports 100, then success or failure by the URL check.
 */
package com.module.imageeffect

import com.module.imageeffect.callback.RequestCallback
import com.module.imageeffect.entity.ResultDataOss
import kotlin.jvm.internal.Ref

internal class PhotoClearAsyncResult2(
    private val tagTaskID: Ref.ObjectRef<String>, private val callback: RequestCallback, private val progress: Ref.IntRef
) :(ResultDataOss?)-> Unit {
    override fun invoke(oss: ResultDataOss?) {
        if (!ImageEffectModule.getReqTaskIdState(tagTaskID.element)) {
            return
        }
        if (oss?.video_url == null) {
            if (progress.element < 90) {
                progress.element += 5
                callback.onProgress(progress.element)
            }
        } else {
            callback.onProgress(100)
            val isCheckUrl = ImageEffectModule.checkResultUrl(oss.video_url)
            if (isCheckUrl) {
                callback.onTaskProcessSucceed(oss.video_url)
            } else {
                callback.onTaskProcessFailure("返回数据异常, 请更换素材再试!")
            }
        }
    }

}
