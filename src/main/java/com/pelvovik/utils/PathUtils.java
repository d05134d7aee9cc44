package com.pelvovik.utils;

import com.vecore.base.http.MD5;

import java.io.File;

/**
 * Folders of the multi-track editor's downloads (subtitle animations) under the app's data folder
 * (the parent of java.io.tmpdir, which Android points at the app's cache).
 */
public class PathUtils {

    private static File getRoot() {
        File tmp = new File(System.getProperty("java.io.tmpdir"));
        File parent = tmp.getParentFile();
        return parent != null && parent.canWrite() ? parent : tmp;
    }

    private static String getDir(String name) {
        File dir = new File(getRoot(), name);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir.getAbsolutePath();
    }

    /** Where the subtitle animation downloaded from url is kept. */
    public static String getAnimPath(String url) {
        return new File(getDir("anim"), MD5.getMD5(url)).getAbsolutePath();
    }
}
