package com.garsalix.teleprompter.account

import android.app.Activity
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import android.view.View
import org.robolectric.RuntimeEnvironment
import com.garsalix.teleprompter.MyApplication
import com.garsalix.teleprompter.sdk.LoginSettings
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.openapi.IWXAPI
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities
import java.io.File
import java.lang.reflect.Proxy
import java.time.Duration

/** What the app has after the privacy consent and before any of these screens: its analytics tracker; and a network. */
fun consented() {
    val app = RuntimeEnvironment.getApplication() as MyApplication
    app.initSensors()
    val cm = app.getSystemService(ConnectivityManager::class.java)
    val capabilities = ShadowNetworkCapabilities.newInstance()
    shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
    shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, capabilities)
}

/** Runs the main looper in step with real time (the app's requests answer on other threads) until [what] holds. */
fun <T> await(seconds: Int = 20, what: () -> T?): T {
    val end = System.currentTimeMillis() + seconds * 1000L
    while (System.currentTimeMillis() < end) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        what()?.takeIf { it != false }?.let { return it }
        Thread.sleep(50)
    }
    error("not reached in $seconds s")
}

/** A tap as a user makes it: more than the app's 500 ms click guard (ValidationUtil.tryAcquire) after the last one. */
fun tap(activity: Activity, id: Int) {
    Thread.sleep(600)
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))
    activity.findViewById<View>(id).performClick()
    shadowOf(Looper.getMainLooper()).idle()
}

/**
 * The WeChat app's side of the WeChat SDK: what the app asks of WeChat (sendReq) is kept in [requests];
 * WeChat's answers are given to WXEntryActivity / WXPayEntryActivity by the tests (onResp).
 */
class WeChatSide {
    val requests = ArrayList<BaseReq>()

    fun install() {
        LoginSettings.wxApi = Proxy.newProxyInstance(IWXAPI::class.java.classLoader, arrayOf(IWXAPI::class.java)) { _, m, args ->
            if (m.name == "sendReq") synchronized(requests) { requests.add(args[0] as BaseReq) }
            when (m.returnType) {
                java.lang.Boolean.TYPE -> m.name == "sendReq" || m.name == "registerApp"
                Integer.TYPE -> 0
                else -> null
            }
        } as IWXAPI
    }

    inline fun <reified R : BaseReq> asked(): R? = synchronized(requests) { requests.filterIsInstance<R>().lastOrNull() }
}

/** Requests the local server has answered so far whose path ends with [leaf] (its log lists each one). */
fun served(leaf: String): Int {
    val log = File(System.getProperty("local.server.work", "target/server"), "server.log")
    return if (log.exists()) log.readLines().count { it.startsWith("POST ") && it.endsWith("/$leaf") } else 0
}
