/*
 * Runs a purchase. It creates an order, signs and submits a pay order for WeChat or Alipay,
 * launches the matching payment SDK, then confirms the result with the server and refreshes the
 * stored user. sendPayRequest sets the shared fields money, payType, packageId and pageName, and
 * invokeWeChatPay, invokeAliPay, mHandler and queryPayResult all read them later, so it must run
 * first. Alipay's result comes back through mHandler on the main looper, and WeChat's comes back
 * as an RxBus event. Both paths end in queryPayResult, which polls the order and, on success,
 * fetches and stores the user info before calling generalCallback.
 */
package com.garsalix.teleprompter.repository.remote

import android.annotation.SuppressLint
import android.app.Activity
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.text.TextUtils
import com.alipay.sdk.app.PayTask
import com.elvivik.allcommon.util.SpObjectUtils
import com.garsalix.teleprompter.api.ApiService2
import com.garsalix.teleprompter.base.BaseSubscriber
import com.garsalix.teleprompter.model.AliPayEntity
import com.garsalix.teleprompter.model.ApiEntity
import com.garsalix.teleprompter.model.BaseApiEntity
import com.garsalix.teleprompter.model.Payappurl
import com.garsalix.teleprompter.model.RxBusEntity
import com.garsalix.teleprompter.model.UserInfo
import com.garsalix.teleprompter.model.WeChatEntity
import com.garsalix.teleprompter.sdk.AppPaths
import com.garsalix.teleprompter.sdk.LoginSettings
import com.garsalix.teleprompter.sdk.UserSession
import com.garsalix.teleprompter.util.LogUtils
import com.garsalix.teleprompter.util.RxBus
import com.garsalix.teleprompter.util.SensorsHelper
import com.garsalix.teleprompter.util.ValidationUtil
import com.google.gson.Gson
import com.solnero.sensors.SensorsTrackerFactory
import com.solnero.sensors.bean.HdPaymentResult
import com.garsalix.teleprompter.R
import com.tencent.mm.opensdk.modelpay.PayReq
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Predicate
import io.reactivex.schedulers.Schedulers
import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import org.json.JSONObject
import java.util.HashMap
import java.util.TreeMap
import java.util.concurrent.TimeUnit

/**
 * The activity is used for SDK calls, string resources and UI-thread posts, and the superclass
 * gets the same activity plus the device token from AppPaths.
 */
