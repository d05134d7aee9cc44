package com.garsalix.teleprompter.tools

import android.os.Looper
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** Runs the main looper in step with real time until [done] gives a value (network answers come in), at most [millis]. */
fun <T : Any> waitFor(millis: Long = 10000, done: () -> T?): T {
    val end = System.currentTimeMillis() + millis
    while (true) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
        done()?.let { return it }
        if (System.currentTimeMillis() > end) throw AssertionError("not reached in $millis ms")
        Thread.sleep(20)
    }
}

/** Runs the main looper in step with real time for [millis]. */
fun settle(millis: Long) {
    val end = System.currentTimeMillis() + millis
    while (System.currentTimeMillis() < end) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
        Thread.sleep(20)
    }
}

/** The device online: its active network offers the internet (NetworkState asks for that). */
fun online() {
    val cm = org.robolectric.RuntimeEnvironment.getApplication().getSystemService(android.net.ConnectivityManager::class.java)
    val caps = org.robolectric.shadows.ShadowNetworkCapabilities.newInstance()
    shadowOf(caps).addCapability(android.net.NetworkCapabilities.NET_CAPABILITY_INTERNET)
    shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, caps)
}

/** Runs the main looper until [check] holds, failing after [seconds]. */
fun waitUntil(seconds: Int, check: () -> Boolean) {
    val end = System.currentTimeMillis() + seconds * 1000L
    while (!check()) {
        if (System.currentTimeMillis() > end) throw AssertionError("timed out")
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(50)
    }
}
