/*
 * Static file helpers that report failure as false instead of throwing. copyFile and saveBitmap
 * create missing parent folders first. renameFile keeps the old extension and refuses to overwrite
 * an existing file. containsSpecialChar checks a name against SPECIAL_CHARS, and savePreference
 * writes to its own preferences file, apart from PreferenceUtils.
 */
package com.garsalix.teleprompter.util;

import android.content.Context;
import android.graphics.Bitmap;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.List;

/**
 * File helpers of the result and file screens: copy, delete, rename (keeping the extension), size,
 * bitmap to file, and the small app preferences.
 */
public class FileHelper {

    private static final String SPECIAL_CHARS = "\\/:*?\"<>|";

    public static boolean copyFile(String source, String target) {
        File to = new File(target);
        File parent = to.getParentFile();
        if (parent != null) {
            parent.mkdirs();
        }
        // try-with-resources closes both streams even when a read or write fails, and an existing
        // target is overwritten.
        try (InputStream in = new FileInputStream(source); OutputStream out = new FileOutputStream(to)) {
            byte[] buffer = new byte[8192];
            int n;
            // read returns -1 at the end of the stream, which also fails the > 0 test and ends the
            // loop.
            while ((n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
            return true;
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
    }

    public static boolean deleteFile(String path) {
        File file = new File(path);
        // Returns false when there is nothing to delete, so a missing file and a failed delete
        // look the same to the caller.
        return file.exists() && file.delete();
    }

    public static void deleteFiles(List<String> paths) {
        if (paths == null) {
            return;
        }
        for (String path : paths) {
            deleteFile(path);
        }
    }

    public static long getFileSize(File file) {
        return file.exists() ? file.length() : 0;
    }

    /**
     * Renames the file in its folder to newName plus its old extension; false when a file of that
     * name exists or the rename fails.
     */
    public static boolean renameFile(String path, String newName) {
        File file = new File(path);
        int dot = path.lastIndexOf('.');
        // A dot counts only after the last slash: /x/clip.mp4 gives .mp4, so the new name is
        // newName.mp4, while /a.b/c gives no extension.
        String extension = dot > path.lastIndexOf('/') ? path.substring(dot) : "";
        File target = new File(file.getParentFile(), newName + extension);
        return !target.exists() && file.renameTo(target);
    }

    public static boolean containsSpecialChar(String name) {
        for (int i = 0; i < name.length(); i++) {
            if (SPECIAL_CHARS.indexOf(name.charAt(i)) >= 0) {
                return true;
            }
        }
        return false;
    }

    public static boolean saveBitmap(Bitmap bitmap, String path) {
        File file = new File(path);
        File parent = file.getParentFile();
        if (parent != null) {
            parent.mkdirs();
        }
        // Any path not ending in .png, in any letter case, is written as JPEG; the quality of 100
        // matters only for JPEG.
        Bitmap.CompressFormat format = path.toLowerCase().endsWith(".png")
                ? Bitmap.CompressFormat.PNG : Bitmap.CompressFormat.JPEG;
        try (OutputStream out = new FileOutputStream(file)) {
            return bitmap.compress(format, 100, out);
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
    }

    public static void savePreference(String key, String value, Context context) {
        context.getSharedPreferences("file_helper", Context.MODE_PRIVATE).edit().putString(key, value).apply();
    }
}
