/*
 * Generic response wrapper whose nullable data payload may be absent.
 */
package com.garsalix.teleprompter.model

data class BaseApiDataEntity<T>(
    var code:Int,
    var message:String,
    var data:T?
)
