/*
 * Wraps the image-processing calls of CloudControlApi behind PictureGeneralCallback. Each public
 * method builds a signed JSON body or an image body, runs the call on an IO thread and reports on
 * the main thread. The init block builds the OkHttp client and stores a matching Retrofit instance
 * in the base class. pollTask re-schedules itself until a result arrives or its retry limit is
 * reached; every other method makes a single call. retryCounts, keyed by task id, is the only
 * state shared between calls.
 */
package com.garsalix.teleprompter.repository.remote

import android.app.Activity
import com.elvivik.allcommon.interceptor.ProductHeaderInterceptor
import com.garsalix.teleprompter.MyApplication
import com.garsalix.teleprompter.api.CloudControlApi
import com.garsalix.teleprompter.model.QueryResult
import com.garsalix.teleprompter.model.RemoteImageEntity
import com.garsalix.teleprompter.model.TaskInfo
import com.garsalix.teleprompter.model.UploadUrlResponse
import com.garsalix.teleprompter.sdk.UserSession
import com.garsalix.teleprompter.util.ValidationUtil
import com.google.gson.Gson
import io.reactivex.Observer
import io.reactivex.disposables.Disposable
import java.io.File
import kotlinx.coroutines.delay
import kotlinx.coroutines.runBlocking
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.OkHttpClient
import okhttp3.RequestBody
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

/**
 * 图片处理仓库，封装远程API调用
 */
