/*
 * Serializable paging state with current page, total count and an Int more-flag.
 */
package com.module.imageeffect.entity

import java.io.Serializable

data class PicFacePageEntity(
    //当前页数
    var current: Int,
    //总数
    var count: Int,
    //是否还有更多
    var more: Int

) : Serializable
