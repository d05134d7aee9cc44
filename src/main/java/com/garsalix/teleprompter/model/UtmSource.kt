/*
 * Wraps a single source string, hd_utm_source, as a data class.
 */
package com.garsalix.teleprompter.model

data class UtmSource(
    var hd_utm_source: String
    )
