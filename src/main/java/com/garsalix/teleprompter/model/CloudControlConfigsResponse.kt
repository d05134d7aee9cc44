/*
 * Wraps a status code and message around one CloudControlConfigs payload.
 */
package com.garsalix.teleprompter.model

data class CloudControlConfigsResponse(var code:Int,var message: String,
val data:CloudControlConfigs
)
