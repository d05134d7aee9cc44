package com.module.imageeffect

import com.module.imageeffect.callback.RequestCallback
import com.module.imageeffect.entity.ResultDataQuery

import kotlin.jvm.internal.Ref

/**
 * Advances progress in steps of 5 up to 90 until a result is present, then validates it and fires the callback.
 */
internal class StretchRecoveryProgressCallback(
    private val callback: RequestCallback,
    private val progress: Ref.IntRef
) : Function1<ResultDataQuery?, Unit> {

    override fun invoke(query: ResultDataQuery?) {
        // A non-null result is final, so progress jumps to 100 before the URL is checked.
        if (query?.result != null) {
            callback.onProgress(100)
            if (ImageEffectModule.checkResultUrl(query.result)) {
                callback.onTaskProcessSucceed(query.result)
            } else {
                callback.onTaskProcessFailure("返回数据异常, 请更换素材再试!")
            }
        } else if (progress.element < 90) {
            progress.element += 5
            callback.onProgress(progress.element)
        }
    }
}
