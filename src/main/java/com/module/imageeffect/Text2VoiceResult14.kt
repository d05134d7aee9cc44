/*
 * Consumes each polled result. A non-null video_url reports 100 and then success or failure, as
 * checkResultUrl decides. Otherwise progress climbs by 5 per poll.
 */
package com.module.imageeffect

import com.module.imageeffect.callback.RequestCallback
import com.module.imageeffect.entity.ResultDataOss
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref

internal class Text2VoiceResult14(
    private val callback: RequestCallback,
    private val progress: Ref.IntRef
) : Lambda<Unit>(1), Function1<ResultDataOss?, Unit> {
    override fun invoke(oss: ResultDataOss?) {
        if (oss?.video_url != null) {
            callback.onProgress(100)
            if (ImageEffectModule.checkResultUrl(oss.video_url)) {
                callback.onTaskProcessSucceed(oss.video_url)
            } else {
                callback.onTaskProcessFailure("返回数据异常, 请更换素材再试!")
            }
        } else if (progress.element < 90) {
            progress.element += 5
            callback.onProgress(progress.element)
        }
    }
}
