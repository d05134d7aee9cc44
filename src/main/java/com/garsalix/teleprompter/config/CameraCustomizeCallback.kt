/*
 * Answers the camera screen's music action by setting up the music SDK and returning its contract,
 * whose result is a list of strings.
 */
package com.garsalix.teleprompter.config

import androidx.activity.result.contract.ActivityResultContract
import com.dalrivio.camera.entry.CameraSdkCustomizeCallBack
import com.dalrivio.music.entry.MusicSdkInit
import java.util.ArrayList

/**
 * 说明：相机页自定义回调
 */
class CameraCustomizeCallback : CameraSdkCustomizeCallBack {
    // 配置管理器
    private val configs = SdkConfigs()

    /**
     * 添加音频
     */
    override fun onActionMusic(): ActivityResultContract<Void?, ArrayList<String>>? {
        // A newly built music config is installed each time, before the contract is fetched.
        MusicSdkInit.setMusicConfig(configs.createMusicConfig())
        return MusicSdkInit.getMusicContracts()
    }
}
