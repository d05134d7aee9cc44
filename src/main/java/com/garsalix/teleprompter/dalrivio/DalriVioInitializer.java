/*
 * Configures and starts several video editing SDKs, building each one's camera, UI, export and
 * trim settings from a shared ConfigData or ConfigDataVEMulti object. initSdks is the entry point.
 * It initializes every SDK against the app's external cache directory, then pushes base-SDK
 * settings through applyConfigData, initCameraConfiguration and initDefaultConfigurations, and
 * finally builds and registers the multi-editor configurations. runWithSdkReady runs initSdks only
 * when the base SDK reports it is not initialized, then runs the caller's task. Static fields
 * carry state between these calls, so the order inside initSdks decides which values each builder
 * sees.
 */
package com.garsalix.teleprompter.dalrivio;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Environment;
import android.util.Log;
import android.view.Gravity;

import com.elvivik.allcommon.config.ApiConfig;
import com.garsalix.teleprompter.MyApplication;
import com.garsalix.teleprompter.config.ExportCallback;
import com.garsalix.teleprompter.util.SdkCallbacks;
import com.bravotra.puzzcommon.PuzzleCache;
import com.bravotra.videoframeenhanceuimodule.ResultConstants;
import com.bravotra.videoframeenhanceuimodule.VideoFrameEnhanceSdk;
import com.bravotra.watermark.WatermarkSdk;
import com.solnero.sensors.utils.SensorsUtil;
import com.module.duikouxing.utils.ProjectUtil;
import com.pelvovik.api.SdkEntryVEMulti;
import com.pelvovik.api.SdkServiceVEMulti;
import com.pelvovik.manager.CameraConfigurationVEMulti;
import com.pelvovik.manager.ExportConfigurationVEMulti;
import com.pelvovik.manager.UIConfigurationVEMulti;
import com.pelvovik.manager.VEOSDBuilder;
import com.lannovo.R;
import com.sr.uisdk.api.SdkEntry2;
import com.vecore.models.Watermark;
import com.dalrivio.api.BaseSdkEntry;
import com.dalrivio.api.SdkService;
import com.dalrivio.api.callback.IExportCallBack;
import com.dalrivio.api.manager.CameraConfiguration;
import com.dalrivio.api.manager.ExportConfiguration;
import com.dalrivio.api.manager.TrimConfiguration;
import com.dalrivio.api.manager.UIConfiguration;
import com.dalrivio.lite.api.SdkEntry;

import java.io.File;

public class DalriVioInitializer {

    /**
     * Shared base-SDK settings, null until getConfigData first runs; initCameraConfiguration,
     * initDefaultConfigurations and the initSdks call to buildExportConfiguration read this field
     * directly.
     */
    private static ConfigData configData;
    /**
     * Multi-editor settings, created only inside buildUiConfigurationVEMulti; the export and
     * camera builders for the multi-editor dereference it without a check, so they depend on that
     * method running first.
     */
    private static ConfigDataVEMulti configDataVEMulti;
    /**
     * Keeps the multi-editor UI configuration that initSdks builds and registers.
     */
    private static UIConfigurationVEMulti uiConfigVEMulti;
    private static final String exportWatermarkPath = null;
    private static final String cameraWatermarkPath = null;
    /**
     * Set from the external cache directory at the start of initSdks, then passed to each SDK as
     * its working directory.
     */
    private static String cacheDirPath;
    /**
     * Null until initSdks assigns the asset path, so buildExportConfiguration adds a watermark
     * image only when called after initSdks and with enableWatermark set.
     */
    private static String watermarkAssetPath;


    /**
     * Creates the settings object on the first call and returns that same instance afterwards, so
     * applyConfigData and initSimpleSdk read and change one shared object.
     */
    public static ConfigData getConfigData() {
        if (configData == null) {
            configData = new ConfigData();
        }
        return configData;
    }

