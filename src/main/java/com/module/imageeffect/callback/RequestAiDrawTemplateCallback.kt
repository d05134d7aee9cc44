/*
 * Declares a listener that receives a ResultAiDrawTemplate on success, or a failure message.
 */
package com.module.imageeffect.callback

import com.module.imageeffect.entity.ResultAiDrawTemplate

interface RequestAiDrawTemplateCallback
{
    fun onRequestSucceed(result: ResultAiDrawTemplate)

    fun onRequestFailure(message: String)
}
