/*
 * Saves a bitmap to a path, creating any missing parent folders first, and reports the outcome as
 * a boolean instead of throwing.
 */
package com.bravotra.watermark.util;

import android.graphics.Bitmap;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Writes a bitmap to a file path, as PNG (keeping transparency) or as JPEG.
 */
public class BitmapSaver {

    public static boolean save(Bitmap bitmap, String path, boolean png) {
        File file = new File(path);
        File dir = file.getParentFile();
        if (dir != null && !dir.exists()) {
            dir.mkdirs();
        }
        try (FileOutputStream out = new FileOutputStream(file)) {
            // Quality 100 is the top JPEG setting; PNG is lossless and ignores it.
            return bitmap.compress(png ? Bitmap.CompressFormat.PNG : Bitmap.CompressFormat.JPEG, 100, out);
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
    }
}
