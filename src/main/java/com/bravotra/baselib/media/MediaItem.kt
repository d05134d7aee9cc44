/*
 * Wraps a media Uri together with an id and a mutable selection flag. equals and toString go by
 * the Uri text alone, so two items with the same Uri but a different id or selection state compare
 * equal.
 */
package com.bravotra.baselib.media

import android.content.ContentResolver
import android.net.Uri

class MediaItem(
    uri: Uri,
    date: String,
    val imageId: Long = -1,
    contentResolver: ContentResolver? = null,
    path: String = "",
    var selected: Boolean = false
) : MediaUri(uri) {

    override fun toString(): String {
        return uri.toString()
    }

    override fun equals(other: Any?): Boolean {
        return if (other is MediaItem) uri.toString() == other.uri.toString()
        else false
    }

    override fun hashCode(): Int {
        return uri.hashCode()
    }
}
