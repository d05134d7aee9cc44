/*
 * A true return ends polling after that result is emitted, and a thrown exception ends it with an
 * error carrying the server message.
 */
package com.module.imageeffect

import com.module.imageeffect.entity.ResultDataOss

/**
 * 停止条件 > 100602生成中 > 10000生成成功 > 非10000和100602抛出异常
 */
internal object ImageEffectModulePorTraitStlTraResult22: (ResultDataOss) -> Boolean {
    override fun invoke(it: ResultDataOss): Boolean {
        if(it.code == 100602) return false
        if(it.code != 10000) throw Exception(ImageEffectModule.getTaskIdResultException(it.message,"生成失败"))
        return it.code == 10000
    }

}
