/*
 * Consumer for one photo-clear result: any non-null image, even empty, goes to
 * onTaskProcessSucceedBase64 after progress 100. Without an image only a present message yields a
 * failure, so a null result reports nothing.
 */
package com.module.imageeffect

import com.module.imageeffect.callback.RequestCallback
import com.module.imageeffect.entity.ResultDataWithPictureEffects2
import io.reactivex.functions.Consumer

class PhotoClearResult1(private val callback: RequestCallback) : Consumer<ResultDataWithPictureEffects2> {
    override fun accept(result: ResultDataWithPictureEffects2?) {
        if (result?.image != null) {
            // 成功
            callback.onProgress(100)
            callback.onTaskProcessSucceedBase64(result.image!!)
        } else {
            if (result?.message != null) {
                callback.onTaskProcessFailure(ImageEffectModule.callbackExceptionDo(result.message))
            }
        }
    }
}
