/*
 * Sends a list result to the callback, succeeding only on code 10000 and otherwise passing its
 * message along as the failure.
 */
package com.module.imageeffect

import com.module.imageeffect.callback.DressUpRequestCallback
import com.module.imageeffect.entity.PicFaceFusionListResult

internal class ArtistListSuccess(
    private val callback: DressUpRequestCallback
) : (PicFaceFusionListResult?) -> Unit {
    override fun invoke(it: PicFaceFusionListResult?) {
        if (it != null && it.code == 10000) {
            callback.onTaskProcessSucceed(it)
        } else {
            // A null result or message fires no callback.
            it?.message?.let { error -> callback.onTaskProcessFailure(error) }
        }
    }
}
