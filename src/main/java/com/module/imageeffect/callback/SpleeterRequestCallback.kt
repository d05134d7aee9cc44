/*
 * Declares a listener for progress, then two result URLs, or a failure message.
 */
package com.module.imageeffect.callback

interface SpleeterRequestCallback
{
    fun onProgress(progress: Int)

    fun onTaskProcessSucceed(peopleVoiceUrl: String, backgroundVoiceUrl: String)

    fun onTaskProcessFailure(message: String)
}
