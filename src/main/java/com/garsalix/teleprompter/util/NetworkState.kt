/*
 * Reports whether the active network claims internet capability. It reads this fresh from the
 * system connectivity service through the application context on each call, and the other two
 * checks and the instance property all lead back to that one test.
 */
package com.garsalix.teleprompter.util

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import com.garsalix.teleprompter.MyApplication

/**
 * Whether the device has a usable network connection now.
 */
object NetworkState {

    val instance: NetworkState
        get() = this

    fun isNetworkAvailable(): Boolean {
        val manager = MyApplication.context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // With no active network the capabilities come back null, and that counts as no
        // connection.
        val capabilities = manager.getNetworkCapabilities(manager.activeNetwork) ?: return false
        return capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
    }

    fun isAvailable(): Boolean = isNetworkAvailable()

    fun isConnected(): Boolean = isNetworkAvailable()
}
