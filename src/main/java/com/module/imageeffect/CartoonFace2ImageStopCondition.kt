/*
 * Decides after each image poll result whether polling ends, and turns bad codes, a cancelled task
 * and a timeout into errors.
 */
package com.module.imageeffect

import com.module.imageeffect.entity.ResultDataOss
import kotlin.jvm.internal.Ref

//轮询停止条件
    internal class CartoonFace2ImageStopCondition(private val tagTaskID: Ref.ObjectRef<String>,
                                                 private val time: Ref.LongRef) : (ResultDataOss) -> Boolean {
        override operator fun invoke(it: ResultDataOss): Boolean {
            // Code 10000 ends polling and 100602 keeps it going. Any other code aborts with a
            // message built from the server text.
            if (it.code != 10000 && it.code != 100602) {
                throw Exception(ImageEffectModule.getTaskIdResultException(it.message,"生成失败"))
            }
            if ( !ImageEffectModule.getReqTaskIdState(tagTaskID.element)) {
                throw Exception("任务取消")
            }

            // time is set when the task id arrives, so the job gets 120000 ms, about 30 polls at
            // the 4 s interval.
            if (System.currentTimeMillis() - time.element > 120000L) {
                throw Exception("请求超时")
            }
            return it.code == 10000
        }
    }
