package com.module.imageeffect

import com.module.imageeffect.callback.RequestCallback

// 艺术化像素：任务失败回调
class PixlationFailureHandler(private val callback: RequestCallback) : (Throwable?) -> Unit {
  /**
   * Errors without a message produce no failure callback.
   */
  override fun invoke(e: Throwable?) {
    // 任务失败回调
    e?.message?.let { message ->
      callback.onTaskProcessFailure(ImageEffectModule.callbackExceptionDo(message))
    }
  }
}
