package com.bravotra.videoframeenhanceuimodule.util;

import android.content.Context;

import java.io.File;

/**
 * Options of the thumbnail cache: memory share and the disk folder for thumbnails (none when the
 * module was given no user path).
 */
public class TimelineOptions {
    private static File thumbDir;

    public final File diskDir;
    public final int memoryBytes;

    public TimelineOptions(File diskDir, int memoryBytes) {
        this.diskDir = diskDir;
        this.memoryBytes = memoryBytes;
    }

    public static void init(Context context, File userDir) {
        thumbDir = userDir == null ? null : new File(userDir, "thumb");
    }

    public static TimelineOptions createDefault() {
        return new TimelineOptions(thumbDir, (int) (Runtime.getRuntime().maxMemory() / 8));
    }
}
