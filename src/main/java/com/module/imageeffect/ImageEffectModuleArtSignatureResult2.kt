/*
 * Reports each polled signature response. A non-null video_url gives progress 100, then success
 * with the bare URL, or failure if the URL check rejects it.
 */
package com.module.imageeffect

import com.module.imageeffect.callback.RequestCallback
import com.module.imageeffect.entity.ResultDataOss
import kotlin.jvm.internal.Ref

/**
 * 根据任务结果来回调数据
 */
private class ImageEffectModuleArtSignatureResult2(
    private val callback: RequestCallback,
    private val progress: Ref.IntRef,
) :
    Function1<ResultDataOss?, Unit> {

    override fun invoke(it: ResultDataOss?) {
        val imgResult = it?.video_url
        if (imgResult != null) {
            callback.onProgress(100)
            if (ImageEffectModule.checkResultUrl(imgResult)) {
                callback.onTaskProcessSucceed(imgResult)
            } else {
                callback.onTaskProcessFailure("返回数据异常, 请更换素材再试!")
            }
        } else {
            // Steps by 10 while below 90; from 85 it reports 95 and then stops updating.
            if (progress.element < 90) {
                callback.onProgress((progress.element + 10).also { progress.element = it })
            }
        }
    }
}
