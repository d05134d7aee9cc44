package com.module.imageeffect

import com.module.imageeffect.callback.RequestCallback

internal class ImageEffectModuleAgeChangeResult2(
    val callback : RequestCallback
): (Throwable?) -> Unit {
    override fun invoke(e: Throwable?) {
        // An error with a null message falls back to the error's own text.
        if (e != null){
            callback.onTaskProcessFailure(ImageEffectModule.callbackExceptionDo(e.message ?: e.toString()))
        }
    }

}
