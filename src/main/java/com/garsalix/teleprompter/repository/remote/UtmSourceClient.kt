/*
 * Builds a request that describes the device, encodes it through UserSession, sends it as JSON and
 * returns the pending call as an Observable. The base URL is whatever
 * AppPaths.instance.getAppSecret() returns.
 */
package com.garsalix.teleprompter.repository.remote

import android.content.Context
import android.os.Build
import com.garsalix.teleprompter.api.ApiService2
import com.garsalix.teleprompter.model.BaseApiDataEntity
import com.garsalix.teleprompter.model.UtmSource
import com.garsalix.teleprompter.sdk.AppPaths
import com.garsalix.teleprompter.sdk.UserSession
import com.garsalix.teleprompter.util.ValidationUtil
import com.google.gson.Gson
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody

class UtmSourceClient(context: Context) : RetrofitClient(context, AppPaths.instance.getAppSecret()) {
    fun fetchUtmSource(oaid: String): Observable<BaseApiDataEntity<UtmSource>> {
        val requestMap = HashMap<String, Any>().also {
            it["hd_app_platform"] = 2
            it["oaid"] = oaid
            it["hd_app_id"] = context.packageName
            // The Android ID is sent only as its MD5 hash.
            it["android_id"] = ValidationUtil.md5(ValidationUtil.getAndroidId2(this.context))
            it["model"] = Build.MODEL
            it["version"] = Build.VERSION.RELEASE
        }
        val json = Gson().toJson(UserSession.instance.encodeData(requestMap))
        val jsonBody = json.toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull())
        // Nothing is sent until the caller subscribes. The request then runs on IO and results
        // arrive on the main thread, and the caller owns the subscription and its disposal.
        return createService(ApiService2::class.java)
            .getUtmSource(jsonBody)
            .subscribeOn(Schedulers.io())
            .unsubscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }
}
