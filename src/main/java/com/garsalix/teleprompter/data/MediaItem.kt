package com.garsalix.teleprompter.data

/**
 * A saved file as the My-files list shows it (VideoEntity, ImageEntity).
 */
interface MediaItem {
    var path: String
    var name: String
}
