/*
 * Builds the signed task_id query that polls a submitted task and sends it to two result endpoints
 * as Observables. body is internal, and DewaterRequestProcess reuses it for its blocking call.
 */
package com.module.imageeffect.repository

import com.google.gson.Gson
import com.module.imageeffect.appconfig.Const
import com.module.imageeffect.entity.ResultDataOss
import com.module.imageeffect.entity.ResultDataQuery
import com.module.imageeffect.service.ApiService
import com.module.imageeffect.util.ProjectUtil
import io.reactivex.Observable
import java.util.TreeMap
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * Polls a submitted task by its task_id, signed like the task requests.
 */
class GetResultAtOssRepository(private val mDeviceId: String, private val mTimeDiff: Long, private val mProductinfo: String) : BaseRepository(Const.url) {

    private val service: ApiService get() = retrofit.create(ApiService::class.java)

    internal fun body(taskId: String): RequestBody {
        val params = TreeMap<String, Any>()
        params["deviceid"] = mDeviceId
        // Seconds plus mTimeDiff as a string. For example, a clock of 1000 s with mTimeDiff -5
        // sends "995".
        params["timestamp"] = (System.currentTimeMillis() / 1000 + mTimeDiff).toString()
        params["productinfo"] = mProductinfo
        params["task_id"] = taskId
        if (Const.userId.isNotEmpty()) params["user_id"] = Const.userId
        if (Const.userToken.isNotEmpty()) params["usertoken"] = Const.userToken
        if (Const.userName.isNotEmpty()) params["account"] = Const.userName
        // TreeMap keeps the keys sorted, so the signed text runs deviceid, productinfo, task_id,
        // timestamp, with user fields at their sorted places, plus the salt. datasign is put in
        // after hashing, so it is never part of its own input.
        val key = params.entries.joinToString("&") { it.key + "=" + it.value } + "YOUR_SIGN_SALT"
        params["datasign"] = ProjectUtil.getMD5(key)
        return Gson().toJson(params).toRequestBody("application/json; charset=utf-8".toMediaType())
    }

    fun getResult(taskId: String): Observable<ResultDataOss> = service.getImageResult(body(taskId))

    fun getQueryResult(taskId: String): Observable<ResultDataQuery> = service.getQueryResult(body(taskId))
}
