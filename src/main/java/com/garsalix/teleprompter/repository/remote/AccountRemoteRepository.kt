/*
 * Sends the account flows to ApiService2 and handles each reply on the main thread: image captcha,
 * SMS code, SMS login, WeChat login and access-token login. Every request builds a parameter map,
 * signs it with UserSession.signParams, turns it into a JSON body with Gson, runs on the io
 * scheduler and is observed on the main thread. A successful login stores the user in UserSession,
 * saves it under "userinfo", records the login type and display name in LoginSettings, and then
 * calls generalCallback.onSucceed. WeChat login takes two steps: startWeChatLogin sends the auth
 * request, and the WeChatCode that later arrives on RxBus starts loginWithWeChatCode.
 */
package com.garsalix.teleprompter.repository.remote

import android.app.Activity
import com.elvivik.allcommon.util.SpObjectUtils
import com.garsalix.teleprompter.api.ApiService2
import com.garsalix.teleprompter.base.BaseSubscriber
import com.garsalix.teleprompter.model.ApiEntity
import com.garsalix.teleprompter.model.LoginEntity
import com.garsalix.teleprompter.model.RxBusEntity
import com.garsalix.teleprompter.model.WeChatCode
import com.garsalix.teleprompter.sdk.AppPaths
import com.garsalix.teleprompter.sdk.LoginSettings
import com.garsalix.teleprompter.sdk.UserSession
import com.garsalix.teleprompter.util.LogUtils
import com.garsalix.teleprompter.util.RxBus
import com.google.gson.Gson
import com.tencent.mm.opensdk.modelmsg.SendAuth
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody

/**
 * The activity and the device token from AppPaths go to RetrofitClient, which supplies
 * createService, showToast and context. generalCallback is called only after a login succeeds.
 */
