/*
 * Consumer for a direct coloring result. A non-null image is passed to onTaskProcessSucceedBase64
 * after progress 100; otherwise its message, if present, is reported as a failure.
 */
package com.module.imageeffect

import com.module.imageeffect.callback.RequestCallback
import com.module.imageeffect.entity.ResultDataWithPictureEffects2
import io.reactivex.functions.Consumer

class PhotoColoringResultSuccess internal constructor(
    private val callback: RequestCallback
) : Consumer<ResultDataWithPictureEffects2?> {
    override fun accept(t: ResultDataWithPictureEffects2?) {
        if (t?.image != null) {
            callback.onProgress(100)
            callback.onTaskProcessSucceedBase64(t?.image!!)
        } else t?.message?.run {
            callback.onTaskProcessFailure(ImageEffectModule.callbackExceptionDo(this))
        }
    }
}
