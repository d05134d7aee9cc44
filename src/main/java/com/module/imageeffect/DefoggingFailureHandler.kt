package com.module.imageeffect

import com.module.imageeffect.callback.RequestCallback

// 去雾：任务失败回调
class DefoggingFailureHandler(private val callback: RequestCallback) : (Throwable?) -> Unit {
  override fun invoke(e: Throwable?) {
    // A null error or a null message reports nothing to the callback.
    e?.message?.let { message ->
      callback.onTaskProcessFailure(ImageEffectModule.callbackExceptionDo(message))
    }
  }
}
