/*
 * Turns share text into a saved video file. The text goes to the removeWatermark endpoint, the
 * first result URL of a successful reply is downloaded, and the stream is written to a new .mp4 in
 * the given directory. Progress is posted to the main thread chunk by chunk. Success and failure
 * reach the DownloadListener through ShareObserver, which rewrites failures into user-facing
 * messages.
 */
package com.garsalix.teleprompter.repository.remote

import android.app.Activity
import android.os.Handler
import android.os.Looper
import com.garsalix.teleprompter.MyApplication
import com.garsalix.teleprompter.R
import com.garsalix.teleprompter.api.ApiService2
import com.garsalix.teleprompter.sdk.AppPaths
import com.garsalix.teleprompter.util.NetworkState
import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import okhttp3.ResponseBody
import java.io.File
import java.io.FileOutputStream
import java.io.InputStream
import java.math.BigDecimal
import java.net.SocketTimeoutException

/**
 * 视频下载器
 */
class VideoDownloader(context: Activity) : RetrofitClient(context, AppPaths.instance.getAppKey()) {
    interface DownloadListener {
        /** 进度回调(0~100) */
        fun onProgress(progress: Int)

        /** 错误回调(错误信息) */
        fun onError(errorMessage: String)

        /** 下载成功回调(视频保存路径) */
        fun onSuccess(videoPath: String)
    }

    /**
     * 视频下载观察器
     */
    class ShareObserver(private val listener: DownloadListener, private val shareText: String) : io.reactivex.observers.DisposableObserver<String>() {
        override fun onComplete() = Unit

        /**
         * This runs on the main thread because download switches to it before subscribing this
         * observer.
         */
        override fun onNext(t: String) = listener.onSuccess(t)

        override fun onError(e: Throwable) {
            // 首先确定平台名称
            val platformName = when {
                // Branches are checked in order, and the first keyword found picks the name. With
                // no match, the generic failure text takes the place of the name.
                shareText.contains("douyin", ignoreCase = true) -> "抖音" // 抖音
                shareText.contains("gifshow", ignoreCase = true) -> "快手" // 快手
                shareText.contains("weibo", ignoreCase = true) -> "微博" // 微博
                shareText.contains("weishi", ignoreCase = true) -> "微视" // 微视
                shareText.contains("ippzone", ignoreCase = true) -> "皮皮搞笑" // 皮皮搞笑
                shareText.contains("meipai", ignoreCase = true) -> "美拍" // 美拍
                shareText.contains("huoshan", ignoreCase = true) -> "火山" // 火山
                shareText.contains("izuiyou", ignoreCase = true) -> "最右" // 最右
                shareText.contains("pipix", ignoreCase = true) -> "皮皮虾" // 皮皮虾
                else -> MyApplication.context.getString(R.string.extract_failure) // 默认情况
            }
            // 然后根据异常类型拼接错误描述
            val errorMsg = when {
                e is SocketTimeoutException -> {
                    "$platformName${MyApplication.context.getString(R.string.toast_video_download_socket_timeout_error_hint)}"
                }

                // A message holding this marker text, which can come from the service's errorMes,
                // gets the same timeout wording. Every other failure gets only the generic text.
                e.message?.contains("接口调试", ignoreCase = false) == true -> {
                    "$platformName${MyApplication.context.getString(R.string.toast_video_download_socket_timeout_error_hint)}"
                }

                else -> {
                    MyApplication.context.getString(R.string.extract_failure)
                }
            }
            // 最终传递给监听者
            listener.onError(errorMsg)
        }
    }


