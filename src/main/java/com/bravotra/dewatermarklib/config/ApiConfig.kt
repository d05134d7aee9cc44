package com.bravotra.dewatermarklib.config

/**
 * Result codes a failed de-watermark task reports: the picture could not be read or the service did
 * not answer in time, anything else.
 */
object ApiConfig {
    const val errorCodeTimeout = 1
    const val errorCodeUnknown = 2
}
