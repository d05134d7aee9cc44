/*
 * Builds MediaStore video rows and inserts them through the content resolver, so that a finished
 * video appears in the device gallery. createContentValue fills the common columns. insertToAlbumP
 * adds the file path and size before inserting.
 */
package com.module.duikouxing.utils

import android.content.ContentValues
import android.content.Context
import android.provider.MediaStore
import java.io.File

object ExportUtils {
    /**
     * MediaStore values of an exported video (size, rotation, artist, display name, duration in ms).
     */
    fun createContentValue(width: Int, height: Int, rotation: Int, artist: String, displayName: String, duration: Int): ContentValues {
        val values = ContentValues()
        // One clock reading serves both date columns, which MediaStore keeps in seconds, so the
        // milliseconds are divided by 1000, e.g. 5000 ms becomes 5.
        val now = System.currentTimeMillis()
        values.put(MediaStore.Video.Media.WIDTH, width)
        values.put(MediaStore.Video.Media.HEIGHT, height)
        values.put(MediaStore.Video.Media.ORIENTATION, rotation)
        values.put(MediaStore.Video.Media.ARTIST, artist)
        values.put(MediaStore.Video.Media.DISPLAY_NAME, displayName)
        // The title repeats the display name, extension included.
        values.put(MediaStore.Video.Media.TITLE, displayName)
        values.put(MediaStore.Video.Media.MIME_TYPE, "video/mp4")
        values.put(MediaStore.Video.Media.DATE_ADDED, now / 1000)
        values.put(MediaStore.Video.Media.DATE_MODIFIED, now / 1000)
        values.put(MediaStore.Video.Media.DURATION, duration)
        return values
    }

    /**
     * Registers a video file written by path in the album (before Android 10).
     */
    fun insertToAlbumP(context: Context, path: String, width: Int, height: Int, rotation: Int, artist: String, duration: Int) {
        val file = File(path)
        val values = createContentValue(width, height, rotation, artist, file.name, duration)
        @Suppress("DEPRECATION")
        values.put(MediaStore.Video.Media.DATA, path)
        // Size is read at call time, so the file must already be fully written; a missing file
        // gives a length of 0.
        values.put(MediaStore.Video.Media.SIZE, file.length())
        context.contentResolver.insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, values)
    }
}
