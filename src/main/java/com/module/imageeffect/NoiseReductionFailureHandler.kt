package com.module.imageeffect

import com.module.imageeffect.callback.RequestCallback

// 降噪：任务失败回调
class NoiseReductionFailureHandler(private val callback: RequestCallback) : (Throwable?) -> Unit {
  override fun invoke(e: Throwable?) {
    // Errors without a message are dropped, and no failure is reported.
    e?.message?.let { message ->
      callback.onTaskProcessFailure(ImageEffectModule.callbackExceptionDo(message))
    }
  }
}
