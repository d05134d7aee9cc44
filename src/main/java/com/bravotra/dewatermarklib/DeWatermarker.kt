/*
 * Wraps watermark removal in a single object that holds one task processor, which initialize
 * creates. Both removal calls pick a task id and pass the file, the callback and a sync or async
 * flag to the processor. Any exception the processor throws is turned into a failure result on the
 * callback. The returned id is what cancelTask takes, and until initialize runs every call does
 * nothing but return the id.
 */
package com.bravotra.dewatermarklib

import android.text.TextUtils
import com.bravotra.dewatermarklib.callback.DewaterMarkCallback
import com.bravotra.dewatermarklib.config.ApiConfig
import com.bravotra.dewatermarklib.watermark.DeWatermarkTask
import java.io.File
import java.io.FileNotFoundException
import java.util.UUID

/**
 * 去水印操作对象
 */
object DeWatermarker {

    private var processor: DeWatermarkTask? = null

    /**
     * 同步调用接口
     * 任务id为空时生成随机id
     */
    fun removeWatermark(imgFile: File, callback: DewaterMarkCallback, requestTaskId: String): String {
        // An empty id gets a random UUID, and any other id is used as given.
        val currentTaskId = if (TextUtils.isEmpty(requestTaskId)) UUID.randomUUID().toString() else requestTaskId
        try {
            processor?.removeWatermark(imgFile, callback, false, currentTaskId)
        } catch (e1: FileNotFoundException) {
            // The first callback argument matches the async flag passed to the processor, false
            // here.
            callback.onDewaterMarkResult(false, ApiConfig.errorCodeTimeout, e1.message.toString())
        }catch (e2: Exception) {
            callback.onDewaterMarkResult(false, ApiConfig.errorCodeUnknown, e2.message.toString())
        }
        return currentTaskId
    }


    /**
     * 异步调用接口
     */
    fun removeWatermarkAsync(imgFile: File, callback: DewaterMarkCallback): String {
        // Always a fresh id, since the async entry takes none from the caller.
        val currentTaskId = UUID.randomUUID().toString()
        try {
            processor?.removeWatermark(imgFile, callback, true, currentTaskId)
        } catch (e1: FileNotFoundException) {
            callback.onDewaterMarkResult(true, ApiConfig.errorCodeTimeout, e1.message.toString())
        }catch (e2: Exception) {
            callback.onDewaterMarkResult(true, ApiConfig.errorCodeUnknown, e2.message.toString())
        }
        return currentTaskId
    }

    /**
     * 初始化
     */
    fun initialize(strDeviceId: String, timeoutMillis: Long, strProductInfo: String, isDebug: Boolean){
        // Only the first call creates the processor, and later calls with other settings are
        // ignored.
        if (processor == null){
            processor = DeWatermarkTask(strDeviceId,timeoutMillis, strProductInfo, isDebug)
        }
    }

    /**
     * 取消指定任务
     */
    fun cancelTask(requestTaskId: String){
        // Does nothing before initialize.
        processor?.removeTask(requestTaskId)
    }
}
