/*
 * Declares a listener that receives a ResultAiDrawCategory on success, or a failure message.
 */
package com.module.imageeffect.callback

import com.module.imageeffect.entity.ResultAiDrawCategory

interface RequestAiDrawCategoryCallback
{
    fun onRequestSucceed(result: ResultAiDrawCategory)

    fun onRequestFailure(message: String)
}
