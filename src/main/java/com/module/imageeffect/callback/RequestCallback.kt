/*
 * Declares task listeners for progress, a result as a URL or a Base64 string, or a failure.
 */
package com.module.imageeffect.callback

interface RequestCallback
{
    fun onProgress(progress: Int)

    fun onTaskProcessSucceed(url: String)

    fun onTaskProcessFailure(message: String)
    
    fun onTaskProcessSucceedBase64(base64: String)

    // The default body is empty, so implementers need not override this.
    fun onGetTaskIDSuccess(taskId: String) {}
}