class PictureRepository(
    activity: Activity,
    baseUrl: String
) : RetrofitClient(activity, baseUrl) {

    /**
     * Number of queries made so far for each task id. pollTask removes the entry on success, on a
     * transport error and when it gives up after the retry limit.
     */
    private val retryCounts = mutableMapOf<String, Int>()

    /**
     * OkHttp runs application interceptors in the order added, so the logging interceptor sees the
     * request before HeaderInterceptor adds its X-* headers. Those headers are therefore missing
     * from the log.
     */
    init {
        val builder = OkHttpClient.Builder()
        builder.addInterceptor(ProductHeaderInterceptor("452"))
        builder.connectTimeout(30, java.util.concurrent.TimeUnit.SECONDS)
        builder.readTimeout(30, java.util.concurrent.TimeUnit.SECONDS)
        builder.writeTimeout(30, java.util.concurrent.TimeUnit.SECONDS)

        val loggingInterceptor = HttpLoggingInterceptor()
        // BODY level logs headers and full bodies of both requests and responses, image uploads
        // included.
        loggingInterceptor.level = HttpLoggingInterceptor.Level.BODY
        builder.addInterceptor(loggingInterceptor)
        builder.addInterceptor(HeaderInterceptor(baseUrl, activity))

        val okHttpClient = builder.build()
        val retrofit = Retrofit.Builder()
            .client(okHttpClient)
            .baseUrl(baseUrl)
            .addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .build()
        // Replaces the retrofit instance held by RetrofitClient with one built on the client
        // above.
        this.retrofit = retrofit
    }

    // ------------------------------------------------------------------
    // 回调接口
    // ------------------------------------------------------------------

    interface PictureGeneralCallback {
        fun onSuccess(result: String)
        fun onFailure()
    }

    // ------------------------------------------------------------------
    // RxJava Observers
    // ------------------------------------------------------------------

    private class RemoteImageObserver(private val callback: PictureGeneralCallback) :
        Observer<RemoteImageEntity> {

        override fun onSubscribe(d: Disposable) {}

        /**
         * A null foreground counts as failure even though the call itself succeeded.
         */
        override fun onNext(entity: RemoteImageEntity) {
            entity.foreground?.let { url ->
                callback.onSuccess(url)
            } ?: callback.onFailure()
        }

        override fun onError(e: Throwable) {
            callback.onFailure()
        }

        override fun onComplete() {}
    }

    private class TaskInfoObserver(private val callback: PictureGeneralCallback) :
        Observer<TaskInfo> {

        override fun onSubscribe(d: Disposable) {}

        override fun onNext(taskInfo: TaskInfo) {
            // Only code 10000 is treated as success. Any other code, or a transport error, goes to
            // onFailure.
            if (taskInfo.code == 10000) {
                callback.onSuccess(taskInfo.task_id)
            } else {
                callback.onFailure()
            }
        }

        override fun onError(e: Throwable) {
            callback.onFailure()
        }

        override fun onComplete() {}
    }

    private class UploadUrlObserver(private val callback: PictureGeneralCallback) :
        Observer<UploadUrlResponse> {

        override fun onSubscribe(d: Disposable) {}

        override fun onNext(response: UploadUrlResponse) {
            if (response.code == 10000) {
                callback.onSuccess(response.url)
            } else {
                callback.onFailure()
            }
        }

        override fun onError(e: Throwable) {
            callback.onFailure()
        }

        override fun onComplete() {}
    }

    // ------------------------------------------------------------------
    // 请求方法
    // ------------------------------------------------------------------

    /**
     * 轮询任务结果
     */
    fun pollTask(taskId: String, pictureGeneralCallback: PictureGeneralCallback) {
        // Interval before the next query grows with the count: calls 1–4 wait 2000 ms, 5–10 wait
        // 3000 ms, and 11 onward wait 5000 ms.
        val count = (retryCounts[taskId] ?: 0) + 1
        retryCounts[taskId] = count
        val intervalTime = when {
            count in 1..4 -> 2000L
            count in 5..10 -> 3000L
            else -> 5000L
        }

        val jsonMap = hashMapOf<String, Any>()
        jsonMap["task_id"] = taskId
        val json = Gson().toJson(
            UserSession.signParams(jsonMap)
        )
        val body = RequestBody.create(
            "application/json; charset=utf-8".toMediaTypeOrNull(), json
        )
        // The request runs on the IO scheduler and callbacks arrive on the Android main thread.
        createService(CloudControlApi::class.java).queryTask(body)
            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .unsubscribeOn(io.reactivex.schedulers.Schedulers.io())
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .subscribe(object : Observer<QueryResult> {
                override fun onSubscribe(d: Disposable) {}
                override fun onNext(queryResult: QueryResult) {
                    val code = queryResult.code
                    // A success code with an empty result, or code 100702, means the task is not
                    // finished yet and must be queried again.
                    val shouldRetry = (code == 10000 && queryResult.result.isEmpty())
                            || queryResult.code == 100702
                    if (shouldRetry) {
                        // Retries are scheduled for counts 1 to 15, so a task is queried at most
                        // 16 times. The timers add up to 4×2 + 6×3 + 5×5 = 51 seconds before the
                        // last query; on call 16 the count exceeds 15 and polling stops with
                        // onFailure.
                        if (count <= 15) {
                            // The timer fires on RxJava's computation scheduler, so observeOn
                            // moves the recursive pollTask call back to the main thread.
                            io.reactivex.Observable.timer(intervalTime, java.util.concurrent.TimeUnit.MILLISECONDS)
                                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                                .subscribe { pollTask(taskId, pictureGeneralCallback) }
                        } else {
                            retryCounts.remove(taskId)
                            pictureGeneralCallback.onFailure()
                        }
                    } else if (queryResult.code == 10000 && queryResult.result.isNotEmpty()) {
                        retryCounts.remove(taskId)
                        pictureGeneralCallback.onSuccess(queryResult.result)
                    } else {
                        pictureGeneralCallback.onFailure()
                    }
                }

                // A transport error stops polling at once, with no retry.
                override fun onError(e: Throwable) {
                    retryCounts.remove(taskId)
                    pictureGeneralCallback.onFailure()
                }
                override fun onComplete() {}
            })
    }

    /**
     * 提交图片URL进行处理
     */
    fun submitImageUrl(fileUrl: String, pictureGeneralCallback: PictureGeneralCallback) {
        // On code 10000, TaskInfoObserver hands task_id to onSuccess, the same kind of value
        // pollTask sends as task_id.
        val jsonMap = hashMapOf<String, Any>()
        jsonMap["image_url"] = fileUrl
        val json = Gson().toJson(
            UserSession.signParams(jsonMap)
        )
        val body = RequestBody.create(
            "application/json; charset=utf-8".toMediaTypeOrNull(), json
        )
        createService(CloudControlApi::class.java).submitImage(body)
            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .unsubscribeOn(io.reactivex.schedulers.Schedulers.io())
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .subscribe(TaskInfoObserver(pictureGeneralCallback))
    }

    /**
     * 请求上传URL
     */
    fun requestUploadUrl(contentLength: Int, pictureGeneralCallback: PictureGeneralCallback) {
        // content_type is always "image/jpeg", and content_length is the caller's byte count.
        val jsonMap = hashMapOf<String, Any>()
        jsonMap["content_type"] = "image/jpeg"
        jsonMap["content_length"] = contentLength
        val json = Gson().toJson(
            UserSession.signParams(jsonMap)
        )
        val body = RequestBody.create(
            "application/json; charset=utf-8".toMediaTypeOrNull(), json
        )
        createService(CloudControlApi::class.java).requestUploadUrl(body)
            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .unsubscribeOn(io.reactivex.schedulers.Schedulers.io())
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .subscribe(UploadUrlObserver(pictureGeneralCallback))
    }

    /**
     * 上传图片到服务器
     */
    fun uploadImage(image: File, pictureGeneralCallback: PictureGeneralCallback) {
        // Unlike the other calls, this one builds and signs its parameters here instead of using
        // UserSession.signParams.
        val jsonParams = hashMapOf<String, Any>()
        val deviceId = ValidationUtil.md5(
            ValidationUtil.getAndroidId2(MyApplication.getAppContext())
        )
        jsonParams["deviceid"] = deviceId
        // Local epoch seconds are shifted by UserSession.getTimeDifference() before being sent.
        val timestamp = System.currentTimeMillis() / 1000 + UserSession.getTimeDifference()
        jsonParams["timestamp"] = timestamp
        jsonParams["productinfo"] =
            "0D67A0F8767B177620CEAE544BA7DC142EC0D447760C9418FD94BA94CBF5622E771D14094AB02934"

        // Joins entries as key=value pairs separated by "&", in the HashMap's iteration order,
        // then drops the trailing "&". For example {a=1, b=2} gives "a=1&b=2". The map always
        // holds three entries here, so the substring never runs on an empty string.
        val sortedParams = buildString {
            for (entry in jsonParams.entries) {
                append(entry.key).append("=").append(entry.value).append("&")
            }
        }.let { it.substring(0, it.length - 1) }
        // datasign is added only after the string is built, so it is not part of its own input.
        jsonParams["datasign"] = ValidationUtil.md5(sortedParams + "YOUR_SIGN_SALT")

        // The file is sent as the raw body with type image/jpeg, and the signed parameters are
        // passed separately to uploadImage.
        val requestBody = RequestBody.create(
            "image/jpeg".toMediaTypeOrNull(), image
        )
        createService(CloudControlApi::class.java).uploadImage(jsonParams, requestBody)
            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .unsubscribeOn(io.reactivex.schedulers.Schedulers.io())
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .subscribe(RemoteImageObserver(pictureGeneralCallback))
    }

    /**
     * 上传文件到指定URL
     */
    fun uploadFileToUrl(fileUrl: String, file: File, pictureGeneralCallback: PictureGeneralCallback) {
        // fileUrl is handed to the API as the upload target. The reply is read as
        // UploadUrlResponse, so onSuccess receives its url field when the code is 10000.
        val body = RequestBody.create(
            "image/jpeg".toMediaTypeOrNull(), file
        )
        createService(CloudControlApi::class.java).uploadFileToUrl(fileUrl, body)
            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .unsubscribeOn(io.reactivex.schedulers.Schedulers.io())
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .subscribe(UploadUrlObserver(pictureGeneralCallback))
    }
}
