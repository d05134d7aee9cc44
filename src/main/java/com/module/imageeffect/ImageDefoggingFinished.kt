/*
 * Decides when result polling stops. Code 10000 returns true and ends polling, 100702 returns
 * false so polling goes on, and any other code throws.
 */
package com.module.imageeffect

import com.module.imageeffect.entity.ResultDataQuery

internal object ImageDefoggingFinished : Function1<ResultDataQuery, Boolean> {
    override fun invoke(it: ResultDataQuery): Boolean {
        if (it.code != 10000 && it.code != 100702) {
            throw Exception(ImageEffectModule.getTaskIdResultException(it.message, "任务失败"))
        }
        return it.code == 10000
    }
}
