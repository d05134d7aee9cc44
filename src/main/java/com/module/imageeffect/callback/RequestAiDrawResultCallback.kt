/*
 * Declares a listener that receives a list of strings, or a failure message.
 */
package com.module.imageeffect.callback

import java.util.ArrayList

interface RequestAiDrawResultCallback
{
    fun onRequestSucceed(result: ArrayList<String>)

    fun onRequestFailure(message: String)
}
