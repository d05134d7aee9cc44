package com.module.imageeffect

import com.module.imageeffect.callback.RequestCallback

internal class ImageEffectModulePorTraitStlTraResult4(
    val callback : RequestCallback
): (Throwable?) -> Unit {

    /**
     * An error with a null message reaches no callback.
     */
    override fun invoke(e: Throwable?) {
        if (e?.message != null){
            callback.onTaskProcessFailure(ImageEffectModule.callbackExceptionDo(e.message!!))
        }
    }

}
