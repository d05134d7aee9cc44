/*
 * Checks whether a path holds a decodable image or a readable video, and starts an asynchronous
 * video export through MediaSaver. Both checks report failure as false instead of throwing, and
 * they release the bitmap or retriever on both paths.
 */
package com.garsalix.teleprompter.util

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.media.MediaMetadataRetriever
import android.text.TextUtils

object MediaUtil {
    fun isValidImage(path: String?): Boolean {
        var bitmap: Bitmap? = null
        try {
            bitmap = BitmapFactory.decodeFile(path)
            // decodeFile returns null for a missing or undecodable file, so reading width throws,
            // and the catch turns that into false.
            val width = bitmap.width
            val height = bitmap.height
            bitmap.recycle()
            return true
        } catch (e: Exception) {
            bitmap?.recycle()
            return false
        }
    }


    fun exportVideo(context: Context, videoPath: String) {
        LogUtils.debug("BrisaTag", "in onVideoExport2(), $videoPath")
        if (TextUtils.isEmpty(videoPath)) return
        // The save runs asynchronously; this method returns right after subscribing, and results
        // go to VideoExportSubscriber.
        MediaSaver.saveMediaAsync(context, videoPath)
            .subscribe(VideoExportSubscriber())
    }

    class VideoExportSubscriber : MediaSaver.AutoDisposeObserver<Boolean>() {
        public override fun onNext(result: Boolean) {
            super.onNext(result)
        }
    }


    fun isValidVideo(path: String): Boolean {
        val retriever = MediaMetadataRetriever()
        return try {
            // setDataSource throws for a missing or unreadable source, which yields false.
            retriever.setDataSource(path)
            val duration = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)
            retriever.release()
            true
        } catch (e: Exception) {
            retriever.release()
            false
        }
    }
}
