/*
 * Image entry whose identity is its Uri: equality compares Uri strings and the hash uses the Uri,
 * so date, imageId and selected never affect matching.
 */
package com.bravotra.puzzcommon.media

import android.content.ContentResolver
import android.net.Uri

class ImageItem2(
  uri: Uri,
  date: String,
  val imageId: Long = -1L,
  contentResolver: ContentResolver? = null,
  path: String = "",
  var selected: Boolean = false

): UriItem(uri) {

  override fun toString(): String {
    return uri.toString()
  }

  override fun equals(other: Any?): Boolean {
    if (other is ImageItem2) {
      return uri.toString() == other.uri.toString()
    }
    return false
  }

  override fun hashCode(): Int {
    return uri.hashCode()
  }

}
