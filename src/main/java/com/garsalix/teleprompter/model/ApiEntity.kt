/*
 * Minimal response pairing a numeric status code with its message.
 */
package com.garsalix.teleprompter.model

data class ApiEntity(
    var code:Int,
    var message:String
)
