package com.module.duikouxing.utils

import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

object PathUtils {
    /**
     * Display name of a new video, e.g. VIDEO_20240101_120000123.mp4.
     */
    fun createVideoDisplayName(): String =
        "VIDEO_" + SimpleDateFormat("yyyyMMdd_HHmmssSSS", Locale.US).format(Date()) + ".mp4"

    /**
     * A new video file path in dir (made if missing).
     */
    fun getDstFilePath(dir: String): String {
        File(dir).mkdirs()
        return dir + File.separator + createVideoDisplayName()
    }
}
