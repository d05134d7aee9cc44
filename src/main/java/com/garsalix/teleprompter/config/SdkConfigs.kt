package com.garsalix.teleprompter.config

import android.annotation.SuppressLint
import android.os.Environment
import android.view.Gravity
import com.elvivik.allcommon.config.ApiConfig
import com.solnero.imagefilterui.api.manager.UIConfiguration
import com.lannovo.album.api.AlbumConfig
import com.lannovo.api.manager.ExportConfiguration
import com.vecore.models.Watermark
import com.dalrivio.camera.entry.CameraConfig
import com.dalrivio.music.entry.MusicConfig
import com.dalrivio.veflow.entry.FlowConfig
import java.io.File

/**
 * 说明：SDK配置类
 */
class SdkConfigs {

    /**
     * The flow, camera and LANNOVO UI configs use peSystemUrl for both the base and upload
     * addresses. The album and music configs use veSystemUrl instead.
     */
    companion object {
        private val baseUrl = ApiConfig.peSystemUrl
        private val uploadBaseUrl = ApiConfig.peSystemUrl
        /**
         * The path is appended without a separator, so iconvertUrl must end in "/".
         */
        private val filterCategoryUrl =
            "${ApiConfig.iconvertUrl}api/v4/sub/material/ae/media-filter/category"
        private val filterUrl =
            "${ApiConfig.iconvertUrl}api/v4/sub/material/ae/media-filter"
    }

    /**
     * VEFlow配置
     *
     * @param setBaseUrl 服务器地址
     * @param setBaseUploadUrl 上传服务器地址
     * @param setUUID 渠道ID
     * @param setWatermark 水印
     * @param setStickerVer 贴纸版本
     * @param setVipFunction 是否有VIP权限
     *
     * @return 返回FlowConfig
     */
    fun createFlowConfig(): FlowConfig {
        // Each call builds a new config; nothing is cached between calls.
        return FlowConfig.Builder()
            .setBaseUrl(baseUrl)
            .setBaseUploadUrl(uploadBaseUrl)
            .setUUID("LannoVoDemo")
            .setWatermark("asset://watermark.png")
            .setStickerVer(146)
            .setVipFunction(true)
            .get()
    }

    /**
     * VECamera配置
     *
     * @param setBaseUrl 后端服务地址
     * @param setCameraSupport 拍摄模式类型
     * @param setFirst 默认展示页
     * @param setLimitTime 拍摄时长限制
     * @param setInsertGallery 是否将生成媒体插入到媒体库
     * @param setMultiSHoot 是否为多段拍摄
     * @param setMergeMedia 是否合并所有拍摄
     * @param setHideBeauty 是否隐藏美颜入口
     * @param setHideFilter 是否隐藏滤镜入口
     * @param setHideMusic 是否隐藏音乐入口
     * @param setHideSpeed 是否隐藏变速入口
     * @param setWatermark 水印
     * @param setKeyFrameTime 导出视频关键帧
     * @param setFrameRate 导出视频帧率
     * @param setBitrate 导出视频码率
     * @param setMinSide 导出视频短边分辨率
     * @param setFaceFront 是否默认前置摄像头
     * @return 返回CameraConfig
     */
    fun createCameraConfig(): CameraConfig {
        // Rebuilt each time the album opens the camera. The beauty and filter entries stay
        // visible, while music and speed are hidden. Per the notes above, each shot is kept
        // separate rather than merged.
        return CameraConfig.Builder()
            .setBaseUrl(baseUrl)
            .setCameraSupport(1)
            .setFirst(0)
            .setLimitTime(0f, 0f)
            .setInsertGallery(false)
            .setMultiSHoot(true)
            .setMergeMedia(false)
            .setHideBeauty(false)
            .setHideFilter(false)
            .setHideMusic(true)
            .setHideSpeed(true)
            .enabledWatermark(true)
            .setWatermark("")
            .setKeyFrameTime(1)
            .setFrameRate(24)
            .setBitrate(1800)
            .setMinSide(1080)
            .setFaceFront(true)
            .get()
    }

    /**
     * VEAlbum配置
     *
     * @param setBaseUrl 后端服务地址
     * @param setAlbumSupport 媒体选择条件
     * @param setHideText 是否隐藏文字
     * @param setHideCamera 是否隐藏相机
     * @param setHideEdit 是否隐藏编辑
     * @param setHideMaterial 是否隐藏素材库
     * @param setHideCameraSwitch 是否隐藏相机切换
     * @param setLimitMinTime 视频限制最小时长
     * @param setLimitNum 选择最小数和最大数
     * @param setFirstShow 默认选择页面
     * @return 返回AlbumConfig
     */
    fun createAlbumConfig(): AlbumConfig {
        // Shared by ExportCallback and FlowCallback. setLimitNum(1, 1) sets both the minimum and
        // the maximum to one, so exactly one item is picked.
        return AlbumConfig.Builder()
            .setBaseUrl(ApiConfig.veSystemUrl)
            .setAlbumSupport(2)
            .setHideText(true)
            .setHideCamera(false)
            .setHideEdit(false)
            .setHideMaterial(true)
            .setHideCameraSwitch(true)
            .setLimitMinTime(0f)
            .setLimitNum(1, 1)
            .setFirstShow(0)
            .get()
    }