    /**
     * Lazily creates configDataVEMulti and builds the multi-editor UI settings. The first chain
     * always sets album, proportion, sound and upload values. When enableNewApi is true, every
     * downloadable resource type (titling, fonts, effects, filters, backgrounds, transitions,
     * cloud music) is pointed at customApi.
     */
    private static UIConfigurationVEMulti buildUiConfigurationVEMulti() {
        if (configDataVEMulti == null) {
            configDataVEMulti = new ConfigDataVEMulti();
        }

        UIConfigurationVEMulti.Builder uiBuilder = new UIConfigurationVEMulti.Builder()
                .useCustomAlbum(configDataVEMulti.useCustomAlbum)
                .setVideoProportion(configDataVEMulti.videoProportionType)
                .setMediaCountLimit(configDataVEMulti.albumMediaCountLimit)
                .enableAlbumCamera(configDataVEMulti.enableAlbumCamera)
                .setSoundUrl(ConfigDataVEMulti.TYPE_URL, ConfigDataVEMulti.SOUND_URL)
                .setResourceTypeUrl(ConfigDataVEMulti.TYPE_URL)
                .setUploadContent(ConfigDataVEMulti.UPLOAD_CONTENT)
                .setUploadType(ConfigDataVEMulti.UPLOAD_TYPE)
                .setBackupUrl(ConfigDataVEMulti.BACKUP_URL)
                .setTemplateWriteGroup(false)
                .setStickerVer(146)
                .setEditModel(0);


        // The sound and resource-type URLs are set again here with the same constants used in the
        // base chain above.
        if (configDataVEMulti.enableNewApi) {
            uiBuilder.setTitlingUrl(configDataVEMulti.customApi)
                    .setFontUrl(configDataVEMulti.customApi)
                    .setSpecialEffectsUrl(configDataVEMulti.customApi)
                    .setFilterUrl(configDataVEMulti.customApi)
                    .setBackground(configDataVEMulti.customApi)
                    .setEffectUrl(configDataVEMulti.customApi)
                    .setTransitionUrl(configDataVEMulti.customApi)
                    .setCloudMusicUrl(configDataVEMulti.customApi)
                    .setNewCloudMusicUrl(ConfigDataVEMulti.TYPE_URL, ConfigDataVEMulti.SOUND_URL, "Jason Shaw", "audionautix.com", "https://audionautix.com", "授权证书", ApiConfig.INSTANCE.getVeSystemUrl() + "accredit/accredit.jpg")
                    .setSoundUrl(ConfigDataVEMulti.TYPE_URL, ConfigDataVEMulti.SOUND_URL)
                    .setResourceTypeUrl(ConfigDataVEMulti.TYPE_URL);
        }
        UIConfigurationVEMulti uiConfig = uiBuilder.get();

        return uiConfig;
    }

    /**
     * Builds the multi-editor export settings, saving under DCIM/ve on external storage. For
     * example, with storage at /storage/emulated/0 the save path is /storage/emulated/0/DCIM/ve.
     * Output uses a 720 minimum side, bitrate 4.0 and 30 fps, with a 2-second trailer. Reads
     * configDataVEMulti without a null check, so buildUiConfigurationVEMulti must run first, as
     * initSdks does.
     */
    private static ExportConfigurationVEMulti buildExportConfigurationVEMulti(Context context) {
        ExportConfigurationVEMulti exportConfig = new ExportConfigurationVEMulti.Builder()
                .setSavePath(new File(Environment.getExternalStorageDirectory(), Environment.DIRECTORY_DCIM + "/" + "ve").getAbsolutePath())
                .saveToAlbum(false)
                .setRelativePath(context.getString(R.string.app_name), Environment.DIRECTORY_DCIM + "/" + "ve")
                .setVideoMinSide(720)
                .setVideoBitRate(4.0)
                .setVideoFrameRate(30)
                .useExportVideoSizeDialog(true)
                .useCustomExportGuide(false)
                .setVideoDuration(configDataVEMulti.exportVideoDuration)
                .setImportVideoDuration(0)
                .setTrailerPath(configDataVEMulti.videoTrailerPath)
                .setTrailerDuration(2f)
                .setWatermarkPath(configDataVEMulti.enableWatermark ? exportWatermarkPath : null)
                .setWatermarkGravity(configDataVEMulti.mWatermarkGravity)
                .setAdj(5, 5)
                .setWatermarkShowMode(Watermark.MODE_DEFAULT)
                .enableTextWatermark(configDataVEMulti.enableTextWatermark)
                .setTextWatermarkContent("watermark")
                .setTextWatermarkSize(10)
                .setTextWatermarkColor(0xFFFFFFFF)
                .setTextWatermarkShadowColor(0xFF000000)
                .get();
        return exportConfig;
    }