class PayRepository(
    private val activity: Activity,
    generalCallback: RetrofitClient.SucceedCallback
) : RetrofitClient(activity, AppPaths.instance.deviceToken) {
    /**
     * Assigned in init and called only after the order has been confirmed and the refreshed user
     * info has been stored.
     */
    private val generalCallback: RetrofitClient.SucceedCallback
    /**
     * These lateinit fields, like packageId and pageName below, are set only by sendPayRequest.
     * Reading any of them before that call throws UninitializedPropertyAccessException.
     */
    lateinit var payType: PayType
    lateinit var money: String

    /**
     * Bound to the main looper, so the Alipay worker thread can hand its result back here. It
     * handles only SDK_PAY_FLAG messages and returns true for them; it returns false for any other
     * message, so Handler falls back to its own handleMessage.
     */
    @SuppressLint("HandlerLeak")
    private val mHandler: Handler = object : Handler(Looper.getMainLooper(), Handler.Callback { msg ->
        when (msg.what) {
            SDK_PAY_FLAG -> {
                // msg.obj is the map returned by payV2. A missing resultStatus key becomes the
                // text "null" through toString, fails the equality check and is treated as a
                // failure.
                val resultMap = msg.obj as Map<*, *>
                val resultStatus = resultMap["resultStatus"].toString()
                if (TextUtils.equals(resultStatus, "9000")) {

                    // The orderno was put in the message bundle by invokeAliPay, and the !! throws
                    // if the bundle lacks it.
                    queryPayResult(msg.data.getString("orderno")!!)
                } else {
                    showToast("支付失败")
                    // The package label is chosen by id: "818" and "819" each get their own label,
                    // and any other id, such as "500", gets the monthly label.
                    val tiem = if (packageId == "818") "终身" else if (packageId == "819") "年度" else "月度"
                    // Records a failed payment. The amount is money parsed as Float, which throws
                    // if money is not numeric, and the method code is "0" for WeChat and "1"
                    // otherwise.
                    SensorsTrackerFactory.getSensorsTracker().trackPayment(
                        SensorsHelper.createPayment(
                            msg.data.getString(
                                "orderno"
                            )!!, money.toFloat(), if (payType == PayType.WE_CHAT) "0" else "1",
                            tiem, HdPaymentResult.Fail, pageName, "收银台"
                        ), SensorsHelper.buildContextProperties()
                    )
                }
                true
            }

            else -> false
        }
    }) {}
    lateinit var packageId: String
    lateinit var pageName: String
    /**
     * Holds the RxBus listener for the latest WeChat payment, and each invokeWeChatPay call
     * replaces it.
     */
    private lateinit var subscription: Disposable

    enum class PayType {
        WE_CHAT, AIL_PAY
    }

    /**
     * First posts createOrder with the price, the fixed product id 452 and the package id. A code
     * of 10000 leads to a signed submitPayOrder request for the chosen method; any other code ends
     * the chain with an error, so onNext never runs.
     */
    fun sendPayRequest(special: String, pkgIdParm: String, type: PayType, pgName: String) {
        // These fields are stored before any network call so the later callbacks can read them. A
        // second call overwrites them, so two purchases in flight would share one set of values.
        money = special
        payType = type
        packageId = pkgIdParm
        this.pageName = pgName
        val param = HashMap<String, Any>()
        param["orderprice"] = special
        param["productid"] = 452
        param["packageid"] = pkgIdParm
        val json = Gson().toJson(param)
        val mediaType: MediaType? = "application/json; charset=utf-8".toMediaTypeOrNull()
        val requestbody = RequestBody.create(mediaType, json)
        val apiService: ApiService2 = createService(ApiService2::class.java)
        apiService.createOrder(requestbody)
            .subscribeOn(Schedulers.io())
            .flatMap<Any> { PayOrderParmEntity ->
                if (PayOrderParmEntity.code == 10000) {
                    // Orders keys by natural string comparison, so "account" comes before
                    // "deviceid". The signature string below depends on this sorted order.
                    val treeMap = TreeMap<String, Any?> { o, t -> o.compareTo(t) }
                    treeMap["deviceid"] = ValidationUtil.md5(
                        ValidationUtil.getAndroidId2(
                            activity
                        )
                    )
                    treeMap["devicetype"] = "android"
                    treeMap["deviceos"] = "android" + Build.VERSION.RELEASE
                    treeMap["softname"] = activity.getString(R.string.app_name)
                    treeMap["softversion"] = ValidationUtil.getVersionName(activity)
                    // The timestamp is whole seconds joined directly to encodedKey, so 1234 with
                    // key K gives "1234K".
                    treeMap["timestamp"] =
                        ((System.currentTimeMillis() / 1000).toString() + UserSession.instance.encodedKey)
                    treeMap["account"] = UserSession.instance.userInfo.username
                    treeMap["orderpackinfo"] = PayOrderParmEntity.paypack
                    treeMap["paymethod"] = if (type == PayType.WE_CHAT) "weixinpay" else "alipay"
                    // sign the sorted "key=value" pairs
                    var dt = ""
                    // Builds "k1=v1&k2=v2&" in key order. A null value, such as a missing paypack,
                    // appears as the text "null".
                    for ((key, value) in treeMap) dt += "$key=$value&"
                    // substring(0, lastIndex) drops the trailing '&', so {account=a,
                    // devicetype=android} signs "account=a&devicetype=android" plus the salt.
                    // datasign is added after the loop, so it is not part of its own hash input.
                    treeMap["datasign"] = ValidationUtil.md5(
                        dt.substring(
                            0,
                            dt.lastIndex
                        ) + "SIGN_SALT_PLACEHOLDER"
                    )
                    val json = Gson().toJson(treeMap)
                    val mediaType: MediaType? = "application/json; charset=utf-8".toMediaTypeOrNull()
                    val requestbody = RequestBody.create(mediaType, json)
                    return@flatMap createService(
                        ApiService2::class.java
                    ).submitPayOrder(requestbody)
                } else {
                    return@flatMap Observable.error(Throwable("error"))
                }
            }
            .unsubscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseSubscriber<Any>() {
                // The code is read from the JSON text that getLastJson returns, not from the
                // parsed object. PayOrderEntity is then turned back into JSON and parsed into the
                // entity type for the chosen pay method.
                override fun onNext(PayOrderEntity: Any) {
                    super.onNext(PayOrderEntity)
                    val jsonRoot = JSONObject(getLastJson())
                    val code = jsonRoot.getInt("code")
                    if (code == 10000) {
                        if (type == PayType.WE_CHAT) {
                            invokeWeChatPay(
                                Gson().fromJson<WeChatEntity>(
                                    Gson().toJson(
                                        PayOrderEntity
                                    ),
                                    WeChatEntity::class.java
                                )
                            )
                        } else {
                            invokeAliPay(
                                Gson().fromJson<AliPayEntity>(
                                    Gson().toJson(
                                        PayOrderEntity
                                    ),
                                    AliPayEntity::class.java
                                )
                            )
                        }
                    } else {
                        showToast("连接失败")
                    }
                }
            })
    }

    /**
     * Records the order event, then builds and sends a PayReq on a new thread using the fields
     * from payappurl, and listens on RxBus for the payment callback.
     */
    private fun invokeWeChatPay(weChatEntity: WeChatEntity) {
        val time =
            if (this.packageId == "818") "终身" else if (this.packageId == "819") "年度" else "月度"
        SensorsTrackerFactory.getSensorsTracker()
            .trackOrder(
                SensorsHelper.createOrder(
                    weChatEntity.orderno,
                    packageId,
                    money.toFloat(),
                    money.toFloat(),
                    pageName,
                    "收银台",
                    time
                ),
                SensorsHelper.buildContextProperties()
            )
        Thread(Runnable {
            val req = PayReq()
            // If payappurl is null, the !! throws on the worker thread and no request is sent.
            val payappurl: Payappurl = weChatEntity.payappurl!!
            req.appId = payappurl.appid
            req.partnerId = payappurl.partnerid
            req.prepayId = payappurl.prepayid
            req.packageValue = payappurl.`package`
            req.nonceStr = payappurl.noncestr
            // PayReq takes the timestamp as text, so the number is converted with toString.
            req.timeStamp = payappurl.timestamp.toString()
            req.sign = payappurl.sign
            LogUtils.debug("InanTag", "request wechatClient")
            LoginSettings.instance.wxApi.sendReq(req)
        }).start()
        // wait for the WeChat pay callback event, then query the order once and stop listening
        if (::subscription.isInitialized) subscription.dispose()
        // The event is matched by identity with ===. The first WE_CHAT_PAY event disposes this
        // listener, so later events do not start another query.
        subscription = RxBus.instance.observable.subscribe { event ->
            if (event === RxBusEntity.WE_CHAT_PAY) {
                subscription.dispose()
                // The order query starts 1000 ms after the event arrives.
                Handler().postDelayed(Runnable {
                    queryPayResult(weChatEntity.orderno)
                }, 1000)
            }
        }
    }

    /**
     * Records the order event, then runs the blocking payV2 call on a new thread. The result goes
     * to mHandler with the orderno in the message bundle.
     */
    private fun invokeAliPay(aliPayEntity: AliPayEntity) {
        val tiem =
            if (packageId == "818") "终身" else if (packageId == "819") "年度" else "月度"
        SensorsTrackerFactory.getSensorsTracker().trackOrder(
            SensorsHelper.createOrder(
                aliPayEntity.orderno, packageId, money.toFloat(), money.toFloat(), pageName, "收银台",
                tiem
            ), SensorsHelper.buildContextProperties()
        )
        // Turns escaped ampersands back into plain ones, so "a=1&amp;b=2" becomes "a=1&b=2" before
        // it goes to the SDK.
        val urlString = aliPayEntity.paygateway.replace("&amp;", "&")
        Thread(Runnable {
            val alipay = PayTask(activity)
            val result = alipay.payV2(urlString, true)
            val msg = Message()
            msg.what = SDK_PAY_FLAG
            msg.obj = result
            val bundle = Bundle()
            bundle.putString("orderno", aliPayEntity.orderno)
            msg.data = bundle
            mHandler.sendMessage(msg)
        }).start()
    }

    /**
     * Sends a signed request with account and orderno. On a confirmed order it fetches fresh user
     * info; otherwise it shows a failure toast, records a failed payment and ends with an error.
     */
    private fun queryPayResult(orderno: String) {
        val param = HashMap<String, Any>()
        param["account"] = UserSession.instance.userInfo.username
        param["orderno"] = orderno
        val json = Gson().toJson(UserSession.instance.signParams(param))
        val mediaType: MediaType? = "application/json; charset=utf-8".toMediaTypeOrNull()
        val requestBody = RequestBody.create(mediaType, json)
        val apiService: ApiService2 = createService(ApiService2::class.java)
        // poll the order state every 2 seconds, at most 5 times, until it succeeds
        apiService.queryOrder(requestBody)
            .repeatWhen { throwableObservable ->
                throwableObservable.delay(2000, TimeUnit.MILLISECONDS)
            }
            .take(5)
            .takeUntil(object : Predicate<ApiEntity> {
                // Returning true for code 10000 stops the polling after that item, and takeLast(1)
                // passes only the final item on. Codes 1, 1, 10000 make three calls and pass the
                // 10000 result on. Five non-10000 codes pass the fifth one on, which takes the
                // failure branch.
                override fun test(t: ApiEntity): Boolean {
                    return t.code == 10000
                }
            })
            .takeLast(1)
            .flatMap<BaseApiEntity<UserInfo?>> { refundApiEntity ->
                if (refundApiEntity.code == 10000) {
                    // The order is confirmed, so the updated user is fetched with the account and
                    // usertoken in a signed request.
                    val param = HashMap<String, Any>()
                    param["account"] = UserSession.instance.userInfo.username
                    param["usertoken"] = UserSession.instance.userInfo.usertoken
                    val json = Gson().toJson(UserSession.instance.signParams(param))
                    val mediaType: MediaType? = "application/json; charset=utf-8".toMediaTypeOrNull()
                    val requestBody = RequestBody.create(mediaType, json)
                    val apiService: ApiService2 = createService(ApiService2::class.java)
                    return@flatMap apiService.getUserInfo(requestBody)
                } else {
                    // this runs on the scheduler's thread: the toast goes to the main thread
                    activity.runOnUiThread { showToast("支付失败") }
                    // Records the failed payment with the same label, amount and method fields as
                    // the Alipay failure path.
                    val time = if (packageId == "818") "终身" else if (packageId == "819") "年度" else "月度"
                    SensorsTrackerFactory.getSensorsTracker().trackPayment(
                        SensorsHelper.createPayment(
                            orderno, money.toFloat(),
                            if (payType == PayType.WE_CHAT) "0" else "1", time,
                            HdPaymentResult.Fail, pageName, "收银台"
                        ),
                        SensorsHelper.buildContextProperties()
                    )
                    // This error ends the chain, so onNext below never runs and generalCallback is
                    // not called.
                    return@flatMap Observable.error<BaseApiEntity<UserInfo?>>(Throwable("error"))
                }
            }
            .subscribeOn(Schedulers.io())
            .unsubscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseSubscriber<BaseApiEntity<UserInfo?>>() {
                // A response without userinfo changes nothing and skips the callback and the
                // success event.
                override fun onNext(t: BaseApiEntity<UserInfo?>) {
                    super.onNext(t)
                    if (t.userinfo != null) {
                        val oldUserInfo = UserSession.instance.userInfo
                        // When the stored avatar is not empty, the local avatar and nickname
                        // replace the values from the server.
                        if (oldUserInfo.head_portrait.isNotEmpty()) {
                            t.userinfo!!.head_portrait = oldUserInfo.head_portrait
                            t.userinfo!!.nickname = oldUserInfo.nickname
                        }
                        // The new user becomes the session user and is also saved under the key
                        // "userinfo" in the form that toStoredUserInfo produces.
                        UserSession.instance.userInfo = t.userinfo!!
                        SpObjectUtils.putObject(
                            context,
                            "userinfo",
                            UserSession.instance.toStoredUserInfo(t.userinfo!!)
                        )
                        // The caller is notified before the success event is tracked, once the
                        // session already holds the refreshed user.
                        generalCallback.onSucceed()
                        if (payType === PayType.WE_CHAT) {
                            val data: MutableMap<String?, Any?> = HashMap()
                            data["money"] = money
                            data["name"] = UserSession.instance.userInfo.nickname
                            data["vip"] = if (!UserSession.instance.isVipValid()) "新开通" else "续费"
                            data["type"] = "微信"
                        } else {
                            val data: MutableMap<String?, Any?> = HashMap()
                            data["money"] = money
                            data["name"] = UserSession.instance.userInfo.nickname
                            data["vip"] = if (!UserSession.instance.isVipValid()) "新开通" else "续费"
                            data["type"] = "支付宝"
                        }
                        val time =
                            if (packageId == "818") "终身" else if (packageId == "819") "年度" else "月度"
                        // Records the successful payment with the same order number, amount,
                        // method code and label that the failure events use.
                        SensorsTrackerFactory.getSensorsTracker().trackPayment(
                            SensorsHelper.createPayment(
                                orderno, money.toFloat(),
                                if (payType == PayType.WE_CHAT) "0" else "1", time, HdPaymentResult.Success,
                                pageName, "收银台"
                            ), SensorsHelper.buildContextProperties()
                        )
                    }
                }
            })
    }

    companion object {
        /**
         * Links the Alipay worker's message to mHandler. The value only needs to be distinct among
         * the message codes this handler checks.
         */
        private const val SDK_PAY_FLAG = 1
    }

    init {
        // Assigns the private field declared without an initializer. mHandler reads fields only
        // when messages arrive, which happens after construction has finished.
        this.generalCallback = generalCallback
    }
}
