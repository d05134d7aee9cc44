/*
 * Handles each polled result. A video_url sets progress to 100 and ends in success or failure
 * depending on checkResultUrl. Otherwise the shared progress rises by 5 per empty poll while it is
 * below 90, so from 0 it stops at 90.
 */
package com.module.imageeffect

import com.module.imageeffect.callback.RequestCallback
import com.module.imageeffect.entity.ResultDataOss
import kotlin.jvm.internal.Ref

/**
 * 返回处理数据
 */
internal class OilPaintingResult5(
    private val callback: RequestCallback,
    private val progress: Ref.IntRef
) : Function1<ResultDataOss?, Unit> {

    override fun invoke(oss: ResultDataOss?) {
        if (oss?.video_url != null) {
            callback.onProgress(100)
            if (ImageEffectModule.checkResultUrl(oss.video_url)) callback.onTaskProcessSucceed(oss.video_url)
            else callback.onTaskProcessFailure("返回数据异常, 请更换素材再试!")
        } else if (progress.element < 90) {
            progress.element += 5
            callback.onProgress(progress.element)
        }
    }
}