    /**
     * Builds the multi-editor camera settings from configDataVEMulti, which must already exist.
     * The OSD trailer is 2 seconds at the header and configDataVEMulti.cameraWatermarkEnd at the
     * end. The filter URL falls back to an empty string when the new API is off.
     */
    private static CameraConfigurationVEMulti buildCameraConfigurationVEMulti() {
        CameraConfigurationVEMulti.Builder cameraBuilder = new CameraConfigurationVEMulti.Builder()
                .setVideoMinTime(configDataVEMulti.cameraMinTime)
                .setVideoMaxTime(configDataVEMulti.cameraMaxTime)
                .useMultiShoot(configDataVEMulti.useMultiShoot)
                .setCameraUIType(1)
                .setSingleCameraSaveToAlbum(configDataVEMulti.isSaveToAlbum)
                .setAudioMute(false)
                .setDefaultRearCamera(configDataVEMulti.isDefaultRearCamera)
                .enableAlbum(configDataVEMulti.enableAlbum)
                .useCustomAlbum(configDataVEMulti.useCustomAlbum)
                .hideMV(configDataVEMulti.hideMV)
                .hidePhoto(configDataVEMulti.hidePhoto)
                .hideRec(configDataVEMulti.hideRec)
                .setCameraMVMinTime(configDataVEMulti.cameraMVMinTime)
                .setCameraMVMaxTime(configDataVEMulti.cameraMVMaxTime)
                .enableWatermark(configDataVEMulti.enableCameraWatermark)
                .setCameraTrailerTime(VEOSDBuilder.OSDState.header, 2f)
                .setCameraTrailerTime(VEOSDBuilder.OSDState.end, configDataVEMulti.cameraWatermarkEnd)
                .enableAntiChange(configDataVEMulti.enableAntiChange)
                .enableFrontMirror(configDataVEMulti.enableFrontMirror)
                .setOrientation(configDataVEMulti.mRecordOrientation)
                .enablePlayMusic(configDataVEMulti.enablePlayMusic)
                .enableBeauty(configDataVEMulti.enableBeauty)
                .setFilterUrl(
                        configDataVEMulti.enableNewApi ? configDataVEMulti.customApi : "")
                .setWatermarkPath(cameraWatermarkPath)
                .setWatermarkGravity(Gravity.START | Gravity.TOP)
                .setAdj(50, 30);
        // Cloud music is configured only for the new API, with the credit image URL formed by
        // appending accredit/accredit.jpg to the system URL from ApiConfig.
        if (configDataVEMulti.enableNewApi) {
            cameraBuilder.setCloudMusicUrl(ConfigDataVEMulti.TYPE_URL , ConfigDataVEMulti.SOUND_URL
                    , "Jason Shaw"
                    , "audionautix.com"
                    , "https://audionautix.com"
                    , "授权证书"
                    , ApiConfig.INSTANCE.getVeSystemUrl() + "accredit/accredit.jpg"
            );
        }
        CameraConfigurationVEMulti cameraConfig = cameraBuilder.get();
        return cameraConfig;
    }

