/*
 * Keeps the recording settings in static fields backed by the sr_config SharedPreferences file.
 * load must run first: it stores the context that every setter uses and reads each value, with
 * defaults quality 0, orientation 0, osd 0, audio source -1, effect 0, ns 0 and unmuted. Each
 * setter updates its field and writes the value asynchronously through apply. Quality and
 * orientation are clamped to 0..2, osd to 0..1 and audio source to -1..2, while effect and ns are
 * stored as given.
 */
package com.sr.uisdk.utils;

import android.content.Context;
import android.content.SharedPreferences;

public class SrConfig {

    private static int quality = 0;
    private static int orientation = 0;
    private static int osd = 0;
    private static boolean muted = false;
    private static int audioSource = -1;
    private static int effect = 0;
    private static int ns = 0;

    private static Context appContext;

    /**
     * Clamps into -1..2, so 5 becomes 2 and -3 becomes -1.
     */
    public static void setAudioSource(int source) {
        audioSource = Math.min(2, Math.max(-1, source));
        SharedPreferences.Editor editor = appContext.getSharedPreferences("sr_config", Context.MODE_PRIVATE).edit();
        editor.putInt("audio_Source", audioSource);
        editor.apply();
    }

    public static int getAudioSource() {
        return audioSource;
    }

    public static int getOsd() {
        return osd;
    }

    public static int getEffect() {
        return effect;
    }

    public static int getNs() {
        return ns;
    }

    public static int getQuality() {
        return quality;
    }

    public static int getOrientation() {
        return orientation;
    }

    /**
     * These keys match the setters' keys, including mMuted for muted and audio_Source for the
     * audio source.
     */
    public static void load(Context context) {
        appContext = context;
        SharedPreferences sharedPreferences = context.getSharedPreferences("sr_config", Context.MODE_PRIVATE);
        orientation = sharedPreferences.getInt("orientation", 0);
        quality = sharedPreferences.getInt("quality", 0);
        audioSource = sharedPreferences.getInt("audio_Source", -1);
        osd = sharedPreferences.getInt("osd", 0);
        effect = sharedPreferences.getInt("effect", 0);
        ns = sharedPreferences.getInt("ns", 0);
        muted = sharedPreferences.getBoolean("mMuted", false);
    }

    public static boolean isMuted() {
        return muted;
    }

    /**
     * Not clamped: buildConfig uses it as an index into the twelve-entry effect list.
     */
    public static void setEffect(int effect) {
        SharedPreferences.Editor editor = appContext.getSharedPreferences("sr_config", Context.MODE_PRIVATE).edit();
        SrConfig.effect = effect;
        editor.putInt("effect", effect);
        editor.apply();
    }

    public static void setMuted(boolean muted) {
        SharedPreferences.Editor editor = appContext.getSharedPreferences("sr_config", Context.MODE_PRIVATE).edit();
        SrConfig.muted = muted;
        editor.putBoolean("mMuted", muted);
        editor.apply();
    }

    /**
     * Not clamped either: buildConfig uses it as an index into the five-entry noise list.
     */
    public static void setNs(int ns) {
        SharedPreferences.Editor editor = appContext.getSharedPreferences("sr_config", Context.MODE_PRIVATE).edit();
        SrConfig.ns = ns;
        editor.putInt("ns", ns);
        editor.apply();
    }

    public static void setQuality(int quality) {
        SrConfig.quality = Math.min(2, Math.max(0, quality));
        SharedPreferences.Editor editor = appContext.getSharedPreferences("sr_config", Context.MODE_PRIVATE).edit();
        editor.putInt("quality", SrConfig.quality);
        editor.apply();
    }

    /**
     * buildConfig reads 0 as automatic, 1 as landscape and 2 as portrait.
     */
    public static void setOrientation(int orientation) {
        SrConfig.orientation = Math.min(2, Math.max(0, orientation));
        SharedPreferences.Editor editor = appContext.getSharedPreferences("sr_config", Context.MODE_PRIVATE).edit();
        editor.putInt("orientation", SrConfig.orientation);
        editor.apply();
    }

    /**
     * Only 0 lets applyWatermark add the watermark; 1 leaves it off.
     */
    public static void setOsd(int osd) {
        SrConfig.osd = Math.min(1, Math.max(0, osd));
        SharedPreferences.Editor editor = appContext.getSharedPreferences("sr_config", Context.MODE_PRIVATE).edit();
        editor.putInt("osd", SrConfig.osd);
        editor.apply();
    }

}
