package com.solnero.sensors.utils;

import android.content.Context;

import java.util.Enumeration;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

public class ChannelUtil {
    private static final String CHANNEL_ENTRY = "META-INF/channel_";

    /**
     * The channel written into the installed APK as an empty entry META-INF/channel_NAME, or null
     * when the APK has none (the caller then reads the manifest's meta-data).
     */
    public static String getChannel(Context context) {
        try (ZipFile apk = new ZipFile(context.getApplicationInfo().sourceDir)) {
            Enumeration<? extends ZipEntry> entries = apk.entries();
            while (entries.hasMoreElements()) {
                String name = entries.nextElement().getName();
                if (name.startsWith(CHANNEL_ENTRY)) {
                    return name.substring(CHANNEL_ENTRY.length());
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
}
