package com.module.imageeffect

import com.module.imageeffect.callback.RequestCallback

class HumanAnimeResult2(private val callback: RequestCallback) :
    (Throwable?) -> Unit {
    override fun invoke(it: Throwable?) {
        // A Throwable with a null message reports its string form to the callback.
        (it?.message ?: it?.toString())?.let { it1 ->
            callback.onTaskProcessFailure(ImageEffectModule.callbackExceptionDo(it1))
        }
    }
}
