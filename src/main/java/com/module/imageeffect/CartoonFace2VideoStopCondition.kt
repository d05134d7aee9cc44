/*
 * Decides after each video poll result whether polling stops, and turns bad codes or a cancelled
 * task into errors.
 */
package com.module.imageeffect

import com.module.imageeffect.entity.ResultDataOss
import kotlin.jvm.internal.Ref

//轮询停止条件
    internal class CartoonFace2VideoStopCondition(private val tagTaskID: Ref.ObjectRef<String>) : (ResultDataOss) -> Boolean {
        override operator fun invoke(it: ResultDataOss): Boolean {
            // Code 10000 stops polling and 100602 continues it. Unlike the image path, no timeout
            // is checked here.
            if (it.code != 100602 && it.code != 10000) {
                throw Exception(ImageEffectModule.getTaskIdResultException(it.message, "合成失败"))
            }
            if (!ImageEffectModule.getReqTaskIdState(tagTaskID.element)) {
                throw Exception("任务取消")
            }
            return it.code == 10000
        }
    }