    /**
     * Builds the base-SDK camera settings from the shared configData and registers them with the
     * base service. The ver argument becomes the camera UI type, and initSdks passes 1. The
     * configData field is read directly, so getConfigData (reached through applyConfigData) must
     * have run first or this throws a NullPointerException.
     */
    public static void initCameraConfiguration(int ver) {
        CameraConfiguration.Builder cameraBuilder = new CameraConfiguration.Builder();
        cameraBuilder.enableMultiMerge(configData.enableMultiMerge);
        cameraBuilder.enableMultiRecordSaveToAlbum(configData.enableMultiRecordSaveToAlbum);
        cameraBuilder.setVideoMinTime(configData.cameraMinTime)
                .setVideoMaxTime(configData.cameraMaxTime)
                .useMultiShoot(configData.useMultiShoot)
                .setCameraUIType(ver)
                .setSingleCameraSaveToAlbum(configData.isSaveToAlbum)
                .setAudioMute(false)
                .setDefaultRearCamera(configData.isDefaultRearCamera)
                .enableAlbum(configData.enableAlbum)
                .hideMV(configData.hideMV)
                .hidePhoto(configData.hidePhoto)
                .hideRec(configData.hideRec)
                .setCameraMVMinTime(configData.cameraMVMinTime)
                .setCameraMVMaxTime(configData.cameraMVMaxTime)
                .enableFrontMirror(configData.enableFrontMirror)
                .setOrientation(configData.mRecordOrientation)
                .enablePlayMusic(configData.enablePlayMusic)
                .enableBeauty(configData.enableBeauty)
                .setFilterUrl(
                        configData.enableNewApi ? configData.customApi : "");

        // Cloud music is set only when enableNewApi is true. The credit text comes from the lite
        // SDK's yunmusic_sign string resource, read through the application context.
        if (configData.enableNewApi) {
            cameraBuilder.setCloudMusicUrl(ConfigData.TYPE_URL , ConfigData.SOUND_URL
                    , "Jason Shaw"
                    , "audionautix.com"
                    , "https://audionautix.com"
                    , MyApplication.getInstance().getApplicationContext().getString(com.dalrivio.lite.R.string.yunmusic_sign)
                    , ApiConfig.INSTANCE.getVeSystemUrl() + "accredit/accredit.jpg"
            );
        }
        // Registers only the camera configuration with the base service, leaving export and UI
        // settings to the other init methods.
        BaseSdkEntry.getSdkService().initConfiguration(cameraBuilder.get());
    }

    /**
     * Registers a fixed default set of camera, UI, export and trim settings with the base service.
     * The camera allows MV mode only, with 3 to 15 seconds, and opens the album. The UI takes its
     * URLs from a fresh ConfigData with MV enabled, and trimming is limited to 15 seconds at a 540
     * minimum side. Among the base-service registrations in initSdks, this call comes after
     * applyConfigData and initCameraConfiguration. The shared configData must already exist
     * because its enableNewApi and customApi are read here.
     */
    private static void initDefaultConfigurations() {
        CameraConfiguration cameraConfig = new CameraConfiguration.Builder()
                .useMultiShoot(false)
                .setCameraUIType(2)
                .setSingleCameraSaveToAlbum(true)
                .setAudioMute(false)
                .setDefaultRearCamera(false)
                .enableAlbum(true)
                .hideMV(false)
                .hidePhoto(true)
                .hideRec(true)
                .setCameraMVMinTime(3)
                .setCameraMVMaxTime(15)
                .setCloudMusicUrl(configData.enableNewApi ? configData.customApi : "")
                .setFilterUrl(configData.enableNewApi ? configData.customApi : "")
                .enableBeauty(true)
                .get();

        // A fresh ConfigData is used here rather than the shared one, so the user's settings do
        // not affect these URLs; only enableMV is forced on.
        ConfigData configData2 = new ConfigData();
        configData2.enableMV = true;
        configData2.customApi = configData2.customApi;

        UIConfiguration.Builder builder = new UIConfiguration.Builder();
        // Applies the common resource URLs before the fixed visibility settings below, which keep
        // the soundtrack module and hide dubbing, titling, clip editing, special effects and
        // effects.
        DalriVioInitializer.applyCommonUrls(builder, configData2);
        UIConfiguration uiConfig = builder
                .setVideoProportion(1)
                .setAlbumSupportFormat(1)
                .setMediaCountLimit(0)
                .enableAlbumCamera(false)
                .setEditAndExportModuleVisibility(UIConfiguration.EditAndExportModules.SOUNDTRACK, true)
                .setEditAndExportModuleVisibility(UIConfiguration.EditAndExportModules.DUBBING, false)
                .setEditAndExportModuleVisibility(UIConfiguration.EditAndExportModules.TITLING, false)
                .setEditAndExportModuleVisibility(UIConfiguration.EditAndExportModules.CLIP_EDITING, false)
                .setEditAndExportModuleVisibility(UIConfiguration.EditAndExportModules.SPECIAL_EFFECTS, false)
                .setEditAndExportModuleVisibility(UIConfiguration.EditAndExportModules.EFFECTS, false)
                .enableSoundEffect(false)
                .enableDewatermark(true)
                .enableCollage(false)
                .enableGraffiti(false)
                .enableAutoRepeat(false)
                .setSoundUrl(ConfigData.TYPE_URL, ConfigData.SOUND_URL)
                .get();
        // The trim settings are registered separately through initTrimConfiguration, since
        // initConfiguration takes only the export, UI and camera settings.
        TrimConfiguration trimConfig = new TrimConfiguration.Builder()
                .setVideoMinSide(540)
                .setVideoBitRate(4.0)
                .setDefault1x1CropMode(true)
                .setTrimReturnMode(1)
                .setTrimType(1)
                .enable1x1(false)
                .setTrimDuration(15)
                .get();
        SdkService sdkService = BaseSdkEntry.getSdkService();
        // The export settings come from the fresh configData2, so its watermark flag and trailer
        // path apply, not those of the shared settings.
        ExportConfiguration exportConfig = DalriVioInitializer.buildExportConfiguration(configData2);
        sdkService.initConfiguration(exportConfig, uiConfig, cameraConfig);
        sdkService.initTrimConfiguration(trimConfig);
    }