class AccountRemoteRepository(activity: Activity,
                              private val generalCallback: RetrofitClient.SucceedCallback) : RetrofitClient(activity, AppPaths.getInstance().getDeviceToken()) {
    /**
     * Holds the RxBus subscription that waits for the WeChat code. It is set on the first
     * startWeChatLogin call, so code that reads it must check isInitialized first.
     */
    private lateinit var wechatSubscription: Disposable

    /**
     * Receives the success value of requestCaptcha and sendSmsCode. For requestCaptcha this is the
     * second comma-separated part of the message, and for sendSmsCode it is the whole message.
     */
    interface VerificationListener {
        fun onVerified(value: String)
    }

    // 验证码接口返回的 message 以逗号分隔，取第二段交给监听器
    private class VerificationSubscriber internal constructor(private val verificationListener: VerificationListener,
                                                              private val repository: AccountRemoteRepository) : BaseSubscriber<ApiEntity>() {

        override fun onNext(t: ApiEntity) {
            super.onNext(t)
            // Only code 10000 reaches the listener. Any other code shows the server message as a
            // toast.
            if (t.code == 10000) {
                // The message must contain at least one comma, or indexing [1] fails. For example,
                // "a,b,c" passes "b" to the listener.
                verificationListener.onVerified(t.message.split(",")[1])
            } else {
                repository.showToast(t.message)
            }
        }
    }

    //获取验证码
    fun requestCaptcha(verificationListener: VerificationListener) {
        // Width, height, length and fontsize are sent as captcha parameters. The server decides
        // how to use them.
        val map = HashMap<String, Any>()
        map["width"] = 173
        map["height"] = 76
        map["length"] = 4
        map["fontsize"] = 36
        val gson = Gson()
        // The map is signed before serialization, so the JSON body is whatever signParams returns,
        // not the raw map.
        val json = gson.toJson(UserSession.signParams(map))
        val requestBody = RequestBody.create("application/json; charset=utf-8".toMediaTypeOrNull(), json)
        // A new service instance is created for each request. The VerificationSubscriber keeps a
        // reference to this repository so it can show toasts on failure.
        createService(ApiService2::class.java)
            .getImageCaptcha(requestBody)
            .subscribeOn(Schedulers.io())
            .unsubscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(VerificationSubscriber(verificationListener, this))
    }

    //发送验证码
    fun sendSmsCode(phoneNumber: String, pictureNumber: String, verificationListener: VerificationListener) {
        val map = HashMap<String, Any>()
        // The verify type "quicklogin" pairs this SMS code with loginWithSmsCode. The image code
        // is also sent, so a captcha must have been requested first.
        map["verifytype"] = "quicklogin"
        map["imgcode"] = pictureNumber
        map["account"] = phoneNumber
        val gson = Gson()
        val json = gson.toJson(UserSession.signParams(map))
        val requestBody = RequestBody.create("application/json; charset=utf-8".toMediaTypeOrNull(), json)
        createService(ApiService2::class.java)
                .sendSmsCode(requestBody)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : BaseSubscriber<ApiEntity>() {
                    override fun onNext(t: ApiEntity) {
                        super.onNext(t)
                        // On 10000 the listener gets the whole message, not one split part as in
                        // requestCaptcha. Codes 18006 and 12006 show the same toast.
                        if (t.code == 10000) {
                            showToast("发送成功")
                            verificationListener.onVerified(t.message)
                        } else if (t.code == 18005) {
                            showToast("缺少 或 不符合要求的手机号")
                        } else if (t.code == 18006) {
                            showToast("缺少 或 不符合要求的图片验证码")
                        } else if (t.code == 12006) {
                            showToast("缺少 或 不符合要求的图片验证码")
                        } else if (t.code == 10060) {
                            showToast("发送失败")
                        } else if (t.code == 10061) {
                            showToast("触发风控，一般发送的频率太高引起的错误")
                        } else if (t.code == 19001) {
                            showToast("不正确的 或 超时的（超过20分钟）图片验证码")
                        } else {
                            showToast(t.message)
                        }
                    }
                })
    }

    //使用短信验证码登录
    fun loginWithSmsCode(phoneNumber: String, pictureNumber: String, smsNumber: String) {
        // The login sends the phone number, the image code and the SMS code together. The toast
        // for 19004 says that both codes must be no older than 20 minutes.
        val map = HashMap<String, Any>()
        map["account"] = phoneNumber
        map["imgcode"] = pictureNumber
        map["smscode"] = smsNumber
        // showvip is set to 1 in all three login requests.
        map["showvip"] = 1
        val gson = Gson()
        val json = gson.toJson(UserSession.signParams(map))
        val requestBody = RequestBody.create("application/json; charset=utf-8".toMediaTypeOrNull(), json)
        createService(ApiService2::class.java)
                .loginBySms(requestBody)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : BaseSubscriber<LoginEntity>() {

                    override fun onNext(t: LoginEntity) {
                        super.onNext(t)
                        if (t.code == 10000) {
                            // On code 10000 the reply must carry userinfo, because the !! throws
                            // if it is null. The same object is stored in memory first and then
                            // saved in its stored form.
                            UserSession.userInfo = t.userinfo!!
                            SpObjectUtils.putObject(context, "userinfo", UserSession.toStoredUserInfo(t.userinfo!!))
                            // Each login path sets a different type: 1 for SMS here, 0 for WeChat
                            // and 2 for access token.
                            LoginSettings.loginType = 1
                            LoginSettings.loginPhone = t.userinfo!!.username
                            showToast("登录成功")

                            // generalCallback is called only after the session, the saved copy and
                            // LoginSettings have been updated, so the callback sees the new login
                            // state.
                            generalCallback.onSucceed()
                        } else if (t.code == 18017) {
                            showToast("缺少 或 不符合要求的手机号")
                        } else if (t.code == 18018) {
                            showToast("缺少 或 不符合要求的图片验证码")
                        } else if (t.code == 18019) {
                            showToast("缺少 或 不符合要求的短信验证码")
                        } else if (t.code == 12025) {
                            showToast("图片验证码或短信验证码不符合要求")
                        } else if (t.code == 19004) {
                            showToast("错误的图形验证码或短信校验码；产生图片验证码和短信验证码的时间都不能超过20分钟")
                        } else if (t.code == 10060) {
                            showToast("登录失败")
                        } else {
                            showToast(t.message)
                        }
                    }
                })
    }


    //使用微信登录
    fun startWeChatLogin() {
        // Scope and state go to the WeChat SDK through LoginSettings.wxApi. The code comes back
        // later as an RxBus event, not as a return value here.
        val req = SendAuth.Req()
        req.scope = "snsapi_userinfo"
        req.state = "diandi_wx_login"
        LoginSettings.wxApi.sendReq(req)

        // The bus subscription is opened only after the auth request is sent, and it stays open
        // until a WE_CHAT_LOGIN code arrives or a later login start replaces it. Every other bus
        // event passes through onWeChatCodeEvent and is ignored.
        if (::wechatSubscription.isInitialized) wechatSubscription.dispose()
        // Each bus event, of any type, is passed to onWeChatCodeEvent. Events that are not
        // WeChatCode are dropped there.
        wechatSubscription = RxBus.instance
                .observable
                .subscribe { o: Any -> onWeChatCodeEvent(o) }
    }

    //处理微信登录的Event
    private fun onWeChatCodeEvent(o: Any) {
        // Only a WeChatCode whose rxBusEntity is the same instance as WE_CHAT_LOGIN starts the
        // login. The subscription is then disposed, so a repeated code does not log in twice.
        if (o is WeChatCode) {
            val wechatCode = o as WeChatCode?
            if (wechatCode!!.rxBusEntity === RxBusEntity.WE_CHAT_LOGIN) {
                //接收微信后台请求回来的WeChatCode
                loginWithWeChatCode(wechatCode.weChatCode)
                //关闭 订阅处理
                wechatSubscription.dispose()
            }
        }
    }

    //使用微信 WeChatCode 登录
    private fun loginWithWeChatCode(wechatCode: String) {
        // The code from the SDK is the only credential sent, along with showvip.
        val map = HashMap<String, Any>()
        LogUtils.debug("TAg", "wechatcode received")
        map["wechatcode"] = wechatCode
        map["showvip"] = 1
        val gson = Gson()
        val json = gson.toJson(UserSession.signParams(map))
        val requestBody = RequestBody.create("application/json; charset=utf-8".toMediaTypeOrNull(), json)
        createService(ApiService2::class.java)
                .loginByWeChat(requestBody)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : BaseSubscriber<LoginEntity>() {

                    override fun onNext(t: LoginEntity) {
                        super.onNext(t)
                        if (t.code == 10000) {
                            UserSession.userInfo = t.userinfo!!
                            SpObjectUtils.putObject(context, "userinfo", UserSession.toStoredUserInfo(t.userinfo!!))
                            // For WeChat, the stored login name is the nickname converted with
                            // toString(), not the username the other two paths use.
                            LoginSettings.loginType = 0
                            LoginSettings.loginPhone = t.userinfo!!.nickname.toString()
                            showToast("登录成功")

                            generalCallback.onSucceed()
                        } else if (t.code == 10060) {
                            showToast("登录失败")
                        } else {
                            showToast(t.message)
                        }
                    }
                })
    }

    //使用AccessToken 登录
    fun loginWithAccessToken(accessToken: String) {
        // This request sends only the token and showvip, with no captcha. It fits cases where an
        // access token is already held.
        val map = HashMap<String, Any>()
        map["accesstoken"] = accessToken
        map["showvip"] = 1
        val gson = Gson()
        val json = gson.toJson(UserSession.signParams(map))
        val requestBody = RequestBody.create("application/json; charset=utf-8".toMediaTypeOrNull(), json)
        createService(ApiService2::class.java)
                .loginByAccessToken(requestBody)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : BaseSubscriber<LoginEntity>() {

                    override fun onNext(t: LoginEntity) {
                        super.onNext(t)
                        if (t.code == 10000) {
                            UserSession.userInfo = t.userinfo!!
                            SpObjectUtils.putObject(context, "userinfo", UserSession.toStoredUserInfo(t.userinfo!!))
                            // The error handling here mirrors the WeChat path: 10060 shows a fixed
                            // failure toast, and any other code shows the server message.
                            LoginSettings.loginType = 2
                            LoginSettings.loginPhone = t.userinfo!!.username
                            showToast("登录成功")

                            generalCallback.onSucceed()
                        } else if (t.code == 10060) {
                            showToast("登录失败")
                        } else {
                            showToast(t.message)
                        }
                    }
                })
    }
}
