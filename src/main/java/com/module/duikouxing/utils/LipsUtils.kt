package com.module.duikouxing.utils

import android.content.Context
import android.graphics.BitmapFactory
import android.net.Uri
import java.io.File

object LipsUtils {
    /**
     * The file path behind a picked uri (content uris are copied to the cache first).
     */
    fun getRealPath(context: Context, uri: Uri): String? = ProjectUtil.uriToFileApi(uri, context)?.absolutePath

    /**
     * True when the file decodes as an image.
     */
    fun isPicture(file: File): Boolean {
        val options = BitmapFactory.Options().apply { inJustDecodeBounds = true }
        BitmapFactory.decodeFile(file.absolutePath, options)
        return options.outWidth > 0 && options.outHeight > 0 && options.outMimeType?.startsWith("image/") == true
    }
}
