/*
 * Pairs a WeChat code string with its accompanying RxBusEntity.
 */
package com.garsalix.teleprompter.model

data class WeChatCode(
    var weChatCode : String,
    var rxBusEntity:RxBusEntity
)
