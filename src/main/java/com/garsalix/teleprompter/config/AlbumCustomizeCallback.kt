/*
 * Answers the album screen's camera action by setting up the camera SDK and returning its
 * contract, whose result is a list of strings.
 */
package com.garsalix.teleprompter.config

import androidx.activity.result.contract.ActivityResultContract
import com.lannovo.album.api.AlbumSdkCustomizeCallBack
import com.dalrivio.camera.entry.CameraSdkInit
import java.util.ArrayList

/**
 * 说明：相册页自定义回调
 */
class AlbumCustomizeCallback : AlbumSdkCustomizeCallBack {
    // 配置管理器
    private val configs = SdkConfigs()

    /**
     * 添加相机
     */
    override fun onActionCamera(): ActivityResultContract<Void?, ArrayList<String>>? {
        // A new config is built and installed on every call, before the contract is fetched.
        CameraSdkInit.setCameraConfig(configs.createCameraConfig())
        return CameraSdkInit.getCameraContracts()
    }
}
