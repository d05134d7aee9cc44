/*
 * Stops polling on code 10000, continues on 100602, and throws with a message built from the
 * response for any other code.
 */
package com.module.imageeffect

import com.module.imageeffect.entity.ResultDataOss

/**
 * 根据任务结果是否处理完成来结束操作
 */
internal object ImageEffectModuleArtSignatureResult12 : Function1<ResultDataOss, Boolean> {

    override fun invoke(it: ResultDataOss): Boolean {
        if (it.code != 100602 && it.code != 10000) throw Exception(ImageEffectModule.getTaskIdResultException(it.message, "签名失败"))
        return it.code == 10000
    }
}
