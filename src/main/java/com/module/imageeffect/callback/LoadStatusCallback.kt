/*
 * Declares a two-outcome listener: a bare success or a failure message.
 */
package com.module.imageeffect.callback

interface LoadStatusCallback
{
    fun onSucceed()

    fun onFailure(message: String)
}
