/*
 * True on code 10000 and false on 100602. Any other code throws, with the code included in the
 * fallback message.
 */
package com.module.imageeffect

import com.module.imageeffect.entity.ResultDataOss

internal object PoemResultCheck : (ResultDataOss) -> Boolean {
    override fun invoke(it: ResultDataOss): Boolean {
        if (it.code != 100602 && it.code != 10000) {
            throw Exception(ImageEffectModule.getTaskIdResultException(it.message, "转化失败${it.code}"))
        }
        return it.code == 10000
    }

}
