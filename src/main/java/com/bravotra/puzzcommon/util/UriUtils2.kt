package com.bravotra.puzzcommon.util

import android.content.ContentResolver
import android.content.Context
import android.net.Uri
import android.provider.MediaStore

/**
 * File paths behind the album's content and file Uris.
 */
object UriUtils2 {

    /**
     * The file path of a file or media-store Uri, or null when the provider gives none.
     */
    fun getFilePath(context: Context, uri: Uri): String? {
        if (uri.scheme == null || uri.scheme == ContentResolver.SCHEME_FILE) {
            return uri.path
        }
        if (uri.scheme != ContentResolver.SCHEME_CONTENT) {
            return null
        }
        try {
            context.contentResolver.query(uri, arrayOf(MediaStore.Images.ImageColumns.DATA), null, null, null)?.use {
                if (it.moveToFirst()) {
                    val index = it.getColumnIndex(MediaStore.Images.ImageColumns.DATA)
                    if (index >= 0) return it.getString(index)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return null
    }

    fun getPath(context: Context, uri: Uri): String? = getFilePath(context, uri)
}
