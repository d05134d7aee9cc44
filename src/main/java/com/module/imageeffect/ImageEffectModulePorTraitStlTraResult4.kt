package com.module.imageeffect

import com.module.imageeffect.callback.RequestCallback

internal class ImageEffectModulePorTraitStlTraResult4(
    val callback : RequestCallback
): (Throwable?) -> Unit {

    /**
     * An error with a null message is reported by its string form.
     */
    override fun invoke(e: Throwable?) {
        if (e != null){
            callback.onTaskProcessFailure(ImageEffectModule.callbackExceptionDo(e.message ?: e.toString()))
        }
    }

}
