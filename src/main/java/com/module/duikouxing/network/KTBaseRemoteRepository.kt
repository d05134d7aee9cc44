/*
 * Declares the request helpers and result filters that a concrete repository must supply. It also
 * adds receiver-style wrappers so call sites can write map.initParam() or
 * file.toRequestFileBody(). safeApiCall turns a suspending call into a ResultKT. A null answer
 * maps to the unknown-error message, and a thrown exception maps to the message of the category
 * that ExceptionHandle picks.
 */
package com.module.duikouxing.network

import com.module.duikouxing.fragment.BaseApiEntity
import com.module.duikouxing.utils.ProjectUtil
import okhttp3.RequestBody
import java.io.File

/**
 * Base of BaseRemoteRepository: the call wrappers and the extension forms of its request helpers.
 */
abstract class KTBaseRemoteRepository {

    abstract fun initParam(callerParams: Map<String, Any>): MutableMap<String, Any>
    abstract fun initMachineidParam(callerParams: Map<String, Any>): MutableMap<String, Any>
    abstract fun jsonToRequestBody(json: String): RequestBody
    abstract fun toRequestFileBody(file: File): RequestBody

    /**
     * Each extension compiles to a member taking the receiver as its parameter, the same JVM
     * signature as the abstract method of that name; the JvmName keeps the two apart.
     */
    @JvmName("initParamOf")
    fun Map<String, Any>.initParam(): MutableMap<String, Any> = initParam(this)
    @JvmName("initMachineidParamOf")
    fun Map<String, Any>.initMachineidParam(): MutableMap<String, Any> = initMachineidParam(this)
    @JvmName("jsonToRequestBodyOf")
    fun String.jsonToRequestBody(): RequestBody = jsonToRequestBody(this)
    @JvmName("toRequestFileBodyOf")
    fun File.toRequestFileBody(): RequestBody = toRequestFileBody(this)

    abstract suspend fun <T : BaseApiEntity> safeApiCallFilterResults(call: suspend () -> T): ResultKT<T>

    abstract suspend fun <T : BaseApiEntity> safeApiCallFilterResultsForErasePen(call: suspend () -> T): ResultKT<T>

    /**
     * Any answer counts as success; no answer or an exception is an Error.
     */
    suspend fun <T : Any> safeApiCall(call: suspend () -> T?): ResultKT<T> {
        return try {
            val result = call.invoke()
            if (result != null) ResultKT.Success(result)
            else ResultKT.Error(null, ProjectUtil.context.getString(ERROR.UNKNOWN.errMsgID))
        } catch (e: Exception) {
            // Both messages are read through ProjectUtil.context, so that context must be set
            // before any call can fail.
            ResultKT.Error(e, ProjectUtil.context.getString(ExceptionHandle.handleException(e).errMsgID))
        }
    }
}
