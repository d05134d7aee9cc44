/*
 * Static launchers that open the SDK's album, media-selection, GIF and one-key screens, each with
 * its own request code. Most of them build a UIConfiguration first. They pass it, with an
 * ExportConfiguration built from shared config data, to
 * BaseSdkEntry.getSdkService().initConfiguration, and only then call an SdkEntry open method.
 * openAlbumForResult and openMediaSelector instead go through DalriVioInitializer's
 * applyConfigData and initCameraConfiguration steps. The class keeps no state of its own.
 */
package com.garsalix.teleprompter.dalrivio;

import android.app.Activity;
import android.content.Context;

import com.pelvovik.api.SdkEntryVEMulti;
import com.dalrivio.api.BaseSdkEntry;
import com.dalrivio.api.manager.ExportConfiguration;
import com.dalrivio.api.manager.UIConfiguration;
import com.dalrivio.lite.api.SdkEntry;

/**
 * 相册/媒体选择与相关功能启动入口。
 * <p>
 * 职责：
 * 1) 统一管理从不同入口进入相册、媒体选择、GIF、一键成片等流程；
 * 2) 负责配置 {@link UIConfiguration} 与 {@link ExportConfiguration}；
 * 3) 通过 {@link SdkEntry}/{@link SdkEntryVEMulti}/{@link BaseSdkEntry} 完成实际拉起。
 * <p>
 * 注意：本类不负责结果回调处理，结果需在调用方的 onActivityResult 中接收。
 */
public class AlbumLauncher {
    /**
     * 打开相册。
     * <p>
     * 典型流程：
     * 1) 构建 {@link UIConfiguration}，设置相册支持与选择上限，注入公共配置；
     * 2) 通过 {@link BaseSdkEntry} 注入 {@link ExportConfiguration} 与上述 {@link UIConfiguration}；
     * 3) {@link SdkEntry#openAlbum(Context, int, int)} 跳转并在回调返回结果。
     */
    public static void openAlbumWithConfig(Context context) {
        // Same format and count values as initConfiguration2; this method repeats that setup
        // inline and then launches with request code 2015.
        UIConfiguration.Builder builder = new UIConfiguration.Builder()
                .setAlbumSupportFormat(1)
                .setMediaCountLimit(1);
        // Common URLs are read from a newly constructed ConfigData, while the export configuration
        // below uses the shared instance from AppConfig.
        DalriVioInitializer.applyCommonUrls(builder, new ConfigData());
        UIConfiguration uiConfiguration = builder.get();
        // The configuration is handed to the SDK service before openAlbum runs, so the album is
        // launched after it is in place.
        BaseSdkEntry.getSdkService().initConfiguration(
                DalriVioInitializer.buildExportConfiguration(AppConfig.getConfigData()),
                uiConfiguration
        );
        // Arguments are the context, the support format and the request code, in the order
        // openAlbumForResult uses them.
        SdkEntry.openAlbum(context, 1, 2015);
    }

    /**
     * Shared setup for openAlbum2008, 2010, 2011, 2012 and 2013. It only installs configuration
     * and opens nothing, so callers must launch the album themselves afterwards.
     */
    public static void initConfiguration2() {
        UIConfiguration.Builder builder = new UIConfiguration.Builder()
                .setAlbumSupportFormat(1)
                .setMediaCountLimit(1);
        DalriVioInitializer.applyCommonUrls(builder, new ConfigData());
        BaseSdkEntry.getSdkService().initConfiguration(DalriVioInitializer.buildExportConfiguration(AppConfig.getConfigData()), builder.get());
    }

    /**
     * 应用配置数据、初始化相机与 SDK 后打开相册。
     */
    public static void openAlbumForResult(Activity activity, int requestCode, int supportFormat) {
        // Unlike the builder-based launchers, this path sets up configuration through three
        // DalriVioInitializer calls. The caller picks both the request code and the support
        // format, and the result goes to the given Activity.
        DalriVioInitializer.applyConfigData();
        DalriVioInitializer.initCameraConfiguration(1);
        DalriVioInitializer.initSimpleSdk();
        SdkEntry.openAlbum(activity, supportFormat, requestCode);
    }

