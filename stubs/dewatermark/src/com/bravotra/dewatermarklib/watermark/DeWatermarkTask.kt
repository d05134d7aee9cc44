// Stand-in for the de-watermark service's client (dewatermarklib's watermark.DeWatermarkTask): the code
// names no de-watermark service, request or answer, so none can be reached here. A task checks the
// picture and then fails with errorCodeUnknown, on the module's TaskExecutor when async; a removed
// task is not answered.
package com.bravotra.dewatermarklib.watermark

import com.bravotra.dewatermarklib.callback.DewaterMarkCallback
import com.bravotra.dewatermarklib.config.ApiConfig
import com.bravotra.dewatermarklib.executor.TaskExecutor
import java.io.File
import java.io.FileNotFoundException
import java.util.Collections

class DeWatermarkTask(
    private val deviceId: String,
    private val timeoutMillis: Long,
    private val productInfo: String,
    private val isDebug: Boolean
) {
    private val removed = Collections.synchronizedSet(HashSet<String>())

    @Throws(FileNotFoundException::class)
    fun removeWatermark(imgFile: File, callback: DewaterMarkCallback, isAsync: Boolean, taskId: String) {
        if (!imgFile.isFile) throw FileNotFoundException(imgFile.path)
        val task = Runnable {
            if (!removed.remove(taskId)) {
                callback.onDewaterMarkResult(isAsync, ApiConfig.errorCodeUnknown, "no de-watermark service")
            }
        }
        if (isAsync) TaskExecutor.getInstance().execute(task) else task.run()
    }

    fun removeTask(taskId: String) {
        removed.add(taskId)
    }
}
