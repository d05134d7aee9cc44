package com.module.imageeffect

import com.module.imageeffect.callback.RequestCallback

internal class ImageEffectModuleAgeChangeResult4(
    val callback : RequestCallback
): (Throwable?) -> Unit {
    override fun invoke(e: Throwable?) {
        // An error with a null message reaches no callback.
        if (e?.message != null){
            callback.onTaskProcessFailure(ImageEffectModule.callbackExceptionDo(e.message!!))
        }
    }

}
