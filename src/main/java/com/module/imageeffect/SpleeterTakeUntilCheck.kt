/*
 * Decides from the result code when Spleeter polling stops.
 */
package com.module.imageeffect

import com.module.imageeffect.entity.ResultDataOss

internal object SpleeterTakeUntilCheck : (ResultDataOss) -> Boolean {

    override fun invoke(it: ResultDataOss): Boolean {

        // 10000 completes the stream after this result is emitted, and 100602 keeps polling. Any
        // other code throws, which ends the stream with an error.
        return when (it.code) {
            10000 -> true
            100602 -> false // 处理中
            else -> throw Exception(
                ImageEffectModule.getTaskIdResultException(
                    it.message, "分离失败"
                )
            )
        }
    }

}
