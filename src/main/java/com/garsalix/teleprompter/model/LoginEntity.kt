/*
 * Login response; userinfo defaults to a fresh UserInfo unless null is passed.
 */
package com.garsalix.teleprompter.model

data class LoginEntity(var code:Int,var message: String,var userinfo: UserInfo? = UserInfo())
