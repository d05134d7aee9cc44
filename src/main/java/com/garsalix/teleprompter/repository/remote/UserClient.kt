/*
 * Two requests to ApiService2 run through the base class's Retrofit setup, with the activity as
 * context. One records the offset between the server clock and the device clock and resets daily
 * counters when their stored day has passed. The other refreshes the session's user info and
 * persists it. Both subscribe on the IO scheduler and handle results on the main thread. Both
 * ignore failures, so stored values stay as they were and no callback fires.
 */
package com.garsalix.teleprompter.repository.remote

import android.app.Activity
import com.elvivik.allcommon.util.SpObjectUtils
import com.elvivik.allcommon.util.TimeUtils
import com.garsalix.teleprompter.api.ApiService2
import com.garsalix.teleprompter.model.BaseApiEntity
import com.garsalix.teleprompter.model.UserInfo
import com.garsalix.teleprompter.model.UtcTimeEntity
import com.garsalix.teleprompter.sdk.AppPaths
import com.garsalix.teleprompter.sdk.UserSession
import com.google.gson.Gson
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody
import java.util.TimeZone

class UserClient(activity: Activity) : RetrofitClient(activity, AppPaths.instance.getDeviceToken()) {
    fun syncServerTime() {
        createService(ApiService2::class.java)
            .getUtcTime()
            .subscribeOn(Schedulers.io())
            .unsubscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Observer<UtcTimeEntity> {
                override fun onError(e: Throwable) = Unit

                override fun onSubscribe(d: Disposable) = Unit

                override fun onNext(t: UtcTimeEntity) {
                    UserSession.instance.apply {
                        // Both operands are in seconds. For example, if the server sends 1000 and
                        // the device clock reads 940000 ms, the difference is 1000 - 940 = 60.
                        timeDifference = (t.utctime - (System.currentTimeMillis() / 1000))
                        SpObjectUtils.putLong(this@UserClient.context, "servertime", t.utctime)
                        SpObjectUtils.putLong(this@UserClient.context, "timeDifference", timeDifference)
                        // A key that was never written reads as 0L, so the first sync resets its
                        // counter as well. Days are compared in the device's default time zone.
                        // This method only resets the counters; it reads the lasttime keys but
                        // never writes them.
                        if (!TimeUtils.isSameDay(SpObjectUtils.getLong2(this@UserClient.context, "lasttime", 0L), t.utctime, TimeZone.getDefault())) {
                            SpObjectUtils.putInt(this@UserClient.context, "todaynumber", 0)
                        }
                        if (!TimeUtils.isSameDay(SpObjectUtils.getLong2(this@UserClient.context, "lasttime_sus", 0L), t.utctime, TimeZone.getDefault())) {
                            SpObjectUtils.putInt(this@UserClient.context, "todaynumber_sus", 0)
                        }
                        if (!TimeUtils.isSameDay(SpObjectUtils.getLong2(this@UserClient.context, "lasttime_borad", 0L), t.utctime, TimeZone.getDefault())) {
                            SpObjectUtils.putInt(this@UserClient.context, "todaynumber_board", 0)
                        }
                    }
                }

                override fun onComplete() = Unit
            })
    }
    fun fetchUserInfo(generalCallback: SucceedCallback) {
        val requestParams = HashMap<String, Any>().apply {
            put("account", UserSession.instance.userInfo.username)
            put("usertoken", UserSession.instance.userInfo.usertoken)
        }
        // The parameters pass through UserSession.encodeData before Gson serialises them. The body
        // uses the same JSON media type as createJsonBody.
        val json = Gson().toJson(UserSession.instance.encodeData(requestParams))
        val jsonBody = json.toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull())
        createService(ApiService2::class.java)
            .getUserInfo(jsonBody)
            .subscribeOn(Schedulers.io())
            .unsubscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Observer<BaseApiEntity<UserInfo?>> {
                override fun onError(e: Throwable) = Unit

                override fun onSubscribe(d: Disposable) = Unit

                override fun onNext(t: BaseApiEntity<UserInfo?>) {
                    // A null userinfo replaces the session user with an empty UserInfo and
                    // persists that too, so stored user data is overwritten on every successful
                    // response.
                    if (t.userinfo != null) {
                        UserSession.instance.apply {
                            userInfo = t.userinfo!!
                            SpObjectUtils.putObject(this@UserClient.context, "userinfo", toStoredUserInfo(t.userinfo!!))
                        }
                    } else {
                        UserSession.instance.apply {
                            userInfo = UserInfo()
                            SpObjectUtils.putObject(this@UserClient.context, "userinfo", toStoredUserInfo(UserInfo()))
                        }
                    }
                    // The callback fires after either branch. It never fires when the request
                    // fails, because onError does nothing.
                    generalCallback.onSucceed()
                }

                override fun onComplete() = Unit
            })
    }
}
