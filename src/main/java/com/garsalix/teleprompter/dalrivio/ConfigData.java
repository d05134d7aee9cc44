/*
 * Holds two kinds of state. Static catalogue addresses and an on switch are fixed or shared across
 * the app. Public instance fields carry defaults that callers may change before handing the object
 * on. No method here reads those fields.
 */
package com.garsalix.teleprompter.dalrivio;

import android.view.Gravity;

import com.elvivik.allcommon.config.ApiConfig;

/**
 * The editing SDK's settings: the material server's catalogue addresses and which modules of the
 * editor, the album and the camera are on (DalriVioInitializer builds the SDK configurations from it).
 */
public class ConfigData {
    /** The material catalogue: categories, and the items of one category. */
    public static final String TYPE_URL = ApiConfig.INSTANCE.getVeSystemUrl() + "filemanage/file/typeData";
    /**
     * Holds the same string as APP_DATA. Like TYPE_URL, both are built from ApiConfig once, when
     * the class first loads.
     */
    public static final String SOUND_URL = ApiConfig.INSTANCE.getVeSystemUrl() + "filemanage/file/appData";
    public static final String APP_DATA = ApiConfig.INSTANCE.getVeSystemUrl() + "filemanage/file/appData";

    /**
     * Shared by all instances and false until setEnabled runs.
     */
    private static boolean enabled;

    public static void setEnabled(boolean enable) {
        enabled = enable;
    }

    public static boolean isEnabled() {
        return enabled;
    }

    public boolean enableNewApi = true;
    /**
     * Unlike the static addresses, this reads ApiConfig each time a ConfigData is created.
     */
    public String customApi = ApiConfig.INSTANCE.getVeSystemUrl();

    // editor
    public boolean enableMV = true;
    public boolean enableCollage = true;
    public boolean enableCover = true;
    public boolean enableGraffiti = true;
    public boolean enableSoundEffect = true;
    public boolean enableDewatermark = true;
    /**
     * Off by default, unlike most editor flags around them.
     */
    public boolean enableWizard = false;
    public boolean enableAutoRepeat = false;
    public int voiceLayoutType = 1;
    public int albumSupportFormatType = 0;
    public int videoProportionType = 0;
    /**
     * Defaults to -1, while the other numeric settings nearby start at 0 or 1.
     */
    public int albumMediaCountLimit = -1;
    public boolean enableAlbumCamera = true;
    public boolean enableSoundTrack = true;
    public boolean enableDubbing = true;
    public boolean enableSound = true;
    public boolean enableMusicMany = true;
    public boolean enableFilter = true;
    public boolean enableTitling = true;
    public boolean enableSpecialEffects = true;
    public boolean enableEffects = true;
    public boolean enableClipEditing = true;
    public boolean enableImageDuration = true;
    public boolean enableEdit = true;
    public boolean enableTrim = true;
    public boolean enableVideoSpeed = true;
    public boolean enableSplit = true;
    public boolean enableCopy = true;
    public boolean enableProportion = true;
    public boolean enableSort = true;
    public boolean enableText = true;
    public boolean enableReverse = true;
    public boolean enableVolume = true;
    public boolean enaRotate = true;
    public boolean enaFlipVertical = true;
    public boolean enaFlipHorizontal = true;
    public boolean enableLocalMusic = true;
    public boolean enableTitlingAndSpecialEffectOuter = false;

    // export
    public String videoTrailerPath = null;
    /**
     * The export duration starts at 0 and the trailer path at null, so both start empty until a
     * caller fills them.
     */
    public float exportVideoDuration = 0;
    public boolean enableWatermark = true;
    /**
     * Gravity flags combine by bitwise or, so both the right bit and the bottom bit are set.
     */
    public int mWatermarkGravity = Gravity.RIGHT | Gravity.BOTTOM;

    // camera
    public boolean enableMultiMerge = true;
    public boolean enableMultiRecordSaveToAlbum = false;
    /**
     * Both camera time limits start at 0, while the MV range below starts at 3 and 15.
     */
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
    public boolean enableFrontMirror = false;
    public int mRecordOrientation = 0;
    public boolean enablePlayMusic = true;
    public boolean enableBeauty = true;
}
