/*
 * Wraps two requests to the AppConfig.APP_HTTP server, one fetching UTC time and one posting
 * product parameters. Both go through the inherited safeApiCall, which hands the outcome back as a
 * ResultKT.
 */
package com.module.duikouxing.network

import com.google.gson.Gson
import com.module.duikouxing.bean.ProductInfoEntity
import com.module.duikouxing.bean.UtcTimeEntity
import java.util.HashMap

class CommonRepository : BaseRemoteRepository(AppConfig.APP_HTTP) {

    //获取UTC时间
    suspend fun getUTCTime(): ResultKT<UtcTimeEntity>{
        return safeApiCall {
            getService(ApiService::class.java).getUTCTime()
        }
    }

    suspend fun memparm(): ResultKT<ProductInfoEntity>{
        return safeApiCall {

            // The map is built inside the lambda, so a new body is created on every call; these
            // fields are sent as plain JSON and are not passed through initParam for signing.
            val map = HashMap<String,Any>()
            map["productid"] = AppConfig.PRODUCTID
            map["softname"] = "一键抠图"
            map["softversion"] = AppConfig.APP_NAME
            map["language"] = "zh-cn"
            val json = Gson().toJson(map)
            val body = jsonToRequestBody(json)
            getService(ApiService::class.java).memparm(body)
        }
    }

}