    /**
     * VEMusic后端服务urls初始化
     *
     * @param setBaseUrl 后端服务地址
     * @return 返回MusicConfig
     */
    fun createMusicConfig(): MusicConfig {
        // Only the base address is set here.
        return MusicConfig.Builder()
            .setBaseUrl(ApiConfig.veSystemUrl)
            .get()
    }

    /**
     * 导出配置
     *
     * @return 返回ExportConfiguration
     */
    @SuppressLint("RtlHardcoded")
    fun createExportConfig(): com.lannovo.api.manager.ExportConfiguration {
        // The save path and the relative path both point at DCIM/pe under external storage. RIGHT
        // is used rather than END, so the watermark stays bottom right even in right-to-left
        // layouts; this is why RtlHardcoded is suppressed.
        val config = com.lannovo.api.manager.ExportConfiguration.Builder()
            //导出路径
            .setSavePath(
                File(
                    Environment.getExternalStorageDirectory(),
                    "${Environment.DIRECTORY_DCIM}/pe"
                ).absolutePath
            )
            //导出是否保存到相册
            .saveToAlbum(false)
            //设置保存目录
            .setRelativePath("LANNOVODemo", "${Environment.DIRECTORY_DCIM}/pe")
            .setMinSide(960)
            //水印显示在右下角
            .setWatermarkGravity(Gravity.RIGHT or Gravity.BOTTOM)
            //水印显示模式
            .setWatermarkShowMode(Watermark.MODE_DEFAULT)
            .useCustomExportGuide(true)
            .setWatermarkPath("asset://watermark.png")
            .setAdj(5, 5)
            .setWatermarkShowMode(Watermark.MODE_DEFAULT)
            .get()
        return config
    }

    /**
     * VEFilterUI导出配置
     *
     * @return 返回ExportConfiguration
     */
    @SuppressLint("RtlHardcoded")
    fun createFilterExportConfig(): com.solnero.imagefilterui.api.manager.ExportConfiguration {
        // Same values as createExportConfig, but built with the filter UI's own builder type. The
        // relative folder is "imageFilter" instead of "LANNOVODemo".
        val builder = com.solnero.imagefilterui.api.manager.ExportConfiguration.Builder()
        //导出路径
        builder.setSaveDir(
            File(
                Environment.getExternalStorageDirectory(),
                "${Environment.DIRECTORY_DCIM}/pe"
            ).absolutePath
        )
        //导出是否保存到相册
        builder.setSaveToAlbum(false)
        //设置保存目录
        builder.setArtistAndPath("imageFilter", "${Environment.DIRECTORY_DCIM}/pe")
        // Short side of 960, lower than the 1080 set in the camera config.
        builder.setMinSide(960)
        //水印显示在右下角
        builder.setWatermarkGravity(Gravity.RIGHT or Gravity.BOTTOM)
        //水印显示模式
        builder.setWatermarkShowMode(Watermark.MODE_DEFAULT)
        builder.setUseCustomExportGuide(true)
        builder.setWatermarkPath2("asset://watermark.png")
        builder.setAdjustment(5, 5)
        builder.setWatermarkShowMode(Watermark.MODE_DEFAULT)
        return builder.build()
    }

    /**
     * VEFilterUI后端服务urls和云服务key初始化
     *
     * @param setUrls 后端服务地址
     * @param setDeviceInfo 绑定服务key的appKey
     * @return 返回UIConfiguration
     */
    fun createFilterUiConfig(): UIConfiguration {
        // The category address comes first, then the filter list address.
        return UIConfiguration.Builder()
            .setUrls(filterCategoryUrl, filterUrl)
            .setDeviceInfo(
                "YOUR_APP_KEY",
                -5,
                "YOUR_APP_SECRET"
            )
            .build()
    }

    /**
     * PESDK后端服务地址初始化
     *
     * @param setBaseUrl 后端服务地址
     * @return 返回UIConfiguration
     */
    fun createUiConfig(): com.lannovo.api.manager.UIConfiguration {
        // Uses peSystemUrl, the same address as the flow and camera configs.
        return com.lannovo.api.manager.UIConfiguration.Builder()
            .setBaseUrl(baseUrl)
            .get()
    }
}