    /**
     * Points every downloadable resource type at configData.customApi and turns on new MV
     * according to enableMV. It is shared by applyUiConfiguration, initDefaultConfigurations and
     * initSimpleSdk, each passing its own ConfigData. The builder is changed in place, so callers
     * continue chaining on the same builder afterwards.
     */
    public static void applyCommonUrls(UIConfiguration.Builder builder, ConfigData configData) {
        String bUrl = configData.customApi;
        builder.enableNewMV(configData.enableMV, bUrl)
                .setTitlingUrl(bUrl)
                .setFontUrl(bUrl)
                .setSpecialEffectsUrl(bUrl)
                .setFilterUrl(bUrl)
                .setTransitionUrl(bUrl)
                .setNewMusicUrl(bUrl)
                .setNewCloudMusicUrl(ConfigData.TYPE_URL, ConfigData.SOUND_URL
                        , "Jason Shaw"
                        , "audionautix.com"
                        , "https://audionautix.com"
                        , MyApplication.getInstance().getApplicationContext().getString(com.dalrivio.lite.R.string.yunmusic_sign)
                        , ApiConfig.INSTANCE.getVeSystemUrl() + "accredit/accredit.jpg"
                )
                .setSoundUrl(ConfigData.TYPE_URL, ConfigData.SOUND_URL)
                .setEffectUrl(bUrl)
                .setResouceTypeUrl(ConfigData.TYPE_URL)
                .setAEUrl(ConfigData.APP_DATA);
    }

