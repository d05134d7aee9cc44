/*
 * Holds code, message and order number; payappurl defaults to a new Payappurl.
 */
package com.garsalix.teleprompter.model

data class WeChatEntity(
    var code:Int,
    var message:String,
    var orderno:String,
    var payappurl: Payappurl? = Payappurl()
)
