package com.module.imageeffect

import com.module.imageeffect.callback.DressUpRequestCallback

internal class ArtistCategoryError(
    private val callback: DressUpRequestCallback
) : (Throwable?) -> Unit {
    override fun invoke(e: Throwable?) {
        // Errors with no message are dropped; others go through callbackExceptionDo first.
        e?.message?.let { error ->
            callback.onTaskProcessFailure(
                ImageEffectModule.callbackExceptionDo(
                    error
                )
            )
        }
    }

}
