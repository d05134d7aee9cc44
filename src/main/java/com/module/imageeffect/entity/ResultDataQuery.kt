/*
 * Response entity whose only field is a required result string.
 */
package com.module.imageeffect.entity

data class ResultDataQuery(
    var result:String
):BaseApiEntity()
