/*
 * Serves the flow editor's album and music actions by installing a freshly built config on the
 * matching SDK and returning its contract, and resumes export when the editor asks.
 */
package com.garsalix.teleprompter.config

import android.content.Context
import androidx.activity.result.contract.ActivityResultContract
import com.lannovo.album.api.AlbumSdkInit
import com.dalrivio.music.entry.MusicSdkInit
import com.dalrivio.veflow.entry.FlowSdkCustomizeCallBack
import com.dalrivio.veflow.entry.FlowSdkInit
import java.util.ArrayList

/**
 * 说明：VEFlow自定义回调
 */
class FlowCallback : FlowSdkCustomizeCallBack {
    // 配置管理器
    private val configs = SdkConfigs()

    /**
     * 配置添加相册
     */
    override fun onActionAlbum(): ActivityResultContract<Void?, ArrayList<String>>? {
        // Each action rebuilds its config on every call before handing back the contract.
        AlbumSdkInit.setAlbumConfig(configs.createAlbumConfig())
        return AlbumSdkInit.getAlbumContracts()
    }

    /**
     * 配置添加音频
     */
    override fun onActionMusic(): ActivityResultContract<Void?, ArrayList<String>>? {
        MusicSdkInit.setMusicConfig(configs.createMusicConfig())
        return MusicSdkInit.getMusicContracts()
    }

    /**
     * 导出回调，继续导出
     */
    override fun onExport(context: Context) {
        // Unlike ExportCallback, this passes false rather than true, with the same 1080.
        FlowSdkInit.onContinueExport(context, false, 1080)
    }
}
