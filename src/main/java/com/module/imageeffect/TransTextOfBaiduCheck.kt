/*
 * Checks a translation reply before the pipeline continues. It sets progress to 5 and reports it,
 * then throws on error code "0" or "52003"; other codes pass.
 */
package com.module.imageeffect

import com.module.imageeffect.callback.RequestCallback
import com.module.imageeffect.entity.bean.BaiduTextInfo
import kotlin.jvm.internal.Ref

class TransTextOfBaiduCheck(
    private val progress: Ref.IntRef,
    private val callback: RequestCallback
) : (BaiduTextInfo) -> Unit {
    override fun invoke(info: BaiduTextInfo) {
        progress.element = 5
        callback.onProgress(progress.element)
        when (info.error_code) {
            "0" -> throw Exception("翻译异常")
            "52003" -> throw Exception("用户未授权")
        }
    }
}
