/*
 * Turns a request's outcome into a call of either the success or the failure callback, using fixed
 * negative codes for failures that do not come from the server.
 */
package com.ve.fshttp

import android.util.Log
import com.ve.fshttp.response.BaseResponse
import retrofit2.HttpException

object ResultHandler {

    // 提取一个统一的异常处理函数，处理HttpException和非HttpException异常
    fun handleException(e: Exception, onFailed: (errCode: Int, String) -> Unit) {
        // An HTTP error keeps its status code and message; anything else is reported as -100 with
        // the full stack trace as text, falling back to the exception message when the trace is
        // empty.
        when (e) {
            is HttpException -> {
                onFailed(e.code(), e.message())
            }

            else -> {
                val err = Log.getStackTraceString(e)
                onFailed(
                    -100,
                    "网络请求发生错误，但错误不是 HttpException！, 具体错误是\n" + err.ifEmpty { e.message })
            }
        }
    }

    fun <T> handleResponse(
        response: BaseResponse<T>?,
        onResult: (T) -> Unit,
        onFailed: ((errCode: Int, msg: String?) -> Unit)?
    ) {
        // 实体为空判断
        if (response == null) {
            onFailed?.invoke(-1, "实体为 null")
            return
        }

        // 实体状态码为空判断
        val errCode = response.code()
        val msg = response.msg()
        if (errCode == null) {
            onFailed?.invoke(-2, "实体状态码为 null")
            return
        }

        // On success with null data neither callback is called, so the caller only sees
        // onComplete.
        if (response.isSuccess()) {
            response.data()?.let { onResult(it) }
        } else {
            // 非成功状态，回调状态码与信息
            onFailed?.invoke(errCode, msg)
        }
    }

    fun handleResult(
        result: Any?,
        onResult: (Any) -> Unit,
        onFailed: ((errCode: Int, msg: String?) -> Unit)?
    ) {
        if (result == null) {
            onFailed?.invoke(-1, "实体为 null")
            return
        }
        onResult(result)
    }
}