    /**
     * Maps each ConfigData flag onto a UI or clip-editing module switch, adds the common URLs and
     * registers the result together with a matching export configuration. Drafts are always off
     * and transitions always on, whatever the flags say. Registration is skipped when the base
     * service is not available.
     */
    private static void applyUiConfiguration(ConfigData configData) {

        UIConfiguration.Builder builder = new UIConfiguration.Builder()
                .enableCollage(configData.enableCollage)
                .enableCover(configData.enableCover)
                .enableGraffiti(configData.enableGraffiti)
                .enableSoundEffect(configData.enableSoundEffect)
                .enableDewatermark(configData.enableDewatermark)
                .enableDraft(false)
                .enableWizard(configData.enableWizard)
                .enableAutoRepeat(configData.enableAutoRepeat)
                .setVoiceLayoutType(configData.voiceLayoutType)
                .setAlbumSupportFormat(configData.albumSupportFormatType)
                .setVideoProportion(configData.videoProportionType)
                .setMediaCountLimit(configData.albumMediaCountLimit)
                .enableAlbumCamera(configData.enableAlbumCamera)
                .setEditAndExportModuleVisibility(UIConfiguration.EditAndExportModules.SOUNDTRACK, configData.enableSoundTrack)
                .setEditAndExportModuleVisibility(UIConfiguration.EditAndExportModules.DUBBING, configData.enableDubbing)
                .setEditAndExportModuleVisibility(UIConfiguration.EditAndExportModules.SOUND, configData.enableSound)
                .setEditAndExportModuleVisibility(UIConfiguration.EditAndExportModules.MUSIC_MANY, configData.enableMusicMany)
                .setEditAndExportModuleVisibility(UIConfiguration.EditAndExportModules.FILTER, configData.enableFilter)
                .setEditAndExportModuleVisibility(UIConfiguration.EditAndExportModules.TITLING, configData.enableTitling)
                .setEditAndExportModuleVisibility(UIConfiguration.EditAndExportModules.SPECIAL_EFFECTS, configData.enableSpecialEffects)
                .setEffectUrl(ConfigData.APP_DATA)
                .setEditAndExportModuleVisibility(UIConfiguration.EditAndExportModules.EFFECTS, configData.enableEffects)
                .setEditAndExportModuleVisibility(UIConfiguration.EditAndExportModules.CLIP_EDITING, configData.enableClipEditing)
                .setClipEditingModuleVisibility(UIConfiguration.ClipEditingModules.IMAGE_DURATION_CONTROL, configData.enableImageDuration)
                .setClipEditingModuleVisibility(UIConfiguration.ClipEditingModules.EDIT, configData.enableEdit)
                .setClipEditingModuleVisibility(UIConfiguration.ClipEditingModules.TRIM, configData.enableTrim)
                .setClipEditingModuleVisibility(UIConfiguration.ClipEditingModules.VIDEO_SPEED_CONTROL, configData.enableVideoSpeed)
                .setClipEditingModuleVisibility(UIConfiguration.ClipEditingModules.SPLIT, configData.enableSplit)
                .setClipEditingModuleVisibility(UIConfiguration.ClipEditingModules.COPY, configData.enableCopy)
                .setClipEditingModuleVisibility(UIConfiguration.ClipEditingModules.PROPORTION, configData.enableProportion)
                .setClipEditingModuleVisibility(UIConfiguration.ClipEditingModules.SORT, configData.enableSort)
                .setClipEditingModuleVisibility(UIConfiguration.ClipEditingModules.TEXT, configData.enableText)
                .setClipEditingModuleVisibility(UIConfiguration.ClipEditingModules.REVERSE, configData.enableReverse)
                .setClipEditingModuleVisibility(UIConfiguration.ClipEditingModules.VOLUME, configData.enableVolume)
                .setClipEditingModuleVisibility(UIConfiguration.ClipEditingModules.ROTATE, configData.enaRotate)
                .setClipEditingModuleVisibility(UIConfiguration.ClipEditingModules.FLIPVERTICAL, configData.enaFlipVertical)
                .setClipEditingModuleVisibility(UIConfiguration.ClipEditingModules.FLIPHORIZONTAL, configData.enaFlipHorizontal)
                .setClipEditingModuleVisibility(UIConfiguration.ClipEditingModules.TRANSITION, true);


        // Runs after the module switches, so its effect URL call comes after the
        // setEffectUrl(ConfigData.APP_DATA) above.
        DalriVioInitializer.applyCommonUrls(builder, configData);
        builder.setSoundUrl(ConfigData.TYPE_URL, ConfigData.SOUND_URL)
                .setResouceTypeUrl(ConfigData.TYPE_URL)
                .setAEUrl(ConfigData.APP_DATA);

        UIConfiguration uiConfig = builder
                .enableLocalMusic(configData.enableLocalMusic)

                .enableTitlingAndSpecialEffectOuter(configData.enableTitlingAndSpecialEffectOuter)
                .get();

        // A null service means the base SDK has not been set up, and then nothing is registered.
        SdkService sdkService = BaseSdkEntry.getSdkService();
        if (sdkService != null) {
            sdkService.initConfiguration(buildExportConfiguration(configData), uiConfig);
        }
    }

