/*
 * removeWatermark checks the file, then runs one task either inline or on TaskExecutor. request
 * posts a signed multipart form, then downloads the image named in the JSON answer into the temp
 * directory; both HTTP steps go through execute. calls and removed are the state shared with
 * removeTask. execute registers each running Call under its task id and cancels it at once if the
 * id is already marked. The task consumes the mark at its end and then skips the callback. Tasks
 * that may overlap need distinct ids, since both collections are keyed by the id.
 */
package com.bravotra.dewatermarklib.watermark

import android.util.Log
import com.bravotra.dewatermarklib.callback.DewaterMarkCallback
import com.bravotra.dewatermarklib.config.ApiConfig
import com.bravotra.dewatermarklib.executor.TaskExecutor
import okhttp3.Call
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.asRequestBody
import org.json.JSONObject
import java.io.File
import java.io.FileNotFoundException
import java.io.InterruptedIOException
import java.security.MessageDigest
import java.util.Collections
import java.util.TreeMap
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.TimeUnit

/**
 * 去水印任务：图片发到AI服务器（签名的multipart请求），结果图片下载为新文件，路径经回调返回；
 * 超过timeoutMillis未完成报errorCodeTimeout，按id取消的任务中断请求且不再回调
 */
class DeWatermarkTask(
    private val deviceId: String,
    timeoutMillis: Long,
    private val productInfo: String,
    private val isDebug: Boolean
) {
    // The whole task (request and download) has timeoutMillis
    private val client = OkHttpClient.Builder().callTimeout(timeoutMillis, TimeUnit.MILLISECONDS).build()
    /**
     * Maps a task id to its current Call, first the upload and then the download; the task's
     * finally block clears the entry.
     */
    private val calls = ConcurrentHashMap<String, Call>()
    /**
     * Ids marked by removeTask. A mark stays until a task with that id finishes, so marking before
     * the task starts still cancels it once it reaches execute.
     */
    private val removed = Collections.synchronizedSet(HashSet<String>())

    /**
     * The file check runs on the caller's thread before anything is queued, so async callers also
     * get the exception directly.
     */
    @Throws(FileNotFoundException::class)
    fun removeWatermark(imgFile: File, callback: DewaterMarkCallback, isAsync: Boolean, taskId: String) {
        if (!imgFile.isFile) throw FileNotFoundException(imgFile.path)
        val task = Runnable {
            // An expired callTimeout surfaces as InterruptedIOException and maps to
            // errorCodeTimeout. Any other exception, including HTTP errors and a code other than
            // 10000, gives errorCodeUnknown. A null message becomes the text "null".
            val (code, result) = try {
                ApiConfig.codeSuccess to request(imgFile, taskId)
            } catch (e: InterruptedIOException) {
                ApiConfig.errorCodeTimeout to e.message.toString()
            } catch (e: Exception) {
                ApiConfig.errorCodeUnknown to e.message.toString()
            } finally {
                // Runs on both success and failure, so a removeTask call after the end finds no
                // call to cancel.
                calls.remove(taskId)
            }
            if (isDebug) Log.d("DeWatermarkTask", "$taskId: $code $result")
            // remove returns true only when the id was marked; that consumes the mark and skips
            // the callback.
            if (!removed.remove(taskId)) callback.onDewaterMarkResult(isAsync, code, result)
        }
        // In synchronous mode the caller blocks until the upload and the download end or fail.
        if (isAsync) TaskExecutor.getInstance().execute(task) else task.run()
    }

    fun removeTask(taskId: String) {
        // The mark comes first, so a call that is registered after this line is still cancelled by
        // execute's check.
        removed.add(taskId)
        calls[taskId]?.cancel()
    }

    /** Sends the picture, then downloads the cleaned picture the answer names; its path */
    private fun request(imgFile: File, taskId: String): String {
        // TreeMap keeps the keys sorted, so the signed text is always
        // "deviceid=d&productinfo=p&timestamp=t" followed by the salt, whatever the insertion
        // order.
        val params = TreeMap<String, String>()
        params["deviceid"] = deviceId
        // Unix time in seconds.
        params["timestamp"] = (System.currentTimeMillis() / 1000).toString()
        params["productinfo"] = productInfo
        val sign = params.entries.joinToString("&") { it.key + "=" + it.value } + "YOUR_SIGN_SALT"
        // The MD5 of the signed text becomes 32 lowercase hex characters, two per byte; datasign
        // is added after hashing, so it is not part of its own input.
        params["datasign"] = MessageDigest.getInstance("MD5").digest(sign.toByteArray())
            .joinToString("") { "%02x".format(it) }
        val body = MultipartBody.Builder().setType(MultipartBody.FORM).apply {
            // Text fields go out in key order, with datasign first because it sorts before
            // deviceid; the file part comes last.
            for ((key, value) in params) addFormDataPart(key, value)
            addFormDataPart("file", imgFile.name, imgFile.asRequestBody("image/*".toMediaType()))
        }.build()
        // string() reads the whole body and closes it.
        val answer = JSONObject(execute(taskId, Request.Builder().url(ApiConfig.url).post(body).build()).string())
        // A missing code reads as 0 and also fails; the server's message becomes the error text.
        if (answer.optInt("code") != 10000) throw Exception(answer.optString("message"))
        // The name comes from the task id and the input's extension, with jpg when there is none;
        // a second run with the same id overwrites the file.
        val result = File(System.getProperty("java.io.tmpdir"), "dewatermark_$taskId.${imgFile.extension.ifEmpty { "jpg" }}")
        // getString throws JSONException when image_url is absent, and bytes() holds the whole
        // picture in memory before it is written.
        result.writeBytes(execute(taskId, Request.Builder().url(answer.getString("image_url")).build()).bytes())
        return result.path
    }

    /**
     * The call is registered before it runs, so removeTask can cancel it while it is in flight.
     */
    private fun execute(taskId: String, request: Request) = client.newCall(request).let { call ->
        calls[taskId] = call
        // Covers a removeTask that ran just before registration and so found no call, or only the
        // finished upload call.
        if (taskId in removed) call.cancel()
        val response = call.execute()
        // A non-2xx status closes the response and fails with a message such as "HTTP 404".
        if (!response.isSuccessful) throw Exception("HTTP " + response.code).also { response.close() }
        // Responses returned by execute carry a body, so the !! holds here.
        response.body!!
    }
}
