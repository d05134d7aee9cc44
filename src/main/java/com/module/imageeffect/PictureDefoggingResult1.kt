/*
 * Delivers a defogging response: an image gives progress 100 and a Base64 success callback, and
 * otherwise the response message becomes a failure.
 */
package com.module.imageeffect

import com.module.imageeffect.callback.RequestCallback
import com.module.imageeffect.entity.ResultDataWithPictureEffects2

internal class PictureDefoggingResult1(private val callback: RequestCallback) :
    Function1<ResultDataWithPictureEffects2?, Unit> {
    override fun invoke(it: ResultDataWithPictureEffects2?) {
        if (it?.image != null) {
            callback.onProgress(100)
            callback.onTaskProcessSucceedBase64(it?.image!!)
        } else {
            // A null response, or one with neither image nor message, produces no callback at all.
            it?.message?.let {
                callback.onTaskProcessFailure(ImageEffectModule.callbackExceptionDo(it))
            }
        }
    }
}
