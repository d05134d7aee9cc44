package com.bravotra.watermark.util;

import java.io.File;

/**
 * Paths of the module's working files (rendered watermarks, thumbnails, exports) under the
 * folder WatermarkSdk.init was given.
 */
public class TempFileNames {
    private static String tempDir;

    public static void init(String cacheDir) {
        File dir = new File(cacheDir, "watermark");
        dir.mkdirs();
        tempDir = dir.getPath();
    }

    public static String getTempDir() {
        return tempDir;
    }

    /** e.g. ("1700000000000", "png") gives <tempDir>/1700000000000.png */
    public static String generateName(String name, String ext) {
        return new File(tempDir, name + "." + ext).getPath();
    }
}
