/*
 * Mutable payment-request fields; `package` is backquoted because it is a Kotlin keyword.
 */
package com.garsalix.teleprompter.model

data class Payappurl (
        var `package`: String = "", var appid: String = "", var noncestr: String = "", var partnerid: String = "",
        var prepayid: String = "", var sign: String = "", var timestamp: Int = 0)
