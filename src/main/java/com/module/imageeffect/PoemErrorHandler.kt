package com.module.imageeffect

import com.module.imageeffect.callback.RequestCallback

internal class PoemErrorHandler(private val callback: RequestCallback) : (Throwable?) -> Unit {
    override fun invoke(throwable: Throwable?) {
        // A throwable with no message is reported by its string form.
        (throwable?.message ?: throwable?.toString())?.let {
            callback.onTaskProcessFailure(it)
        }
    }
}
