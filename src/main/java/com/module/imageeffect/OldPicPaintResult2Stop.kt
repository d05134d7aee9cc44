/*
 * Decides after each polled result whether polling ends: codes 100603 or -1, or a tag that is no
 * longer active, throw and end the stream with an error, and code 10000 returns true.
 */
package com.module.imageeffect

import com.module.imageeffect.entity.ResultDataOss
import kotlin.jvm.internal.Ref

internal class OldPicPaintResult2Stop(private val tagTaskID: Ref.ObjectRef<String>) :(ResultDataOss)->Boolean {
    override fun invoke(it: ResultDataOss): Boolean {
        if (it.code == 100603 || it.code == -1) {
            //失败抛出异常
            throw Exception("处理失败")
        }
        // 任务取消
        if (!ImageEffectModule.getReqTaskIdState(tagTaskID.element)) {
            throw Exception("任务取消")
        }

        return it.code == 10000
    }

}
