package com.module.imageeffect.service

import android.content.Context
import android.util.Log
import java.net.URL
import okhttp3.o00000
import retrofit2.Response

/**
 * Configures a DowloadBuild through block and returns it; nothing downloads until startDowload is
 * called.
 */
suspend fun dowload(
    context: Context,
    response: Response<o00000>,
    block: DowloadBuild.() -> Unit
): DowloadBuild {
    return DowloadBuild(context, response).also { block(it) }
}

/**
 * Keeps the directory of filename and swaps in the URL's last segment without extension:
 * "/d/x.tmp" with ".../p/img.png" gives "/d/img". A malformed URL returns filename unchanged.
 */
fun getFileName(filename: String, url: String): String {
    try {
        val path = URL(url).path
        if (path.isNullOrEmpty()) {
            return filename
        }
        var fNameSuffix = ""
        var index = path.lastIndexOf("/")
        if (-1 != index) {
            fNameSuffix = path.substring(index + 1)
            Log.e("Amity", "fNameSuffix = $fNameSuffix")
        }

        var fName = ""
        index = fNameSuffix.lastIndexOf(".")
        if (-1 != index) {
            fName = fNameSuffix.substring(0, index)
            Log.e("Amity", "fName = $fName")
        }
        var fPath = ""
        index = filename.lastIndexOf("/")
        if (-1 != index) {
            fPath = filename.substring(0, index + 1)
            Log.e("Amity", "fPath = $fPath")
        }
        Log.e("Amity", "resultPath = ${fPath + fName}")
        return fPath + fName
    } catch (e: Exception) {
        return filename
    }
}

/**
 * Inputs of up to 5 chars come back as is; longer ones keep the part before "?" (".jpg?v=2" gives
 * ".jpg"), or "" when there is no "?".
 */
fun getFileNameLast(filename: String): String {
    if (filename.isEmpty()) {
        return ""
    }
    var fSuffix = ""
    if (filename.length > 5) {
        val split = filename.split("?")
        if(split.size > 1) {
            fSuffix = split[0]
        }
        fSuffix = if (fSuffix.isNotEmpty() && fSuffix.length > 10) {
            filename.substring(0, 4)
        } else {
            fSuffix
        }
        return fSuffix
    }
    return filename
}

/**
 * Returns the extension with its dot, or "" when there is none; a malformed URL falls back to
 * scanning the raw string.
 */
fun getSuffix(url: String): String {
    try {
        val path = URL(url).path
        var result = ""
        val index = path.lastIndexOf(".")
        if (-1 != index) {
            result = path.substring(index)
        }
        result = if (result.length > 5) {
            getFileNameLast(result)
        } else {
            result
        }
        return result
    } catch (e: Exception) {
        var result = ""
        val index = url.lastIndexOf(".")
        if (-1 != index) {
            result = url.substring(index)
        }
        result = if (result.length > 5) {
            getFileNameLast(result)
        } else {
            result
        }
        return result
    }
}
