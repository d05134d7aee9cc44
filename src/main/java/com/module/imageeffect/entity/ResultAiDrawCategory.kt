/*
 * BaseApiEntity subtype holding AiDrawCategory items, with data starting as an empty list.
 */
package com.module.imageeffect.entity

import java.util.ArrayList

data class ResultAiDrawCategory(var data: ArrayList<AiDrawCategory> = ArrayList()) : BaseApiEntity()
