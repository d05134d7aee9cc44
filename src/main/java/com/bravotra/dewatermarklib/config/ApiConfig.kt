package com.bravotra.dewatermarklib.config

/**
 * The AI server's de-watermark request, and the codes a task reports: done (the result is the
 * cleaned picture's path), the picture could not be read or the service did not answer in time,
 * anything else.
 */
object ApiConfig {
    const val url = "https://iconvert-api.service-two.example/api/v4/sub/upload/image/de-watermark"
    const val codeSuccess = 0
    const val errorCodeTimeout = 1
    const val errorCodeUnknown = 2
}
