/*
 * BaseApiEntity subtype holding strings, an empty list by default, and an nsfw flag defaulting to
 * false.
 */
package com.module.imageeffect.entity

import java.util.ArrayList

data class ResultAiDrawApply(var data: ArrayList<String> = ArrayList(), var nsfw: Boolean = false) : BaseApiEntity()
