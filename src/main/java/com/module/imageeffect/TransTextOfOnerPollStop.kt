/*
 * Stops polling on code 10000, keeps polling on 100602, and throws with the built message on any
 * other code.
 */
package com.module.imageeffect

import com.module.imageeffect.entity.ResultDataOss

object TransTextOfOnerPollStop : (ResultDataOss) -> Boolean {
    override fun invoke(it: ResultDataOss): Boolean {
        if (it.code != 10000 && it.code != 100602) throw Exception(ImageEffectModule.getTaskIdResultException(it.message, "合成失败"))
        return it.code == 10000
    }
}
