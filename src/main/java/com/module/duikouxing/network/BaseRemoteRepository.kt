/*
 * Builds the Retrofit client for a repository and prepares what its requests carry: signed
 * parameter maps, JSON bodies, form bodies and file bodies. A subclass passes a base URL and gets
 * an API interface through getService. It fills parameters with initParam or initMachineidParam.
 * It then wraps each call in one of the filter methods, which turn a server code or a thrown
 * exception into a ResultKT with a localized message.
 */
package com.module.duikouxing.network

import com.elvivik.allcommon.interceptor.ProductHeaderInterceptor
import com.module.duikouxing.R
import com.module.duikouxing.fragment.BaseApiEntity
import com.module.duikouxing.utils.AppUtils
import com.module.duikouxing.utils.GetLocalParam
import com.module.duikouxing.utils.ProjectUtil
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.OkHttpClient
import okhttp3.RequestBody
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.io.File
import java.util.TreeMap
import java.util.concurrent.TimeUnit

/**
 * The base URL is fixed at construction, and every service created later resolves its relative
 * paths against it.
 */
open class BaseRemoteRepository(baseUrl:String):KTBaseRemoteRepository() {
    /**
     * Assigned once in init; because it is a var, replacing it changes the client used by later
     * getService calls.
     */
    var retrofit: Retrofit

    init {
        // Each repository instance gets its own client, with the header interceptor applied to
        // every request and a 30-second limit each on connecting, reading and writing.
        val okHttpClient =
            OkHttpClient.Builder().addInterceptor(ProductHeaderInterceptor("452"))
                .connectTimeout(30, TimeUnit.SECONDS).readTimeout(30, TimeUnit.SECONDS)
                .writeTimeout(30, TimeUnit.SECONDS)
                .build()
        retrofit = Retrofit.Builder()
            .client(okHttpClient)
            .baseUrl(baseUrl)
            .addConverterFactory(GsonConverterFactory.create())
            .build()
    }

     /**
      * Each call creates a new proxy for the interface; nothing is cached here.
      */
     fun <T : Any> getService(service: Class<T>): T{
        return retrofit.create(service)
    }

    /**
     * Signs the caller's parameters together with a machine id and a timestamp, and returns the
     * sorted map with datasign added.
     */
    override fun initMachineidParam(callerParams: Map<String, Any>): MutableMap<String, Any> {
        val datasign: String

        // Sorting keys in plain String order, which is case-sensitive so 'Z' comes before 'a',
        // makes the signed string independent of the caller's map order.
        val params = TreeMap<String, Any>(Comparator<String> { o1, o2 ->
            o1.compareTo(
                o2
            )
        })
        // Caller values go in first, so a caller key named machineid or timestamp is overwritten
        // by the lines below.
        params.putAll(callerParams)

        params["machineid"] = ProjectUtil.getMD5(
            AppUtils.getAndroidID(ProjectUtil.context)
        )
        // The time is in seconds, not milliseconds: 5123 ms gives 5, and then
        // GetLocalParam.timeDifference is added to it.
        params["timestamp"] = System.currentTimeMillis() / 1000 + GetLocalParam.timeDifference


        // Builds key=value pairs joined by '&'. For example, {b=2, a=1} becomes
        // "a=1&b=2&machineid=…&timestamp=…&".
        var paramsStr = ""
        for ((key, value) in params) {
            paramsStr = "$paramsStr$key=$value&"

        }
        // Drops the trailing '&'; the map always holds at least machineid and timestamp here, so
        // the string is never empty and substring cannot fail.
        paramsStr = paramsStr.substring(0, paramsStr.lastIndex)
        val key = "YOUR_DATASIGN_KEY"
        // The key is appended after the joined pairs and hashed with them; datasign goes into the
        // map only afterwards, so it is never part of its own input.
        datasign = ProjectUtil.getMD5(paramsStr + key)
        params["datasign"] = datasign
        return params
    }

    /**
     * Uses the same signing scheme as initMachineidParam, but sends the hashed Android ID as
     * deviceid and adds productinfo, which is therefore covered by the signature.
     */
    public override fun initParam(callerParams: Map<String, Any>): MutableMap<String, Any> {
        val params = TreeMap<String, Any>(Comparator<String> { o1, o2 -> o1.compareTo(o2) })
        params.putAll(callerParams)
        //这里可以自定义你的 参数
        params["deviceid"] = ProjectUtil.getMD5( AppUtils.getAndroidID(ProjectUtil.context))
        params["timestamp"] = System.currentTimeMillis() / 1000 + GetLocalParam.timeDifference
        params["productinfo"] = GetLocalParam.productinfo
        var paramsStr = ""
        for ((key, value) in params) {
            paramsStr = "$paramsStr$key=$value&"
        }
        paramsStr = paramsStr.substring(0, paramsStr.lastIndex)
        var key = "YOUR_DATASIGN_KEY"
        val datasign = ProjectUtil.getMD5(paramsStr + key)
        params["datasign"] = datasign
        return params
    }


