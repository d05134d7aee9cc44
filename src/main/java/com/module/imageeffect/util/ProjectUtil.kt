/*
 * Computes MD5 hex of strings and files and decodes base64 images into bitmaps. getMD5 produces
 * the datasign of the signed requests.
 */
package com.module.imageeffect.util

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.util.Base64
import java.io.File
import java.io.FileInputStream
import java.math.BigInteger
import java.security.MessageDigest

object ProjectUtil {

    // Lower-case hex MD5 of the UTF-8 bytes, padded to 32 characters
    fun getMD5(str: String): String {
        val m = MessageDigest.getInstance("MD5")
        m.update(str.toByteArray())
        // BigInteger drops leading zeros, so a digest whose first byte is 0x0a gives 31 hex digits
        // until padStart restores the 0.
        return BigInteger(1, m.digest()).toString(16).padStart(32, '0')
    }

    /**
     * Reads the file in 8 KB chunks, so it is never held whole in memory. use closes the stream
     * even when a read throws.
     */
    fun getMd5(file: File): String {
        val m = MessageDigest.getInstance("MD5")
        FileInputStream(file).use { input ->
            val buffer = ByteArray(8192)
            var len: Int
            while (input.read(buffer).also { len = it } != -1) {
                m.update(buffer, 0, len)
            }
        }
        return BigInteger(1, m.digest()).toString(16).padStart(32, '0')
    }

    // Accepts a bare base64 string or a "data:image/...;base64," one
    fun base64toBitmap(base64: String): Bitmap? {
        val bytes = Base64.decode(base64.substringAfter("base64,"), Base64.DEFAULT)
        return BitmapFactory.decodeByteArray(bytes, 0, bytes.size)
    }
}
