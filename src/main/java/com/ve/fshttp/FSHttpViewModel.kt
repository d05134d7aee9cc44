/*
 * Gives view models a way to run HTTP calls as coroutines and send the outcome to callbacks. Both
 * launch methods lazily create one shared scope, run the caller's suspend block in it, hand the
 * value to ResultHandler and turn thrown exceptions into onFailed. onCleared cancels that scope
 * when the view model is discarded.
 */
package com.ve.fshttp

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.ve.fshttp.response.BaseResponse
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

open class FSHttpViewModel : ViewModel() {

    // 通用 LiveData（根据需求可扩展）
    private val data: MutableLiveData<Any> = MutableLiveData()

    /**
     * Created on the first launch, not at construction; all requests of this view model share it,
     * so cancelling it stops them together.
     */
    private lateinit var mCoroutineScope: CoroutineScope

    private fun ensureScope() {
        if (!::mCoroutineScope.isInitialized) {
            // SupervisorJob keeps one failed request from cancelling the others, and
            // Dispatchers.Main means the block starts, and the callbacks run, on the main thread
            // unless the block switches context itself.
            mCoroutineScope = CoroutineScope(
                SupervisorJob() +
                        Dispatchers.Main
            )
        }
    }

    override fun onCleared() {
        super.onCleared()
        // The check avoids reading the lateinit field when no request was ever launched.
        if (::mCoroutineScope.isInitialized) {
            mCoroutineScope.cancel()
        }
    }

    /**
     * 启动一个http请求
     * @param block 请求的 suspend 块,若执行相关操作，由于这个是suspend， 所以，需要运行在异步线程中，
     *      若需要操作 UI， 需要运行在 Main 线程中
     * @param onResult   成功回调
     * @param onFailed   失败回调
     * @param onComplete 无论成功失败都会调用
     */
    fun <T> launchHttp(
        block: suspend CoroutineScope.() -> BaseResponse<T>,
        onResult: (T) -> Unit,
        onFailed: ((Int, String?) -> Unit)?,
        onComplete: (() -> Unit)?
    ) {
        ensureScope()

        mCoroutineScope.launch {
            try {
                val result: BaseResponse<T> = block()
                ResultHandler.handleResponse(result, onResult, onFailed)
            } catch (e: Exception) {
                // 捕获异常并调用 onFailed
                onFailed?.let { ResultHandler.handleException(e, it) }
            } finally {
                // Runs after success, failure or an exception alike, once the handler has called
                // whichever callback, if any, it chose.
                onComplete?.invoke()
            }
        }
    }

    /**
     * 启动一个http请求，返回结果不经实体解析，直接交给 onResult。
     */
    fun launchHttpString(
        block: suspend CoroutineScope.() -> Any?,
        onResult: (Any) -> Unit,
        onFailed: ((Int, String?) -> Unit)?,
        onComplete: (() -> Unit)?
    ) {
        ensureScope()
        mCoroutineScope.launch {
            try {
                val result = block()
                // Unlike launchHttp there is no status check: any non-null value counts as
                // success.
                ResultHandler.handleResult(result, onResult, onFailed)
            } catch (e: Exception) {
                // 捕获异常并调用 onFailed
                onFailed?.let { ResultHandler.handleException(e, it) }
            } finally {
                onComplete?.invoke()
            }
        }
    }
}
