/*
 * Counts an upload error in inNum, the same counter that successful uploads increment.
 */
package com.module.imageeffect

import kotlin.jvm.internal.Ref

/**
 * 上传异常
 */
internal class OldPhotoRepairResult2(
    private val inNum: Ref.IntRef
) : Function1<Throwable?, Unit> {

    override fun invoke(e: Throwable?) {
        inNum.element++
    }
}
