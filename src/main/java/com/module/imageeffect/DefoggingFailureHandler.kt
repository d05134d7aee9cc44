package com.module.imageeffect

import com.module.imageeffect.callback.RequestCallback

// 去雾：任务失败回调
class DefoggingFailureHandler(private val callback: RequestCallback) : (Throwable?) -> Unit {
  override fun invoke(e: Throwable?) {
    // A null error reports nothing; a null message falls back to the error's string form.
    (e?.message ?: e?.toString())?.let { message ->
      callback.onTaskProcessFailure(ImageEffectModule.callbackExceptionDo(message))
    }
  }
}
