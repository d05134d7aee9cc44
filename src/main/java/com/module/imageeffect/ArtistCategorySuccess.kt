/*
 * Sends a category result to the callback: code 10000 counts as success, otherwise its message is
 * reported as a failure.
 */
package com.module.imageeffect

import com.module.imageeffect.callback.DressUpRequestCallback
import com.module.imageeffect.entity.PicFaceFusionCategoryResult

internal class ArtistCategorySuccess(
    private val callback: DressUpRequestCallback
) : (PicFaceFusionCategoryResult?) -> Unit {
    override fun invoke(it: PicFaceFusionCategoryResult?) {
        if (it != null && it.code == 10000) {
            callback.onTaskProcessSucceed(it)
        } else {
            // A null result or a null message reaches neither callback.
            it?.message?.let { error -> callback.onTaskProcessFailure(error) }
        }
    }
}