    /**
     * 横向/纵向拼图: the album as openAlbumForResult opens it, but for several pictures (initSimpleSdk allows one).
     */
    public static void openPuzzleAlbum(Activity activity, int requestCode) {
        DalriVioInitializer.applyConfigData();
        DalriVioInitializer.initCameraConfiguration(1);
        // Count limit 9 here. No support format is set on the builder; format 2 is given to
        // openAlbum instead.
        UIConfiguration.Builder builder = new UIConfiguration.Builder().setMediaCountLimit(9);
        DalriVioInitializer.applyCommonUrls(builder, new ConfigData());
        BaseSdkEntry.getSdkService().initConfiguration(DalriVioInitializer.buildExportConfiguration(AppConfig.getConfigData()), builder.get());
        SdkEntry.openAlbum(activity, 2, requestCode);
    }

    /**
     * 打开多媒体资源选择界面。
     */
    public static void openMediaSelector(Context context) {
        // 1) 应用配置数据
        DalriVioInitializer.applyConfigData();
        // 2) 初始化相机配置
        DalriVioInitializer.initCameraConfiguration(1);
        // 3) 拉起多选界面
        SdkEntryVEMulti.selectMediaNew(context, 102);
    }

    public static void openGifPicker(Context context) {
        // Installs an export configuration from AppConfig and a count limit of -1, but applies no
        // common URLs before opening the GIF screen with this request code.
        int requestCode = 2021;

        UIConfiguration.Builder uiConfigurationBuilder = new UIConfiguration.Builder().setMediaCountLimit(-1);
        BaseSdkEntry.getSdkService().initConfiguration(DalriVioInitializer.buildExportConfiguration(AppConfig.getConfigData()), uiConfigurationBuilder.get());
        SdkEntry.gifOpen(context, requestCode);
    }

    public static void openAlbumWithExport(Context context) {
        // Count limit 0 and support format 0 with this request code; openAlbumWithDefaultExport
        // uses the same limit but format 2 and a different config data source.
        int requestCode = 2023;

        // 创建UI配置构建器
        final UIConfiguration.Builder builder = new UIConfiguration.Builder().setMediaCountLimit(0);
        // 注入公共配置
        DalriVioInitializer.applyCommonUrls(builder, new ConfigData());
        // 构建并使用配置
        ExportConfiguration configuration = DalriVioInitializer.buildExportConfiguration(AppConfig.getConfigData());
        BaseSdkEntry.getSdkService().initConfiguration(configuration, builder.get());
        // This four-argument openAlbum overload takes an extra int before the request code;
        // openLocalMusicAlbum and openAlbumWithFonts use it as well.
        SdkEntry.openAlbum(context, 0, 0, requestCode);
    }

    /**
     * 打开媒体选择器
     *
     * @param context Context
     */
    public static void openAlbumWithDefaultExport(Context context) {
        int requestCode = 2019;// 请求码

        UIConfiguration.Builder uiConfigurationBuilder = new UIConfiguration.Builder()
                .setMediaCountLimit(0);

        DalriVioInitializer.applyCommonUrls(uiConfigurationBuilder, new ConfigData());

        // The export configuration here comes from DalriVioInitializer.getConfigData() rather than
        // AppConfig.getConfigData(), as in openLocalMusicAlbum too.
        BaseSdkEntry.getSdkService().initConfiguration(DalriVioInitializer.buildExportConfiguration(DalriVioInitializer.getConfigData()), uiConfigurationBuilder.get());
        SdkEntry.openAlbum(context, 2, requestCode);
    }

