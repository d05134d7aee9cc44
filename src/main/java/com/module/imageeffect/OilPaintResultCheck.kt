/*
 * Returns true for result code 10000 and false for 100602. Any other code throws an exception
 * built by getTaskIdResultException.
 */
package com.module.imageeffect

import com.module.imageeffect.entity.ResultDataOss

internal object OilPaintResultCheck : (ResultDataOss) -> Boolean {
    override fun invoke(it: ResultDataOss): Boolean {
        if (it.code != 10000 && it.code != 100602) {
            throw Exception(ImageEffectModule.getTaskIdResultException(it.message, "油画任务失败"))
        }
        return it.code == 10000
    }

}
