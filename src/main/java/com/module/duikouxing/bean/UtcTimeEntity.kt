/*
 * Wraps a single Long utctime value as a BaseApiEntity subtype.
 */
package com.module.duikouxing.bean

import com.module.duikouxing.fragment.BaseApiEntity

data class UtcTimeEntity(
    var utctime: Long
) : BaseApiEntity()
