// Stand-in for the closed video-editing SDK (dalrivio): only the members the app calls.
package com.dalrivio.camera.entry

import android.content.Context
import androidx.activity.result.contract.ActivityResultContract

interface CameraSdkCustomizeCallBack {
    fun onActionMusic(): ActivityResultContract<Void?, ArrayList<String>>?
}

class CameraConfig {
    class Builder {
        fun setBaseUrl(url: String) = this
        fun setCameraSupport(support: Int) = this
        fun setFirst(first: Int) = this
        fun setLimitTime(min: Float, max: Float) = this
        fun setInsertGallery(b: Boolean) = this
        fun setMultiSHoot(b: Boolean) = this
        fun setMergeMedia(b: Boolean) = this
        fun setHideBeauty(b: Boolean) = this
        fun setHideFilter(b: Boolean) = this
        fun setHideMusic(b: Boolean) = this
        fun setHideSpeed(b: Boolean) = this
        fun enabledWatermark(b: Boolean) = this
        fun setWatermark(path: String) = this
        fun setKeyFrameTime(time: Int) = this
        fun setFrameRate(rate: Int) = this
        fun setBitrate(rate: Int) = this
        fun setMinSide(side: Int) = this
        fun setFaceFront(b: Boolean) = this
        fun get() = CameraConfig()
    }
}

/** The camera is an engine of the closed SDK: it offers no contract here. */
object CameraSdkInit {
    var APP_KEY = ""
    private var callBack: CameraSdkCustomizeCallBack? = null
    private var config: CameraConfig? = null

    @JvmStatic
    fun init(context: Context, appKey: String, appId: String, appSecret: String, callBack: CameraSdkCustomizeCallBack) {
        APP_KEY = appKey
        this.callBack = callBack
    }

    @JvmStatic
    fun setCameraConfig(config: CameraConfig) {
        this.config = config
    }

    @JvmStatic
    fun getCameraContracts(): ActivityResultContract<Void?, ArrayList<String>>? = null
}
