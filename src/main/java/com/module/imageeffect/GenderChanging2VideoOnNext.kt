/*
 * Handles each polled result only while the tag's state check holds: it delivers a finished URL,
 * or it creeps progress upward while the task is pending.
 */
package com.module.imageeffect

import com.module.imageeffect.callback.RequestCallback
import com.module.imageeffect.entity.ResultDataOss
import kotlin.jvm.internal.Ref

internal class GenderChanging2VideoOnNext(
    private val tagTaskID: Ref.ObjectRef<String>,
    private val callback: RequestCallback,
    private val progress: Ref.IntRef
) : (ResultDataOss?) -> Unit {
    override fun invoke(it: ResultDataOss?) {
        if (ImageEffectModule.getReqTaskIdState(tagTaskID.element)) {
            // A non-null video_url ends the task; progress goes to 100 before the URL is checked,
            // so a failure can follow 100.
            if (it?.video_url != null) {
                callback.onProgress(100)
                if (ImageEffectModule.checkResultUrl(it.video_url))
                    callback.onTaskProcessSucceed(it.video_url)
                else
                    callback.onTaskProcessFailure("返回数据异常, 请更换素材再试!")
            } else if (progress.element < 90) {
                progress.element += 5
                callback.onProgress(progress.element)
            }
        }
    }
}