    /**
     * Initializes all SDKs and then applies their configurations; later steps depend on the state
     * set by earlier ones. cacheDirPath and watermarkAssetPath are assigned first because
     * buildExportConfiguration and every SDK initializer read them. Exceptions from the
     * frame-enhance init and a missing package name are logged without stopping the method. Any
     * other failure from the calls before them propagates to the caller.
     */
    public static void initSdks(final Context context) {

        watermarkAssetPath = "asset://watermark.png";
        ConfigData.setEnabled(true);
        BaseSdkEntry.enableDebugLog(false);
        cacheDirPath = context.getExternalCacheDir().getPath();
        PuzzleCache.INSTANCE.setPathAndEnabled(cacheDirPath, false);
        // On API level 29 and above the working path is the app cache directory. Below that it is
        // a teleprompter folder in the public DCIM directory; for example
        // /storage/emulated/0/DCIM/teleprompter.
        SdkEntry2.initialize(context, "YOUR_APP_KEY", "", "YOUR_LICENSE_KEY", Build.VERSION.SDK_INT >= 29 ?
                cacheDirPath :
                new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "teleprompter").getAbsolutePath(), Environment.DIRECTORY_DCIM + "/teleprompter"
                , false);
        // The export callback immediately continues the export through the base SDK, whatever the
        // operation code is.
        BaseSdkEntry.initialize(context, cacheDirPath, "YOUR_APP_KEY", null, "YOUR_LICENSE_KEY", new IExportCallBack() {
            @Override
            public void onExport(Context context, int operation) {

                BaseSdkEntry.onContinueExport(context);
            }
        });
        // One SdkCallbacks instance supplies both the general and the export callback to the
        // multi-editor SDK.
        SdkCallbacks util = new SdkCallbacks();
        SdkEntryVEMulti.initialize(context, cacheDirPath, "YOUR_VE_MULTI_APP_KEY", "YOUR_LICENSE_KEY", util.getSdkCallback(), util.getExportCallback());
        SdkEntry.setBaiduKey("YOUR_BAIDU_API_KEY", "YOUR_BAIDU_SECRET_KEY");


        com.lannovo.api.SdkEntry.initialize(context, "YOUR_APP_KEY", null, "YOUR_LICENSE_KEY", new ExportCallback());

        // Order matters. applyConfigData creates the shared configData through getConfigData, and
        // initCameraConfiguration and initDefaultConfigurations read that field directly.
        applyConfigData();
        initCameraConfiguration(1);
        initDefaultConfigurations();
        buildExportConfiguration(configData);

        // A failure here only logs, so the other SDKs still start without frame enhancement.
        try {
            VideoFrameEnhanceSdk.init(context, cacheDirPath, "YOUR_LICENSE_KEY");
            ResultConstants.configure(cacheDirPath, false);

        } catch (Exception e) {
            e.printStackTrace();
            Log.e("DalriVioUtil", "视频截图修复SDK初始化失败：" + e.toString());
        }

        // getPackageInfo on the app's own package name can throw NameNotFoundException, which is
        // logged so initialization continues.
        try {
            ProjectUtil.INSTANCE.initInscription(MyApplication.getInstance(),
                    "YOUR_LICENSE_KEY",
                    "YOUR_INSCRIPTION_SECRET",
                    context.getString(R.string.app_name),
                    context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName,
                    452,
                    cacheDirPath,
                    SensorsUtil.getAndroidId(context));
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            Log.e("DalriVioUtil", "对口型，视频转漫画，3D照片 初始化失败：" + e.toString());
        }

