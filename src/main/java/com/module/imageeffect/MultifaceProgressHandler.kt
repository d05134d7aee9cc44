/*
 * Turns each polled result into progress or final callbacks, but only while the tag id in the
 * shared reference passes getReqTaskIdState; otherwise the result is dropped.
 */
package com.module.imageeffect

import com.module.imageeffect.callback.RequestCallback
import com.module.imageeffect.entity.ResultDataOss
import kotlin.jvm.internal.Ref

/**
 获取到轮询结果进度显示 & 任务取消
 参数: 特定任务 id
 */
class MultifaceProgressHandler(
    private val tagTaskID: Ref.ObjectRef<String>,
    private val callback: RequestCallback,
    private val progress: Ref.IntRef
) : (ResultDataOss?) -> Unit {

    override fun invoke(result: ResultDataOss?) {

        // 进度反馈
        if (ImageEffectModule.getReqTaskIdState(tagTaskID.element!!)) {

            // A non-null video_url marks completion and is reported as 100 before the URL check,
            // so a failure can follow a 100.
            if (result?.video_url != null) {
                // 合成成功
                callback.onProgress(100)
                // 判断
                if (ImageEffectModule.checkResultUrl(result.video_url)) {
                    callback.onTaskProcessSucceed(result.video_url)

                } else {
                    callback.onTaskProcessFailure("返回数据异常, 请更换素材再试!")

                }

            } else {
                // Progress is shared with earlier steps and grows by 5 per unfinished poll: from
                // 20 it reaches 90 after 14 polls, then stays.
                if (progress.element < 90) {
                    progress.element += 5
                    callback.onProgress(progress.element)
                }
            }

        }

    }
}
