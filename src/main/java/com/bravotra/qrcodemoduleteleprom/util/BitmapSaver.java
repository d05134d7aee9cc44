package com.bravotra.qrcodemoduleteleprom.util;

import android.graphics.Bitmap;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Writes a bitmap as PNG into a folder.
 */
public class BitmapSaver {

    /** @return the written file (its path also when writing failed; no file is left there then) */
    public static File saveBitmap(Bitmap bitmap, String dirPath, String fileName) {
        File dir = new File(dirPath);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        File file = new File(dir, fileName);
        try (FileOutputStream out = new FileOutputStream(file)) {
            if (!bitmap.compress(Bitmap.CompressFormat.PNG, 100, out)) {
                throw new IOException("PNG could not be written");
            }
            out.flush();
        } catch (IOException e) {
            e.printStackTrace();
            file.delete();
        }
        return file;
    }
}
