package com.bravotra.dewatermarklib.callback

/**
 * The answer to a de-watermark task: whether it ran asynchronously, its code (config.ApiConfig) and
 * the result (the cleaned picture's path, or the error message).
 */
interface DewaterMarkCallback {
    fun onDewaterMarkResult(isAsync: Boolean, code: Int, result: String)
}
