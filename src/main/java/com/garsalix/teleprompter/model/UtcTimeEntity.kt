/*
 * Carries a response code and the current timestamp in utctime.
 */
package com.garsalix.teleprompter.model

data class UtcTimeEntity(
    var code: Int,
    //当前时间戳
    var utctime: Long,
)
