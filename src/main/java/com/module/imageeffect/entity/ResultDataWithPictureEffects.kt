/*
 * Response entity whose only field is a required image_url string.
 */
package com.module.imageeffect.entity

data class ResultDataWithPictureEffects(
    var image_url: String
) : BaseApiEntity()
