/*
 * Declares a success listener that receives an untyped Any, and a failure listener.
 */
package com.module.imageeffect.callback

interface DressUpRequestCallback
{
    fun onTaskProcessSucceed(data: Any)

    fun onTaskProcessFailure(message: String)
}
