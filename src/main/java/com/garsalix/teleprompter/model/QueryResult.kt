/*
 * Holds a response code, a message and a non-null result string.
 */
package com.garsalix.teleprompter.model

data class QueryResult(var code: Int, var message: String, var result: String)
