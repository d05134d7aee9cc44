package com.module.imageeffect

import com.module.imageeffect.callback.RequestCallback
import io.reactivex.functions.Consumer

class PhotoClearResult2(private val callback: RequestCallback) : Consumer<Throwable?> {
    override fun accept(e: Throwable?) {
        // A throwable whose message is null is reported by its string form.
        (e?.message ?: e?.toString())?.let {
            callback.onTaskProcessFailure(
                ImageEffectModule.callbackExceptionDo(
                    it
                )
            )
        }
    }
}
