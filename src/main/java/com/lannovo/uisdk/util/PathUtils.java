package com.lannovo.uisdk.util;

import com.vecore.base.http.MD5;

import java.io.File;

/**
 * Where the picture editor keeps downloaded resources, by kind, under the app's data folder (the
 * parent of java.io.tmpdir, which Android points at the app's cache); one name per url.
 */
public class PathUtils {

    private static String getFile(String kind, String url, String ext) {
        File tmp = new File(System.getProperty("java.io.tmpdir"));
        File root = tmp.getParentFile() != null && tmp.getParentFile().canWrite() ? tmp.getParentFile() : tmp;
        File dir = new File(root, kind);
        dir.mkdirs();
        return new File(dir, MD5.getMD5(url) + ext).getAbsolutePath();
    }

    public static String getFlowerChildDir(String url) {
        return getFile("flower", url, "");
    }

    public static String getTTFFile(String url) {
        return getFile("font", url, ".ttf");
    }

    public static String getOverlayFile(String url) {
        return getFile("overlay", url, "");
    }

    /** Downloaded: a file with content, or a folder that holds something. */
    public static boolean isDownload(String path) {
        File file = new File(path);
        String[] children = file.list();
        return file.isFile() ? file.length() > 0 : children != null && children.length > 0;
    }
}
