// Stand-in for the closed video-editing SDK (dalrivio): only the members the app calls.
package com.dalrivio.music.entry

import android.content.Context
import androidx.activity.result.contract.ActivityResultContract
import com.dalrivio.music.ui.MusicContracts

class MusicConfig {
    var baseUrl: String = ""

    class Builder {
        private val config = MusicConfig()
        fun setBaseUrl(url: String) = apply { config.baseUrl = url }
        fun get() = config
    }
}

/** Keeps the key, context and server the music catalogue asks with; its contract opens the music list. */
object MusicSdkInit {
    var APP_KEY = ""
    lateinit var context: Context
    private var config = MusicConfig()
    val musicConfig get() = config

    @JvmStatic
    fun init(context: Context, appKey: String, appSecret: String) {
        this.context = context.applicationContext
        APP_KEY = appKey
    }

    fun getVersion() = "1"

    @JvmStatic
    fun setMusicConfig(config: MusicConfig) {
        this.config = config
    }

    @JvmStatic
    fun getMusicContracts(): ActivityResultContract<Void?, ArrayList<String>>? = MusicContracts()
}
