/*
 * Reports a failed image cartoon request to the callback, passing the error text through
 * ImageEffectModule.callbackExceptionDo first.
 */
package com.module.imageeffect

import com.module.imageeffect.callback.RequestCallback
import kotlin.jvm.internal.Ref

//返回异常结果的处理
    internal class CartoonFace2ImageError(private val tagTaskID: Ref.ObjectRef<String>,
                                         private val callback: RequestCallback) : (Throwable?) -> Unit {

        /**
         * A null throwable reports nothing. Otherwise the failure is sent only when no tagged task
         * id has been stored yet, or when getReqTaskIdState still returns true for that id.
         */
        override operator fun invoke(it: Throwable?): Unit {
            // Errors without a message are reported by their string form.
            (it?.message ?: it?.toString())?.let { throwableT ->
                if (tagTaskID.element.isEmpty() || ImageEffectModule.getReqTaskIdState(tagTaskID.element)) {
                    callback.onTaskProcessFailure(ImageEffectModule.callbackExceptionDo(throwableT))
                }
            }
        }
}
