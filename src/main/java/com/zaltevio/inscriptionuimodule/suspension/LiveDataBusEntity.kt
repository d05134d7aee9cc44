package com.zaltevio.inscriptionuimodule.suspension

/**
 * Codes posted on the LiveEventBus key "FloatingCode" between the floating windows and
 * FloatingControlService.
 */
object LiveDataBusEntity {
    const val SHOW_FLOATING = 1
    const val CLOSE_FLOATING = 2
    const val HIDE_FLOATING = 3
    const val SHOW_FLOATING_BUTTON = 4
    const val SHOW_FLOATING_SETTINGS = 5
    const val SHOW_COUNT_DOWN = 6
    const val START_SCROLL = 7
}
