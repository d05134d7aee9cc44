/*
 * Reports each poll response: a result ends the task at 100 percent, succeeding only if the url
 * passes checkResultUrl, while an empty poll advances progress.
 */
package com.module.imageeffect

import com.module.imageeffect.callback.RequestCallback
import com.module.imageeffect.entity.ResultDataQuery
import kotlin.jvm.internal.Ref

internal class FaceKeyPointQueryProgress(
    private val callback: RequestCallback,
    private val progress: Ref.IntRef,
) : Function1<ResultDataQuery?, Unit> {
    override fun invoke(it: ResultDataQuery?) {
        if (it?.result != null) {
            callback.onProgress(100)
            if (ImageEffectModule.checkResultUrl(it.result)) {
                callback.onTaskProcessSucceed(it.result)
            } else {
                callback.onTaskProcessFailure("返回数据异常, 请更换素材再试!")
            }
        } else {
            // Adds 5 per empty poll but stops at 90: 85 becomes 90, then later empty polls report
            // nothing.
            if (progress.element < 90) {
                progress.element += 5
                callback.onProgress(progress.element)
            }
        }
    }
}
