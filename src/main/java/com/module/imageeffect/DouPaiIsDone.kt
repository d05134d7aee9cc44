/*
 * Classifies a polled result by its code: stop polling, continue, or fail.
 */
package com.module.imageeffect

import com.module.imageeffect.entity.ResultDataOss

/**
 * @Description: 完成
 */
internal class DouPaiIsDone : (ResultDataOss) -> Boolean {

    override fun invoke(it: ResultDataOss): Boolean {
        // Other codes throw, erroring the stream.
        if (it.code != 10000 && it.code != 100602) {
            throw Exception(ImageEffectModule.getTaskIdResultException(it.message, "生成失败"))
        }
        return it.code == 10000
    }

}
