package com.module.imageeffect

import com.module.imageeffect.callback.RequestCallback

internal class PoemErrorHandler(private val callback: RequestCallback) : (Throwable?) -> Unit {
    override fun invoke(throwable: Throwable?) {
        // A throwable with no message gives no failure callback.
        throwable?.message?.let {
            callback.onTaskProcessFailure(it)
        }
    }
}
