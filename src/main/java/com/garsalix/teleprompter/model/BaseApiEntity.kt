/*
 * Generic response wrapper whose payload arrives in a nullable userinfo field.
 */
package com.garsalix.teleprompter.model

data class BaseApiEntity<T>(
    var code:Int,
    var message:String,
    var userinfo:T?
)
