/*
 * Holds a response code, a message and a foreground string that may be null.
 */
package com.garsalix.teleprompter.model

data class RemoteImageEntity(var code: Int, var message: String, var foreground: String?)
