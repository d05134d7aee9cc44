/*
 * Turns a noise-reduction result into callbacks. An image reports progress 100, then a Base64
 * success. Otherwise any server message becomes a failure. A null result or null message reports
 * nothing.
 */
package com.module.imageeffect

import com.module.imageeffect.callback.RequestCallback
import com.module.imageeffect.entity.ResultDataWithPictureEffects2

// 降噪：任务结果
class NoiseReductionResultHandler(private val callback: RequestCallback) :
  (ResultDataWithPictureEffects2?) -> Unit {
  override fun invoke(it: ResultDataWithPictureEffects2?) {
    if (it?.image != null) {
      callback.onProgress(100)
      callback.onTaskProcessSucceedBase64(it.image!!)
    } else {
      it?.message?.let { message ->
        callback.onTaskProcessFailure(ImageEffectModule.callbackExceptionDo(message))
      }
    }
  }

}
