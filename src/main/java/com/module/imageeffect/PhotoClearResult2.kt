package com.module.imageeffect

import com.module.imageeffect.callback.RequestCallback
import io.reactivex.functions.Consumer

class PhotoClearResult2(private val callback: RequestCallback) : Consumer<Throwable?> {
    override fun accept(e: Throwable?) {
        // A throwable whose message is null is ignored, so the caller hears nothing.
        e?.message?.let {
            callback.onTaskProcessFailure(
                ImageEffectModule.callbackExceptionDo(
                    it
                )
            )
        }
    }
}
