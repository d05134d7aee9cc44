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

    /** Where downloaded transitions are kept. */
    public static String getRdTransitionPath() {
        return getDir("transition");
    }

    public static String getFilePath(String dir, String name) {
        return new File(dir, name).getAbsolutePath();
    }

    public static String getFilePath(File file) {
        return file.getAbsolutePath();
    }

    /** Where a downloaded background is kept, by name. */
    public static String getBackgroundPath(String name) {
        return new File(getDir("background"), name).getAbsolutePath();
    }

    /** Where downloaded effects are unpacked. */
    public static String getRdEffects() {
        return getDir("effect");
    }

    /** Where a download named name is kept until it is unpacked. */
    public static String getDownloadZip(String name) {
        return new File(getDir("download"), name + ".zip").getAbsolutePath();
    }

    /** A new file in the temporary folder, named by prefix and time. */
    public static String getTempFileNameForSdcard(String prefix, String ext) {
        return new File(getDir("temp"), prefix + "_" + System.currentTimeMillis() + "." + ext).getAbsolutePath();
    }

    /** Where the template downloaded from url is unpacked. */
    public static String getDownTemplate(String url) {
        return new File(getDir("template"), MD5.getMD5(url)).getAbsolutePath();
    }
}
