/*
 * Declares a listener for integer progress, then a text-info result or a failure message.
 */
package com.module.imageeffect.callback

import com.module.imageeffect.entity.bean.BaiduTextInfo

interface RequestBaiduAboutCallback
{
    fun onProgress(progress: Int)

    fun onLoadSucceed(baiduTextInfo: BaiduTextInfo)

    fun onLoadFailure(message: String)
}
