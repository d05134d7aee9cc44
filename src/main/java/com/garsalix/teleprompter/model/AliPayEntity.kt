/*
 * Response carrying a status code, message, order number and payment gateway.
 */
package com.garsalix.teleprompter.model

data class AliPayEntity(
    var code:Int,
    var message:String,
    var orderno:String,
    var paygateway:String,
)
