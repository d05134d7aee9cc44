package com.module.imageeffect

import com.module.imageeffect.callback.DressUpRequestCallback

internal class ArtistListError(
    private val callback: DressUpRequestCallback
) : (Throwable?) -> Unit {
    override fun invoke(e: Throwable?) {
        // Errors with no message are described by their string form; all go through callbackExceptionDo first.
        (e?.message ?: e?.toString())?.let { error ->
            callback.onTaskProcessFailure(
                ImageEffectModule.callbackExceptionDo(
                    error
                )
            )
        }
    }

}
