package com.zaltevio.inscriptionuimodule.model

/**
 * Payloads posted on the LiveEventBus key "REFRESH" after the lines table changes.
 */
object LiveDataBusEntity {
    const val ADD = 1
    const val UPDATE = 2
    const val DELETE = 3
}
