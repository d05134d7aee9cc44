/*
 * Wraps a list of AiDrawTemplate items and an AiDrawPage, both defaulting to new empty instances.
 */
package com.module.imageeffect.entity

import java.util.ArrayList

data class ResultAiDrawTemplate (
    var data: ArrayList<AiDrawTemplate> = ArrayList(),
    var page: AiDrawPage = AiDrawPage()
) : BaseApiEntity()
