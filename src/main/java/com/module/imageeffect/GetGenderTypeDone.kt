/*
 * Stop predicate for gender detection polling: status -1 throws, 2 ends polling, and any other
 * value keeps polling.
 */
package com.module.imageeffect

import com.module.imageeffect.entity.ResultDataEntity

internal object GetGenderTypeDone : (ResultDataEntity) -> Boolean {
    override fun invoke(it: ResultDataEntity): Boolean {
        when (it.data.status) {
            -1 -> {
                throw Exception("获取性别失败")
            }
            else -> return it.data.status == 2
        }
    }

}