        // The multi-editor configurations are built in this order because
        // buildUiConfigurationVEMulti creates configDataVEMulti, which the export and camera
        // builders read.
        SdkServiceVEMulti sdkService = SdkEntryVEMulti.getSdkService();
        uiConfigVEMulti = buildUiConfigurationVEMulti();
        ExportConfigurationVEMulti exportConfigVEMulti = buildExportConfigurationVEMulti(context);
        CameraConfigurationVEMulti cameraConfigVEMulti = buildCameraConfigurationVEMulti();
        // Registration is skipped when the multi-editor service is null.
        if (sdkService != null) {
            sdkService.initConfiguration(exportConfigVEMulti, uiConfigVEMulti, cameraConfigVEMulti);
        }
    }

    /**
     * Initializes the SDKs, plus the watermark SDK, on the first call where the base SDK reports
     * it is not initialized, then runs the action synchronously on the calling thread. A
     * watermark-SDK failure is only printed, so the action still runs.
     */
    public static void runWithSdkReady(Runnable action) {
        if (!BaseSdkEntry.isInitialized()) {
            Context appContext = MyApplication.getInstance().getApplicationContext();
            initSdks(appContext);

            try {
                WatermarkSdk.init(MyApplication.getInstance().getApplicationContext(), MyApplication.getInstance().getApplicationContext().getExternalCacheDir().getPath(), "YOUR_LICENSE_KEY");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        action.run();
    }


    /**
     * Builds the base-SDK export settings from the given ConfigData. Files are saved under
     * DCIM/teleprompter inside the app's external cache directory; for example a cache dir of
     * /data/cache gives /data/cache/DCIM/teleprompter. The watermark image is used only when
     * enableWatermark is true and initSdks has set watermarkAssetPath. The custom export guide is
     * turned on here.
     */
    public static ExportConfiguration buildExportConfiguration(ConfigData configData) {
        ExportConfiguration exportConfig = new ExportConfiguration.Builder()
                .setSavePath(new File(MyApplication.getInstance().getApplicationContext().getExternalCacheDir().getPath(), Environment.DIRECTORY_DCIM + "/" + "teleprompter").getAbsolutePath())
                .saveToAlbum(false)
                .setRelativePath(MyApplication.getInstance().getApplicationContext().getString(R.string.app_name), MyApplication.getInstance().getApplicationContext().getExternalCacheDir().getPath(), MyApplication.getInstance().getApplicationContext().getExternalCacheDir().getPath())
                .setVideoMinSide(540)
                .setVideoBitRate(4.0)
                .setVideoFrameRate(30)
                .setTrailerPath(configData.videoTrailerPath)
                .setTrailerDuration(2f)
                .setVideoDuration(configData.exportVideoDuration)
                .setImportVideoDuration(0)
                .setWatermarkPath(configData.enableWatermark ? watermarkAssetPath : null)
                .setWatermarkGravity(configData.mWatermarkGravity)
                .setAdj(5, 5)
                .setWatermarkShowMode(Watermark.MODE_DEFAULT)
                .useCustomExportGuide(true)
                .get();
        return exportConfig;
    }

    /**
     * Re-registers a minimal base-SDK setup: an album limited to one item and the common URLs from
     * a default ConfigData. Export settings still come from the shared configData. The base
     * service is used without a null check, so the SDK must already be initialized, for example
     * inside runWithSdkReady.
     */
    public static void initSimpleSdk() {

        ExportConfiguration exportConfig = buildExportConfiguration(getConfigData());
        UIConfiguration.Builder builder = new UIConfiguration.Builder()
                .setAlbumSupportFormat(1)
                .setMediaCountLimit(1);
        ConfigData configData = new ConfigData();
        DalriVioInitializer.applyCommonUrls(builder, configData);
        UIConfiguration uiConfig = builder.get();
        SdkService sdkService = BaseSdkEntry.getSdkService();

        sdkService.initConfiguration(exportConfig, uiConfig);
    }

    /**
     * Creates the shared configData if needed and pushes its UI and export settings to the base
     * SDK.
     */
    public static void applyConfigData() {
        ConfigData data = getConfigData();
        applyUiConfiguration(data);
    }

}
