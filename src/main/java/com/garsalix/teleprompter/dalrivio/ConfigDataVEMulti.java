package com.garsalix.teleprompter.dalrivio;

import com.elvivik.allcommon.config.ApiConfig;

/**
 * The multi-track editing SDK's settings (SdkEntryVEMulti): the editing SDK's settings
 * (ConfigData), with the material server's backup and upload addresses and its own camera modules.
 */
public class ConfigDataVEMulti extends ConfigData {
    /** Used when the main material address does not answer. */
    public static final String BACKUP_URL = ApiConfig.INSTANCE.getPeSystemUrl();
    /** The server the SDK sends works to, and what it sends. */
    public static final String UPLOAD_CONTENT = ApiConfig.INSTANCE.getVeSystemUrl() + "filemanage/file/upload";
    public static final String UPLOAD_TYPE = "video";

    public boolean useCustomAlbum = false;
    public boolean enableTextWatermark = false;
    public boolean enableCameraWatermark = false;
    public float cameraWatermarkEnd = 0;
    public boolean enableAntiChange = false;
}