    /**
     * 启动本地音乐图集。
     */
    public static void openLocalMusicAlbum(Context context) {
        int requestCode = 1022;

        UIConfiguration.Builder uiConfigurationBuilder = new UIConfiguration.Builder()
                .setMediaCountLimit(9);

        // The only launcher here that enables local music; the same builder also carries the count
        // limit of 9 into the configuration.
        uiConfigurationBuilder.enableLocalMusic(true);
        DalriVioInitializer.applyCommonUrls(uiConfigurationBuilder, new ConfigData());

        BaseSdkEntry.getSdkService().initConfiguration(DalriVioInitializer.buildExportConfiguration(DalriVioInitializer.getConfigData()), uiConfigurationBuilder.get());
        SdkEntry.openAlbum(context, 2, 0, requestCode);
    }

    /**
     * 一键成片。
     */
    public static void openOneKeyPuzzle(Context context) {
        // 1) 应用配置数据
        DalriVioInitializer.applyConfigData();
        // 2) 初始化相机配置
        DalriVioInitializer.initCameraConfiguration(1);

        // Like openGifPicker, no common URLs are applied; only the count limit of 9 and the export
        // configuration reach the SDK before onekeyPuzzleOpen runs with request code 1020.
        UIConfiguration.Builder uiConfigurationBuilder = new UIConfiguration.Builder().setMediaCountLimit(9);
        BaseSdkEntry.getSdkService().initConfiguration(DalriVioInitializer.buildExportConfiguration(AppConfig.getConfigData()), uiConfigurationBuilder.get());

        SdkEntry.onekeyPuzzleOpen(context, 1020);
    }

    public static void openAlbum2008(Context context) {
        // These four methods differ only by request code, which lets the caller's onActivityResult
        // tell the entry points apart.
        initConfiguration2();
        SdkEntry.openAlbum(context, 1, 2008);
    }

    public static void openAlbum2013(Context context) {
        initConfiguration2();
        SdkEntry.openAlbum(context, 1, 2013);
    }

    public static void openAlbum2012(Context context) {
        initConfiguration2();
        SdkEntry.openAlbum(context, 1, 2012);
    }

    public static void openAlbum2011(Context context) {
        initConfiguration2();
        SdkEntry.openAlbum(context, 1, 2011);
    }

    /**
     * 单选相册。
     */
    public static void openSingleSelectAlbum(Context context) {
        // Sets the count limit to 1 but, unlike initConfiguration2, no support format on the
        // builder; format 1 is passed to openAlbum with request code 2022.
        UIConfiguration.Builder uiConfigurationBuilder = new UIConfiguration.Builder()
                .setMediaCountLimit(1);

        DalriVioInitializer.applyCommonUrls(uiConfigurationBuilder, new ConfigData());

        BaseSdkEntry.getSdkService().initConfiguration(DalriVioInitializer.buildExportConfiguration(AppConfig.getConfigData()), uiConfigurationBuilder.get());
        SdkEntry.openAlbum(context, 1, 2022);
    }

    /**
     * 显示带有字体和转场的图集。
     */
    public static void openAlbumWithFonts(Context context) {
        UIConfiguration.Builder uiConfigurationBuilder = new UIConfiguration.Builder();
        // Instead of applyCommonUrls, the font, resource type and transition URLs are set directly
        // from ConfigData constants, with font and transition both taking APP_DATA; no count limit
        // is set.
        uiConfigurationBuilder.setFontUrl(ConfigData.APP_DATA);
        uiConfigurationBuilder.setResouceTypeUrl(ConfigData.TYPE_URL);
        uiConfigurationBuilder.setTransitionUrl(ConfigData.APP_DATA);

        BaseSdkEntry.getSdkService().initConfiguration(DalriVioInitializer.buildExportConfiguration(AppConfig.getConfigData()), uiConfigurationBuilder.get());
        SdkEntry.openAlbum(context, 2, 0, 2006);
    }

    /**
     * 显示图集。
     */
    public static void openAlbum2010(Context context) {
        initConfiguration2();
        // 添加字幕 takes a video, as the other albums configured by initConfiguration2
        SdkEntry.openAlbum(context, 1, 2010);
    }
}
