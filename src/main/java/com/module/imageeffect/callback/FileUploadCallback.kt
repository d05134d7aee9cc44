/*
 * Declares upload listeners for progress, a finished result URL, and a failure with a code.
 */
package com.module.imageeffect.callback

interface FileUploadCallback
{
    fun onProgress(pro: Long, precent: Double)

    fun onFinish(resultUrl: String)

    fun onFailure(code: Int, strMsg: String)
}
