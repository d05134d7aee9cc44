/*
 * Declares a listener for integer progress, then a CloudInfo result or a failure message.
 */
package com.module.imageeffect.callback

import com.module.imageeffect.entity.bean.CloudInfo

interface RequestCloudCallback
{
    fun onProgress(progress: Int)

    fun onLoadSucceed(temps: CloudInfo)

    fun onLoadFailure(message: String)
}
