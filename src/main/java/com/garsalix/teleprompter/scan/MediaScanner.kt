/*
 * Registers files found in three app folders in the local database: each method lists one folder,
 * skips any path already stored, and inserts a VideoEntity built from the file's name, size and
 * modification time. The two media methods also read duration, width and height with
 * MediaMetadataRetriever. A file whose data can't be read is left out and retried on the next
 * scan, since nothing was stored for it. The methods are independent and can run in any order.
 */
package com.garsalix.teleprompter.scan

import android.content.Context
import android.media.MediaMetadataRetriever
import com.garsalix.teleprompter.data.FunctionType
import com.garsalix.teleprompter.data.VideoEntity
import com.garsalix.teleprompter.data.local.AppDatabase
import com.garsalix.teleprompter.sdk.AppPaths
import java.io.File

/**
 * Holds only the context, which is used to open the database for each file.
 */
class MediaScanner(val context: Context) {

    /**
     * 扫描目录中未入库的文件并写入数据库
     */
    fun scanBasicFiles() {
        // listFiles gives null when the audio folder is missing or unreadable; both null and an
        // empty array end the scan with no work.
        val files = File(AppPaths.instance.audioDir).listFiles()
        if (files != null && files.isNotEmpty()) {
            for (file in files) {
                val db = AppDatabase.getInstance(context)
                // The absolute path is the duplicate key: a file already counted is never inserted
                // again, so repeated scans add only new files.
                if (db.getDao().countByPath(file.absolutePath) > 0) {
                    continue
                }
                try {
                    // Takes the text after the last slash, e.g. "/x/clip.m4a" becomes "clip.m4a".
                    val fileName =
                        file.absolutePath.substring(file.absolutePath.lastIndexOf("/") + 1)

                    val entity = VideoEntity().apply {
                        path = file.absolutePath
                        name = fileName
                        // The second dot-separated piece of the name: "clip.m4a" gives "m4a"; a
                        // name without a dot throws here and the catch skips the file.
                        type = fileName.split(".")[1]
                        size = file.length()
                        lastModified = file.lastModified()
                        taskType = FunctionType.OTHER
                    }
                    db.getDao().insert(entity)
                } catch (_: Exception) {
                }
            }
        }
    }

    /**
     * 扫描目录中未入库的媒体文件，读取时长和宽高后写入数据库
     */
    fun scanMediaMetadataFiles() {
        val files = File(AppPaths.instance.picturesDir).listFiles()
        if (files != null && files.isNotEmpty()) {
            for (file in files) {
                val db = AppDatabase.getInstance(context)
                if (db.getDao().countByPath(file.absolutePath) > 0) {
                    continue
                }
                val retriever = MediaMetadataRetriever()
                try {
                    val fileName =
                        file.absolutePath.substring(file.absolutePath.lastIndexOf("/") + 1)
                    retriever.setDataSource(file.absolutePath)
                    // Each value must exist: extractMetadata returns null for a missing key, the
                    // !! then throws and the file is skipped. Duration is in milliseconds.
                    val totalTime = retriever
                        .extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)!!.toInt()
                    val width = retriever
                        .extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH)!!.toInt()
                    val height = retriever
                        .extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT)!!.toInt()

                    val entity = VideoEntity().apply {
                        path = file.absolutePath
                        name = fileName
                        type = fileName.split(".")[1]
                        size = file.length()
                        lastModified = file.lastModified()
                        duration = totalTime
                        this.width = width
                        this.height = height
                        taskType = FunctionType.OTHER
                    }
                    db.getDao().insert(entity)
                } catch (_: Exception) {
                } finally {
                    // Released in finally so the retriever is freed whether the insert succeeded
                    // or the file was skipped.
                    retriever.release()
                }
            }
        }
    }

    /**
     * 扫描另一目录中未入库的媒体文件，读取时长和宽高后写入数据库
     */
    fun scanOtherMediaFiles() {
        // Same steps as scanMediaMetadataFiles, but over the video folder.
        val files = File(AppPaths.instance.videoDir).listFiles()
        if (files != null && files.isNotEmpty()) {
            for (file in files) {
                val db = AppDatabase.getInstance(context)
                if (db.getDao().countByPath(file.absolutePath) > 0) {
                    continue
                }
                val retriever = MediaMetadataRetriever()
                try {
                    val fileName =
                        file.absolutePath.substring(file.absolutePath.lastIndexOf("/") + 1)
                    retriever.setDataSource(file.absolutePath)
                    val totalTime = retriever
                        .extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)!!.toInt()
                    val width = retriever
                        .extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH)!!.toInt()
                    val height = retriever
                        .extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT)!!.toInt()

                    val entity = VideoEntity().apply {
                        path = file.absolutePath
                        name = fileName
                        type = fileName.split(".")[1]
                        size = file.length()
                        lastModified = file.lastModified()
                        duration = totalTime
                        this.width = width
                        this.height = height
                        taskType = FunctionType.OTHER
                    }
                    db.getDao().insert(entity)
                } catch (_: Exception) {
                } finally {
                    retriever.release()
                }
            }
        }
    }
}
