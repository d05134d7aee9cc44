/*
 * Decides when polling stops. Code 10000 returns true and ends it, 100602 returns false so polling
 * continues, and any other code throws, which errors the stream.
 */
package com.module.imageeffect

import com.module.imageeffect.entity.ResultDataOss
import kotlin.jvm.internal.Lambda

internal object Text2VoiceResult13Check : Lambda<Boolean>(1), Function1<ResultDataOss, Boolean> {
    override fun invoke(it: ResultDataOss): Boolean {
        if (
            it.code == 10000 ||
            it.code == 100602
        ) {
            return it.code == 10000
        } else {
            throw Exception(ImageEffectModule.getTaskIdResultException(it.message, "生成失败"))
        }
    }
}
