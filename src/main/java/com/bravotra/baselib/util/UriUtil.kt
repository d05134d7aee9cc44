package com.bravotra.baselib.util

import android.content.Context
import android.net.Uri
import android.provider.MediaStore

/** File path of a picked picture: the path of a file URI, else the data column of its content row. */
object UriUtil {
    fun getPath(context: Context, uri: Uri): String? {
        if ("file".equals(uri.scheme, true)) return uri.path
        context.contentResolver.query(uri, arrayOf(MediaStore.MediaColumns.DATA), null, null, null)?.use {
            if (it.moveToFirst()) return it.getString(0)
        }
        return null
    }
}
