/*
 * Any other status returns false and leaves polling running; failure is signalled by throwing, not
 * by the return value.
 */
package com.module.imageeffect

import com.module.imageeffect.entity.ResultDataEntity

// Status 2 ends the polling, -1 fails it
internal class GenderPollDone : (ResultDataEntity) -> Boolean {
    override fun invoke(it: ResultDataEntity): Boolean {
        if (it.data.status == -1) throw Exception("识别失败")
        return it.data.status == 2
    }
}
