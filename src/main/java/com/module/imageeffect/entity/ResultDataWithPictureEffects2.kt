/*
 * Same shape as ResultDataWithPictureEffects, except the field is named image.
 */
package com.module.imageeffect.entity

data class ResultDataWithPictureEffects2(
    var image: String
) : BaseApiEntity()
