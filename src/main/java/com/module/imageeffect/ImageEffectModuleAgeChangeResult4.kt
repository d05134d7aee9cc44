package com.module.imageeffect

import com.module.imageeffect.callback.RequestCallback

internal class ImageEffectModuleAgeChangeResult4(
    val callback : RequestCallback
): (Throwable?) -> Unit {
    override fun invoke(e: Throwable?) {
        // An error with a null message is reported by its string form.
        if (e != null){
            callback.onTaskProcessFailure(ImageEffectModule.callbackExceptionDo(e.message ?: e.toString()))
        }
    }

}
