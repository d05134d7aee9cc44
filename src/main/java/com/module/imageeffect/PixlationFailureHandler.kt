package com.module.imageeffect

import com.module.imageeffect.callback.RequestCallback

// 艺术化像素：任务失败回调
class PixlationFailureHandler(private val callback: RequestCallback) : (Throwable?) -> Unit {
  /**
   * Errors without a message are reported by their string form.
   */
  override fun invoke(e: Throwable?) {
    // 任务失败回调
    (e?.message ?: e?.toString())?.let { message ->
      callback.onTaskProcessFailure(ImageEffectModule.callbackExceptionDo(message))
    }
  }
}
