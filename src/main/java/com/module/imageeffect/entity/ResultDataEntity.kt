/*
 * Wraps one required ResultData inside a BaseApiEntity response.
 */
package com.module.imageeffect.entity

data class ResultDataEntity(
    var data:ResultData
):BaseApiEntity() {
    /**
     * Declared in the body, so the data-class equals, copy and toString ignore it.
     */
    var errorCode: Int = 0
}
