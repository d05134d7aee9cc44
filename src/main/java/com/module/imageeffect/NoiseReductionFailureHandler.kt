package com.module.imageeffect

import com.module.imageeffect.callback.RequestCallback

// 降噪：任务失败回调
class NoiseReductionFailureHandler(private val callback: RequestCallback) : (Throwable?) -> Unit {
  override fun invoke(e: Throwable?) {
    // Errors without a message are reported by their description.
    (e?.message ?: e?.toString())?.let { message ->
      callback.onTaskProcessFailure(ImageEffectModule.callbackExceptionDo(message))
    }
  }
}
