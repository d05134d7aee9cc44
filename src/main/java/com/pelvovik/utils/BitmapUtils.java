package com.pelvovik.utils;

import android.graphics.Bitmap;

import java.io.FileOutputStream;
import java.io.IOException;

/** Saves editor snapshots. */
public class BitmapUtils {

    /** As a JPEG (quality 100); false when it can't be written. */
    public static boolean saveBitmapToFile(Bitmap bitmap, String path) {
        try (FileOutputStream out = new FileOutputStream(path)) {
            return bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
    }
}
