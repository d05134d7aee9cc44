package com.module.imageeffect

import com.module.imageeffect.callback.RequestCallback

/**
 * 出错时回调失败信息
 */
private class ImageEffectModuleArtSignatureResult3(private val callback: RequestCallback) :
    Function1<Throwable?, Unit> {
    override fun invoke(it: Throwable?) {
        // A null throwable produces no callback; a missing message falls back to its string form.
        (it?.message ?: it?.toString())?.let {
            callback.onTaskProcessFailure(ImageEffectModule.callbackExceptionDo(it))
        }
    }
}
