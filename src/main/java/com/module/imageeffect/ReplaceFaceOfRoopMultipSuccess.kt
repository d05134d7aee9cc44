/*
 * Handles each polled result of a multi-template face-replace task. It turns the result into
 * progress, success or failure callbacks while the task is still registered.
 */
package com.module.imageeffect

import com.module.imageeffect.callback.RequestCallback
import com.module.imageeffect.entity.ResultDataOss
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Ref

internal class ReplaceFaceOfRoopMultipSuccess(
    private val tagTaskID: Ref.ObjectRef<String>,
    private val callback: RequestCallback,
    private val progress: Ref.IntRef
) : Function1<ResultDataOss?, Unit> {
    override fun invoke(it: ResultDataOss?) {
        // Results that arrive after the tag has left the registry are dropped without any
        // callback.
        if (ImageEffectModule.getReqTaskIdState(tagTaskID.element)) {
            if (it?.video_url != null) {
                callback.onProgress(100)
                if (ImageEffectModule.checkResultUrl(it.video_url)) {
                    callback.onTaskProcessSucceed(it.video_url)
                } else {
                    callback.onTaskProcessFailure("返回数据异常, 请更换素材再试!")
                }
            } else {
                // A result without a video URL counts as pending and adds 5, up to a cap of 90.
                // From 85, one step gives 90, and progress then holds until the URL arrives.
                if (progress.element < 90) {
                    progress.element = progress.element + 5
                    callback.onProgress(progress.element)
                }
            }
        }
    }

}
