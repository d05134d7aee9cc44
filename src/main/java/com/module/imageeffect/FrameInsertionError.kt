/*
 * Error handler that passes a throwable's message through ImageEffectModule.callbackExceptionDo
 * and reports it to the callback as a task failure.
 */
package com.module.imageeffect

import com.module.imageeffect.callback.RequestCallback

//帧插 异常处理
class FrameInsertionError(
    private val callback: RequestCallback):(Throwable?) ->Unit {
    override fun invoke(it: Throwable?) {
        val msg = it?.message
        // A null throwable or a null message triggers no callback at all.
        if (msg != null){
            callback.onTaskProcessFailure(ImageEffectModule.callbackExceptionDo(msg))
        }
    }
}
