/*
 * Decides from data.status when text-to-video polling stops.
 */
package com.module.imageeffect

import com.module.imageeffect.entity.ResultDataEntity

internal object Text2VideoTakeUntilCheck : (ResultDataEntity) -> Boolean {

    override fun invoke(it: ResultDataEntity): Boolean {

        // 2 stops after this result is emitted, -1 throws and fails the stream, and any other
        // status keeps polling.
        return when (it.data.status) {
            2 -> true
            -1 -> throw Exception("合成失败")
            else -> false
        }
    }
}
