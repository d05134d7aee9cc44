/*
 * Accepts codes 10000 and 100602 and returns true only for 10000; any other code throws an
 * exception built from the message and a fallback text.
 */
package com.module.imageeffect

import com.module.imageeffect.entity.ResultDataOss

/**
 *10000  生成成功
 *
 */
class SimSwapResultCheck :  (ResultDataOss) -> Boolean {
    override fun invoke(it: ResultDataOss): Boolean {
        if (it.code != 10000 && it.code != 100602) {
            throw Exception(ImageEffectModule.getTaskIdResultException(it.message, "生成失败"))
        }
        return it.code == 10000
    }
}
