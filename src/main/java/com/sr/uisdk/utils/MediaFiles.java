/*
 * Builds timestamped file names and full paths for captured videos and images under one shared
 * static root folder. setRootDir must run before the path methods, since buildPath hands rootDir
 * to new File, which throws NullPointerException on null; from Android Q the path methods return
 * null.
 */
package com.sr.uisdk.utils;

import android.os.Build;
import android.text.TextUtils;
import android.text.format.DateFormat;

import java.io.File;
import java.io.IOException;
import java.util.Date;

/**
 * 生成视频、图片的文件名和路径
 *
 */
public class MediaFiles {

    private static String rootDir;

    /**
     * Creates the folder if needed; a true flag deletes any .nomedia marker so media scanners see
     * the folder, false creates one, and a failed create is ignored.
     */
    private static void setNoMediaFlag(File path, boolean noMediaFlag) {
        if (!path.exists()) {
            path.mkdirs();
        }

        File file = new File(path, ".nomedia");
        if (noMediaFlag) {
            if (file.exists()) {
                file.delete();
            }
        } else if (!file.exists()) {
            try {
                file.createNewFile();
            } catch (IOException e) {
            }
        }
    }

    public static String buildFileName(String prefix, String extension) {
        // Names follow prefix_yyyyMMdd_kkmmss.extension with a 1-24 hour, so two calls within the
        // same second give the same name.
        String date = DateFormat.format("yyyyMMdd_kkmmss", new Date()).toString();
        String filename = String.format("%s_%s.%s", prefix, date, extension);
        return filename;
    }

    public static String newVideoFileName() {
        return buildFileName("Video", "mp4");
    }

    public static String newVideoFilePath() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            // Both path methods pass true, so the root folder is left without a .nomedia marker.
            return buildPath(rootDir, "Video", "mp4", true);
        } else {
            return null;
        }
    }

    private static String buildPath(String path, String prefix, String extension, boolean noMediaFlag) {
        File folder = new File(path);
        setNoMediaFlag(folder, noMediaFlag);

        String date = DateFormat.format("yyyyMMdd_kkmmss", new Date()).toString();
        String filename = String.format("%s_%s.%s", prefix, date, extension);
        return new File(folder, filename).toString();
    }

    public static String newImageFilePath() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            return buildPath(rootDir, "IMG", "jpg", true);
        } else {
            return null;
        }
    }

    public static String getRootDir() {
        return rootDir;
    }

    public static void setRootDir(String rootDir) {
        MediaFiles.rootDir = rootDir;

        if(!TextUtils.isEmpty(rootDir)) {
            File file = new File(rootDir);
            if(!file.exists()) {
                file.mkdirs();
            }
        }
    }
}