    /**
     * 下载视频
     *
     * @param downloadListener 视频下载监听器
     * @param shareText        分享文本
     * @param filePath         视频存储目录
     *
     */
    fun download(downloadListener: DownloadListener, shareText: String, filePath: String): io.reactivex.observers.DisposableObserver<String> {
        // A new observer is needed on each call because a DisposableObserver can be subscribed
        // only once.
        val disposable = ShareObserver(downloadListener, shareText)
        // With no network, the observer is disposed and the listener is told synchronously on the
        // calling thread. The same object is still returned, so callers can treat both paths
        // alike.
        if (!NetworkState.isNetworkAvailable()) {
            if (!disposable.isDisposed) {
                disposable.dispose()
            }
            downloadListener.onError(MyApplication.context.getString(R.string.network_unavailable))
            return disposable
        }
        // Both the lookup and the file write run on the IO scheduler; only the final events move
        // to the main thread.
        createService(ApiService2::class.java)
            .removeWatermark(shareText)
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.io())
            .flatMap { goWatermarkVideo ->
                val statusCode = goWatermarkVideo.status_code
                // A missing or non-zero status code, or any errorMes, fails the chain with
                // errorMes as the message, or "error" if errorMes is null. Otherwise the first
                // result URL is downloaded; an empty result list throws inside flatMap and so
                // becomes an onError.
                if (statusCode == null || statusCode != 0 || goWatermarkVideo.errorMes != null) {
                    val errorMes = goWatermarkVideo.errorMes
                    Observable.error<ResponseBody>(Throwable(errorMes ?: "error"))
                } else createService(ApiService2::class.java).downloadFile(goWatermarkVideo.result?.get(0) ?: "")
            }
            .flatMap { responseBody -> createDownloadObservable(filePath, disposable, downloadListener, responseBody) }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(disposable)
        return disposable
    }

    /**
     * 创建下载观察者
     *
     * @param savePath          视频存储目录
     * @param disposable        视频下载观察器
     * @param downloadListener  视频下载监听器
     * @param responseBody      视频响应体
     */
    private fun createDownloadObservable(savePath: String, disposable: ShareObserver, downloadListener: DownloadListener, responseBody: ResponseBody): Observable<String> {
        // Observable.create defers the write until subscription, which happens inside the flatMap
        // on an IO thread, so the blocking copy stays off the main thread.
        return Observable.create { subscriber: ObservableEmitter<String> -> writeStreamToFile(responseBody, savePath, disposable, downloadListener, subscriber) }
    }

    /**
     * 写入文件
     *
     * @param responseBody      视频响应体
     * @param savePath          视频存储目录
     * @param disposable        视频下载观察器
     * @param downloadListener  视频下载监听器
     * @param subscriber        事件发射器
     */
    private fun writeStreamToFile(responseBody: ResponseBody, savePath: String, disposable: ShareObserver, downloadListener: DownloadListener, subscriber: ObservableEmitter<String>) {
        var inputStream: InputStream? = null
        var fileOutputStream: FileOutputStream? = null
        try {
            val buffer = ByteArray(2048)
            val fileSize = responseBody.contentLength()
            inputStream = responseBody.byteStream()
            val file = File(savePath)
            if (!file.exists()) {
                file.mkdirs()
            }
            // The file is named by the current time in milliseconds inside savePath, and that
            // directory is created first if it is missing.
            val filePath = "$savePath${File.separator}${System.currentTimeMillis()}.mp4"
            fileOutputStream = FileOutputStream(filePath)
            var currentSize = 0.0
            var progress = 0.0
            var len: Int
            while (inputStream.read(buffer).also { len = it } != -1) {
                fileOutputStream.write(buffer, 0, len)
                currentSize += len.toDouble()
                // For a 10,000-byte body, the first 2048-byte chunk gives progress 0.2048. Half-up
                // rounding makes that 0.20, scaling makes it 20.0, and notifyProgress reports 20.
                progress = currentSize / fileSize

                //四舍五入
                val roundedValue = BigDecimal(progress).setScale(2, BigDecimal.ROUND_HALF_UP).toDouble() * 100
                // Each chunk posts its value to the main looper, so the listener receives
                // onProgress on the main thread while the copy continues on IO.
                Handler(Looper.getMainLooper()).post {
                    notifyProgress(downloadListener, roundedValue)
                }
            }
            fileOutputStream.flush()
            subscriber.onNext(filePath)
        } catch (e: Exception) {
            e.printStackTrace()
            // After disposal the error is not forwarded, because RxJava 2 sends an emitter error
            // raised after disposal to its global error handler.
            if (!disposable.isDisposed) {
                subscriber.onError(e)
            }
        } finally {
            fileOutputStream?.close()
            inputStream?.close()
        }
    }

    /**
     * 进度回调
     *
     * @param downloadListener  视频下载监听器
     * @param progress          进度(0-100)
     */
    private fun notifyProgress(downloadListener: DownloadListener, progress: Double) {
        // The value is truncated rather than rounded, so any fraction is dropped.
        downloadListener.onProgress(progress.toInt())
    }
}
