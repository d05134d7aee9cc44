package com.lannovo.album.uisdk.utils

import java.util.UUID

object AlbumUtils {
    /** A fresh id for each MediaInfo instance. */
    @JvmStatic
    fun getRandomId(): String = UUID.randomUUID().toString()
}
