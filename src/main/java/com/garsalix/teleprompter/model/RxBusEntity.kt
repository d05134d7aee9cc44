/*
 * Lists two event constants, one for login and one for pay.
 */
package com.garsalix.teleprompter.model

/**
 * RxBus对象
 */
enum class RxBusEntity {
    WE_CHAT_LOGIN, WE_CHAT_PAY
}
