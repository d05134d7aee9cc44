/*
 * Returns true only for code 10000; codes 100603 and -1 throw, and every other code returns false.
 */
package com.module.imageeffect

import com.module.imageeffect.entity.ResultDataOss

/**
 *10000  生成成功
 *
 */
class ResolutionChangeDoneCheck : (ResultDataOss) -> Boolean {
    override fun invoke(it: ResultDataOss): Boolean {
        if (it.code == 100603 || it.code == -1) {
            throw Exception("处理失败")
        }
        return it.code == 10000
    }
}
