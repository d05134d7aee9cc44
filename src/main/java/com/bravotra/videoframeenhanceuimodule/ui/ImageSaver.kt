/*
 * Writes a Bitmap as a timestamp-named JPEG and reports the outcome through SaveCallback.
 * saveImage picks a route from ResultConstants.useGallery. The gallery route goes through
 * saveToGallery. Below Android Q it writes a file under the public DCIM folder with
 * saveBitmapToFile and asks the media scanner to index it. From Q on it inserts a MediaStore row
 * under DCIM and streams the compressed image into it. The other route writes to a directory named
 * by the album name. IOExceptions are printed, not thrown, and become a false result with an empty
 * path.
 */
package com.bravotra.videoframeenhanceuimodule.ui

import android.content.ContentValues
import android.content.Context
import android.graphics.Bitmap
import android.media.MediaScannerConnection
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import com.bravotra.videoframeenhanceuimodule.ResultConstants
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.util.Locale

object ImageSaver {
    /**
     * Invoked once per saveImage call, on the thread that called saveImage; the path is empty when
     * success is false.
     */
    interface SaveCallback {
        fun onResult(success: Boolean, path: String)
    }

    private fun saveBitmapToFile(bitmap: Bitmap, dirPath: String, fileName: String): Boolean {
        val dir = File(dirPath)
        // A missing directory is created, and an existing file of the same name is deleted so the
        // write starts from an empty file.
        if (!dir.exists()) dir.mkdirs()
        val file = File(dir, fileName)
        if (file.exists()) file.delete()
        // The format follows the name's ending: a name ending in png is written as PNG, and
        // anything else, such as vframefix_12345.jpeg, is written as JPEG, both at quality 100.
        val mimeType = if (fileName.lowercase(Locale.getDefault()).endsWith("png")) Bitmap.CompressFormat.PNG else Bitmap.CompressFormat.JPEG
        try {
            file.createNewFile()
            FileOutputStream(file).use { fos ->
                bitmap.compress(mimeType, 100, fos)
                fos.flush()
            }
            // True means the stream closed without an IOException; an IOException is printed and
            // falls through to return false.
            return true
        } catch (e: IOException) {
            e.printStackTrace()
        }
        return false
    }

    private fun saveToGallery(context: Context, bitmap: Bitmap, dirName: String, fileName: String): Boolean {
        // The MIME type is image/png only when the whole lowercased name equals png, so
        // vframefix_12345.jpeg yields image/jpeg.
        val mimeType = if ("png" == fileName.lowercase(Locale.getDefault())) "image/png" else "image/jpeg"
        // Below API 29 the method writes to the public DCIM path directly; from API 29 on it goes
        // through MediaStore with RELATIVE_PATH.
        if (Build.VERSION_CODES.Q > Build.VERSION.SDK_INT) {
            val dirPath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM)
                .toString() + File.separator + dirName + File.separator
            val result = saveBitmapToFile(bitmap, dirPath, fileName)
            // The scan lets gallery apps see the new file; it is requested whatever result holds,
            // and its completion callback does nothing.
            MediaScannerConnection.scanFile(
                context, arrayOf(dirPath + fileName), arrayOf(mimeType)
            ) { _, _ -> }
            return result
        } else {
            val values = ContentValues()
            values.put(MediaStore.Images.Media.DISPLAY_NAME, fileName)
            values.put(MediaStore.Images.Media.MIME_TYPE, mimeType)
            // RELATIVE_PATH places the entry under DCIM/dirName/ without the app building an
            // absolute file path.
            values.put(MediaStore.Images.Media.RELATIVE_PATH, Environment.DIRECTORY_DCIM + File.separator + dirName + File.separator)
            try {
                // A null Uri means no row was created, so the method returns false before any
                // bytes are written.
                val uri = context.contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values) ?: return false
                val os = context.contentResolver.openOutputStream(uri!!)
                os.use {
                    if ("image/png" == mimeType) {
                        bitmap.compress(Bitmap.CompressFormat.PNG, 100, os)
                    } else {
                        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, os)
                    }
                    os?.flush()
                }
                return true
            } catch (ex: IOException) {
                ex.printStackTrace()
            }
        }
        // Reached only after the MediaStore branch catches an IOException.
        return false
    }

    /**
     * Unlike saveToGallery, dirName is passed on as the directory path itself and is not placed
     * under DCIM.
     */
    private fun saveLegacyFile(context: Context, bitmap: Bitmap, dirName: String, fileName: String): Boolean {
        return saveBitmapToFile(bitmap, dirName, fileName)
    }

    @JvmStatic
    fun saveImage(context: Context, bitmap: Bitmap, callback: SaveCallback) {
        // For example, at 12345 ms the name is vframefix_12345.jpeg, which saveBitmapToFile writes
        // as JPEG.
        val fileName = "vframefix_" + System.currentTimeMillis() + ".jpeg"
        val result: Boolean
        if (ResultConstants.useGallery) {
            result = saveToGallery(context, bitmap, ResultConstants.albumName, fileName)
            if (result) {
                // On success the reported path is rebuilt as DCIM/albumName/fileName under the
                // public directory on both API branches.
                val path = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM).toString() + File.separator + ResultConstants.albumName + File.separator + fileName
                callback.onResult(true, path)
            } else {
                callback.onResult(false, "")
            }
        } else {
            result = saveLegacyFile(context, bitmap, ResultConstants.albumName, fileName)
            if (result) {
                // The legacy route reports albumName/fileName, the same relative path handed to
                // saveLegacyFile.
                callback.onResult(true, ResultConstants.albumName + "/" + fileName)
            } else {
                callback.onResult(false, "")
            }
        }
    }
}
