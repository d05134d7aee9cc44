/*
 * Extends BaseApiEntity with one TaskResult in data; the generated equals and toString cover only
 * that field.
 */
package com.module.imageeffect.entity

data class ImageResult(
    var data: TaskResult
) : BaseApiEntity()
