/*
 * Fetches a file at a given URL as a raw ResponseBody through the inherited Retrofit client. It is
 * a suspending call and must run inside a coroutine.
 */
package com.module.imageeffect.repository

import com.module.imageeffect.appconfig.Const
import com.module.imageeffect.service.ApiService

import okhttp3.ResponseBody

import retrofit2.Response

class DownloadFileRepository(strDeviceId: String,lTimeDiff:Long,strProductinfo:String):BaseRepository(Const.url) {
    private var mDeviceId = "";
    private var mTimeDiff:Long = 0;
    private var mProductinfo = "";

    init {
        mDeviceId   = strDeviceId
        mTimeDiff   = lTimeDiff
        mProductinfo = strProductinfo
    }

    suspend fun downloadFile(url: String): Response<ResponseBody> {
        // A new service proxy is built on every call, and the URL is passed through unchanged.
        return retrofit.create(ApiService::class.java)
            .downloadFile(url)
    }
}
