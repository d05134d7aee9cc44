/*
 * Error handler that passes a throwable's message through ImageEffectModule.callbackExceptionDo
 * and reports it as a task failure.
 */
package com.module.imageeffect

import com.module.imageeffect.callback.RequestCallback

//性别模式 异常处理
class GenderChangeError(
    private val callback: RequestCallback):(Throwable?) ->Unit {
    override fun invoke(it: Throwable?) {
        val mgs = it?.message
        // A null throwable or a null message produces no callback.
        if (mgs != null){
            callback.onTaskProcessFailure(ImageEffectModule.callbackExceptionDo(mgs))
        }
    }
}
