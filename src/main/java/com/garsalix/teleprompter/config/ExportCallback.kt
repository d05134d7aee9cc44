/*
 * Handles the export screen's requests: both album actions install a freshly built album config
 * and return one of the album SDK's contracts, and the export callback resumes the export.
 */
package com.garsalix.teleprompter.config

import android.content.Context
import androidx.activity.result.contract.ActivityResultContract
import com.lannovo.album.api.AlbumSdkInit
import com.lannovo.api.SdkEntry
import com.lannovo.api.callback.IExportCallBack
import com.lannovo.bean.template.RReplaceMedia
import com.vecore.models.PEImageObject
import java.util.ArrayList

/**
 * 说明：导出页自定义回调
 */
class ExportCallback : IExportCallBack {
    // 配置管理器
    private val configs = SdkConfigs()

    /**
     * 配置并打开相册
     */
    override fun onActionAlbum(): ActivityResultContract<Void?, ArrayList<String>>? {
        AlbumSdkInit.setAlbumConfig(configs.createAlbumConfig())
        return AlbumSdkInit.getAlbumContracts()
    }

    /**
     * 模板替换逻辑
     */
    override fun onActionTemplateAlbum(): ActivityResultContract<ArrayList<RReplaceMedia>, ArrayList<PEImageObject>>? {
        // Uses the same config as onActionAlbum; only the contract differs, taking replaceable
        // template media and returning image objects.
        AlbumSdkInit.setAlbumConfig(configs.createAlbumConfig())
        return AlbumSdkInit.getAlbumTemplateContracts()
    }

    /**
     * 导出回调，继续导出
     */
    override fun onExport(context: Context?, type: Int) {
        // Every export type resumes the same way, with the fixed arguments true and 1080.
        SdkEntry.onContinueExport(context, true, 1080)
    }
}
