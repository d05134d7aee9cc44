/*
 * Streams a Retrofit response body to a content Uri or a local file while reporting progress,
 * success or failure. DowloadBuild holds the error, process and success callbacks and the setUri
 * and setFileName suppliers. dowload creates one and applies a configuration block to it.
 * startDowload then collects the flow on the IO dispatcher and passes each DowloadStatus to the
 * matching callback, so everything must be set before startDowload is called. The top-level
 * helpers derive file names and extensions from URLs.
 */
package com.module.imageeffect.service

import android.content.Context
import android.net.Uri
import android.os.Environment
import android.util.Log
import android.webkit.MimeTypeMap
import java.io.BufferedInputStream
import java.net.URL
import java.io.File
import java.io.OutputStream
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.withContext
import okhttp3.ResponseBody
import retrofit2.Response

/**
 * Nothing runs at construction; the flow below reads the response and both suppliers only when it
 * is collected.
 */
class DowloadBuild internal constructor(
    context: Context,
    var response: Response<ResponseBody>
) {

    private var error: (Throwable) -> Unit = {}

    private var process: (currentLength: Long, totalLength: Long, process: Float) -> Unit =
        { currentLength: Long, totalLength: Long, process: Float -> }

    private var success: (uri: Uri) -> Unit = {}

    var setUri: (() -> Uri?) = { null }

    var setFileName: (() -> String?) = { null }

    /**
     * Cold flow, so collecting it twice would read the same response body twice.
     */
    var flow = flow<DowloadStatus> {
        var out: OutputStream? = null

        var file: File? = null
        var uri: Uri? = null

        try {
            val body = response.body() ?: throw RuntimeException("Download error")
            val length = body.contentLength()

            val contentType = body.contentType().toString()
            val input = body.byteStream()

            val suffix = MimeTypeMap.getSingleton().getExtensionFromMimeType(contentType)

            // A Uri from setUri takes precedence. If the supplier or openOutputStream gives null,
            // the code falls back to a file path.
            out = setUri.invoke()?.let {
                uri = it
                context.contentResolver.openOutputStream(it)
            }

            if (out == null) {
                var name = setFileName.invoke()
                if (name == null) {
                    name = "${context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS)}/${System.currentTimeMillis()}.${suffix}"
                }

                // An extension is added when the name has no dot, for example "photo" with "jpg"
                // becomes "photo.jpg". It is also added when the MIME-derived suffix is longer
                // than 10 characters, after trimming it through getFileNameLast.
                name = if (name.lastIndexOf(".") == -1) {
                    String.format("%s.%s", name, suffix)
                } else if (suffix != null && suffix.length > 10) {
                    String.format("%s.%s", name, getFileNameLast(suffix))
                } else {
                    name
                }

                file = File(name)
                out = file.outputStream()
            }

            val data = ByteArray(8192)
            var total = 0
            val bufIn = BufferedInputStream(input, 8192)
            var count: Int
            // Each read chunk emits a progress event. For example, 4096 of 16384 bytes gives 0.25.
            // The length is what contentLength reports, and OkHttp reports -1 when the size is
            // unknown.
            while (-1 != bufIn.read(data, 0, 8192).also { count = it }) {
                out!!.write(data, 0, count)
                total += count
                emit(DowloadStatus.DowloadProcess(total.toLong(), length, (total.toLong().toFloat() / length)))
            }
            bufIn.close()
            out!!.close()
            input.close()

            // Reports the Uri that was written to, or a file Uri when the stream was opened on a
            // File.
            emit(DowloadStatus.DowloadSuccess(uri ?: Uri.fromFile(file)))
        } catch (e: Exception) {
            // Both closes are wrapped so that a second failure cannot prevent the error event from
            // being emitted.
            runCatching { out?.close() }
            runCatching { response.body()?.close() }
            emit(DowloadStatus.DowloadError(e))
            Log.e("DownloadTag", "DowloadBuild Exception =  ${e.message}")
        }
    }

    /**
     * set Error
     */
    fun error(error: (erro: Throwable) -> Unit) {
        this.error = error
    }

    /**
     * set Process
     * @param process : Long,Long,Float
     * currentLength : Long
     * totalLength : Long
     * process : Float
     */
    fun process(process: (currentLength: Long, totalLength: Long, process: Float) -> Unit) {
        this.process = process
    }

    fun success(success: (uri: Uri) -> Unit) {
        this.success = success
    }

    /**
     * Suspends until the flow completes. Callbacks run on Dispatchers.Default, not on the caller's
     * context.
     */
    suspend fun startDowload() {
        withContext(Dispatchers.Default) {
            flow.flowOn(Dispatchers.IO).collect {
                when (it) {
                    is DowloadStatus.DowloadError -> error.invoke(it.t)
                    is DowloadStatus.DowloadProcess -> process.invoke(
                        it.currentLength,
                        it.length,
                        it.process
                    )
                    is DowloadStatus.DowloadSuccess -> success.invoke(it.uri)
                }
            }
        }
    }
}

suspend fun dowload(
    context: Context,
    response: Response<ResponseBody>,
    block: DowloadBuild.() -> Unit
): DowloadBuild {
    return DowloadBuild(context, response).also { block(it) }
}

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

        var fName = fNameSuffix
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
 * Inputs of 5 characters or fewer are returned as is. Longer inputs keep the part before the first
 * "?", or "" when there is no "?". If that part exceeds 10 characters, the first 4 characters of
 * the input are returned instead.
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
        // A malformed URL falls back to the raw string, so a query can follow the dot:
        // "pic.jpeg?v=1" yields ".jpeg?v=1", which getFileNameLast trims to ".jpeg".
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
