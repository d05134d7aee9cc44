/*
 * Writes a zip and a JPEG cover into one cache folder, named after the draft id, and passes their
 * absolute paths to onSuccess. A missing media path, a missing cover or any thrown exception goes
 * to onFailed instead, with a message that may be null. Both callbacks run on the calling thread.
 * coverOf tries the source as a still image first and as a video frame second.
 */
package com.dalrivio.veflow.helper

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.media.MediaMetadataRetriever
import com.dalrivio.veflow.bean.info.DraftInfo
import com.dalrivio.veflow.entry.FlowSdkInit
import java.io.File
import java.io.FileOutputStream
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream

/**
 * Backs a draft up for the cloud: its media (a file or a whole folder) zipped, and a JPEG cover
 * (the draft's cover, else a picture or a video frame of its media scaled to at most 480 px),
 * both under the cache's draft_backup folder.
 */
object BackupDraftHelper {

    fun backupDraft(draft: DraftInfo, onSuccess: (zip: String, cover: String) -> Unit, onFailed: (String?) -> Unit) {
        try {
            val media = File(draft.path)
            if (!media.exists()) {
                onFailed("draft media missing: ${draft.path}")
                return
            }
            val dir = File(FlowSdkInit.context.cacheDir, "draft_backup").apply { mkdirs() }
            val zip = File(dir, "${draft.id}.zip")
            // Entry names keep the folder layout, so a folder /d holding /d/clips/1.mp4 gives the
            // entry clips/1.mp4, while a single-file draft gives one entry named after the file.
            // Backing up the same id again overwrites the earlier zip.
            ZipOutputStream(FileOutputStream(zip)).use { out ->
                media.walkTopDown().filter { it.isFile }.forEach { file ->
                    out.putNextEntry(ZipEntry(if (media.isFile) file.name else file.relativeTo(media).path))
                    file.inputStream().use { it.copyTo(out) }
                    out.closeEntry()
                }
            }
            val bitmap = coverOf(draft, media) ?: run {
                onFailed("no cover for draft ${draft.id}")
                return
            }
            val cover = File(dir, "${draft.id}.jpg")
            FileOutputStream(cover).use { bitmap.compress(Bitmap.CompressFormat.JPEG, 85, it) }
            onSuccess(zip.absolutePath, cover.absolutePath)
        } catch (e: Exception) {
            onFailed(e.message)
        }
    }

    private fun coverOf(draft: DraftInfo, media: File): Bitmap? {
        // The draft's own cover counts only if it names an existing file; otherwise the first file
        // met while walking the media is used, which for a single file is the media itself.
        val source = draft.cover?.takeIf { File(it).isFile }
            ?: media.walkTopDown().firstOrNull { it.isFile }?.absolutePath ?: return null
        val options = BitmapFactory.Options().apply { inJustDecodeBounds = true }
        BitmapFactory.decodeFile(source, options)
        // Decoding only the bounds fills outWidth just for formats BitmapFactory can read, so a
        // non-positive width sends the source on to the video path below.
        if (options.outWidth > 0) {
            options.inSampleSize = 1
            // Doubles the sample size until the longer side fits 480. For 4000x3000 it goes 1, 2,
            // 4, 8, 16 and decodes near 250x188; a 960 side stops at 2.
            while (maxOf(options.outWidth, options.outHeight) / options.inSampleSize > 480) options.inSampleSize *= 2
            options.inJustDecodeBounds = false
            return BitmapFactory.decodeFile(source, options)
        }
        val retriever = MediaMetadataRetriever()
        return try {
            retriever.setDataSource(source)
            retriever.getScaledFrameAtTime(0, MediaMetadataRetriever.OPTION_CLOSEST_SYNC, 480, 480)
        } catch (e: Exception) {
            null
        } finally {
            // Released in finally so the retriever is freed whether a frame came back or
            // setDataSource threw.
            retriever.release()
        }
    }
}
