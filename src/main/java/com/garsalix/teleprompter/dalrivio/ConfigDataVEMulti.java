package com.garsalix.teleprompter.dalrivio;

import android.view.Gravity;

import com.elvivik.allcommon.config.ApiConfig;

/**
 * The multi-track editing SDK's settings (SdkEntryVEMulti): the material server's addresses and
 * which modules of its editor and camera are on.
 */
public class ConfigDataVEMulti {
    public static final String TYPE_URL = ApiConfig.INSTANCE.getVeSystemUrl() + "filemanage/file/typeData";
    public static final String SOUND_URL = ApiConfig.INSTANCE.getVeSystemUrl() + "filemanage/file/appData";
    /** Used when the main material address does not answer. */
    public static final String BACKUP_URL = ApiConfig.INSTANCE.getPeSystemUrl();
    /** The server the SDK sends works to, and what it sends. */
    public static final String UPLOAD_CONTENT = ApiConfig.INSTANCE.getVeSystemUrl() + "filemanage/file/upload";
    public static final String UPLOAD_TYPE = "video";

    public boolean enableNewApi = true;
    public String customApi = ApiConfig.INSTANCE.getVeSystemUrl();

    public boolean useCustomAlbum = false;
    public int videoProportionType = 0;
    public int albumMediaCountLimit = -1;
    public boolean enableAlbumCamera = true;
    public float exportVideoDuration = 0;
    public String videoTrailerPath = null;
    public boolean enableWatermark = true;
    public int mWatermarkGravity = Gravity.RIGHT | Gravity.BOTTOM;
    public boolean enableTextWatermark = false;

    public float cameraMinTime = 0;
    public float cameraMaxTime = 0;
    public boolean useMultiShoot = true;
    public boolean isSaveToAlbum = false;
    public boolean isDefaultRearCamera = false;
    public boolean enableAlbum = true;
    public boolean hideMV = false;
    public boolean hidePhoto = false;
    public boolean hideRec = false;
    public float cameraMVMinTime = 3;
    public float cameraMVMaxTime = 15;
    public boolean enableCameraWatermark = false;
    public float cameraWatermarkEnd = 0;
    public boolean enableAntiChange = false;
    public boolean enableFrontMirror = false;
    public int mRecordOrientation = 0;
    public boolean enablePlayMusic = true;
    public boolean enableBeauty = true;
}
