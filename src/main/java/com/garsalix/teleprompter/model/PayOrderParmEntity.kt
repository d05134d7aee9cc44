/*
 * Response pairing a status code with a paypack string.
 */
package com.garsalix.teleprompter.model

data class PayOrderParmEntity(var code: Int, var paypack: String)
