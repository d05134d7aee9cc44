/*
 * Holds the album SDK's process-wide state in static fields. init stores the application context,
 * the keys and the host's camera callback. The album config starts as a default built config until
 * setAlbumConfig replaces it, and AlbumContracts reads it whenever it builds its intent, so set it
 * before opening the album.
 */
package com.lannovo.album.api;

import android.content.Context;

public class AlbumSdkInit {
    public static String APP_KEY;
    public static String APP_SECRET;
    private static Context context;
    private static AlbumSdkCustomizeCallBack callBack;
    private static AlbumConfig albumConfig = new AlbumConfig.Builder().get();

    public static void init(Context ctx, String appKey, String appSecret, AlbumSdkCustomizeCallBack customizeCallBack) {
        // getApplicationContext keeps the static field from holding the activity that was passed
        // in.
        context = ctx.getApplicationContext();
        APP_KEY = appKey;
        APP_SECRET = appSecret;
        callBack = customizeCallBack;
    }

    public static AlbumSdkCustomizeCallBack getCallBack() {
        return callBack;
    }

    public static void setAlbumConfig(AlbumConfig config) {
        albumConfig = config;
    }

    public static AlbumConfig getAlbumConfig() {
        return albumConfig;
    }

    public static AlbumContracts getAlbumContracts() {
        // Each call builds a new contract; the contract keeps no state of its own.
        return new AlbumContracts();
    }

    /**
     * No template album here: the caller's template replacement is not offered.
     */
    public static <I, O> androidx.activity.result.contract.ActivityResultContract<I, O> getAlbumTemplateContracts() {
        return null;
    }
}