    /**
     * Labels the raw JSON text as multipart/form-data without building any multipart parts.
     */
    fun jsonToFromDataRequestBody(json: String): RequestBody {
        return json.toRequestBody("multipart/form-data".toMediaTypeOrNull())
    }

    override fun jsonToRequestBody(json: String): RequestBody {
        return json.toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull())
    }

    override fun toRequestFileBody(file: File): RequestBody {
        //创建RequestBody
        //第一个参数是文件类型，第二个参数是文件
        return file.asRequestBody("multipart/form-data".toMediaTypeOrNull())
    }

    /**
     * The body is always labeled image/jpeg, whatever the file's real format.
     */
    fun toRequestImgBody(file: File): RequestBody {
        //创建RequestBody
        //第一个参数是文件类型，第二个参数是文件
        return file.asRequestBody("image/jpeg".toMediaTypeOrNull())
    }
    /**
     * Looks the server code up in codeMap, and a code missing from the table falls back to the
     * server's own text; for example, 19311 gives the localized string and 12345 gives errmsg.
     */
    private fun codeToMessage(code: Int, errmsg: String) = codeMap[code] ?: errmsg
    /**
     * This map is built when the repository is constructed, so ProjectUtil.context must already be
     * set by then, and the strings stay in the locale active at that moment.
     */
    private val codeMap = mapOf(
        19311 to ProjectUtil.context.getString(R.string.service_message_19311),
        10062 to ProjectUtil.context.getString(R.string.service_message_10062),

        18017 to ProjectUtil.context.getString(R.string.service_message_18017),
        18018 to ProjectUtil.context.getString(R.string.service_message_18018),
        18019 to ProjectUtil.context.getString(R.string.service_message_18019),

        19004 to ProjectUtil.context.getString(R.string.service_message_19004),
        10060 to ProjectUtil.context.getString(R.string.service_message_10060),
        10061 to ProjectUtil.context.getString(R.string.service_message_10061),
        19001 to ProjectUtil.context.getString(R.string.service_message_19001),
        19003 to ProjectUtil.context.getString(R.string.service_message_19003),
        19009 to ProjectUtil.context.getString(R.string.service_message_19009),
        19313 to ProjectUtil.context.getString(R.string.service_message_19313),

        28001 to ProjectUtil.context.getString(R.string.service_message_28001),
        28002 to ProjectUtil.context.getString(R.string.service_message_28002),
        60400 to ProjectUtil.context.getString(R.string.service_message_60400)
    )

    /**
     * Only code 10000 counts as success; any other code becomes an Error carrying that code, and a
     * thrown exception becomes an Error carrying the exception and a message chosen by
     * ExceptionHandle.
     */
    override suspend fun <T : BaseApiEntity> safeApiCallFilterResults(call: suspend () -> T): ResultKT<T> {
        try {
            val result = call.invoke()
            if (result.code == 10000) {
                return ResultKT.Success(result)
            }
            return ResultKT.Error(
                null,
                codeToMessage(result.code, result.message),
                result.code,
            )
        } catch (e: Exception) {
            // A thrown error has no server code, so the code argument is left out here.
            return ResultKT.Error(
                e,
                ProjectUtil.context.getString(
                    ExceptionHandle.handleException(
                        e
                    ).errMsgID
                )
            )
        }
    }

    /**
     * Works like safeApiCallFilterResults except that the success code is 0; both use codeMap for
     * failure messages.
     */
    override suspend fun <T : BaseApiEntity> safeApiCallFilterResultsForErasePen(call: suspend () -> T): ResultKT<T> {
        try {
            val result = call.invoke()
            //0 是成功状态码
            if (result.code == 0) {
                return ResultKT.Success(result)
            }
            return ResultKT.Error(
                null,
                codeToMessage(result.code, result.message),
                result.code
            )
        } catch (e: Exception) {
            return ResultKT.Error(
                e,
                ProjectUtil.context.getString(
                    ExceptionHandle.handleException(
                        e
                    ).errMsgID
                )
            )
        }
    }


}
