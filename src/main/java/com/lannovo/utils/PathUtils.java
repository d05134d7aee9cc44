/*
 * Builds the filter editor's folder and file paths. The filter, draft, temp and asset folders sit
 * under a root derived from java.io.tmpdir, and camera pictures go under DCIM/Camera. Each folder
 * getter creates a missing folder before returning its absolute path, and generated file names
 * carry a millisecond timestamp.
 */
package com.lannovo.utils;

import android.os.Environment;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Folders of the filter editor: filters, drafts and temporary pictures under the app's data folder
 * (the parent of java.io.tmpdir, which Android points at the app's cache), pictures in DCIM.
 */
public class PathUtils {

    private static File getRoot() {
        File tmp = new File(System.getProperty("java.io.tmpdir"));
        File parent = tmp.getParentFile();
        // Falls back to the temp folder itself when it has no parent or the parent can't be
        // written.
        return parent != null && parent.canWrite() ? parent : tmp;
    }

    private static String getDir(File parent, String name) {
        File dir = new File(parent, name);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir.getAbsolutePath();
    }

    public static String getFilterPath() {
        return getDir(getRoot(), "filter");
    }

    public static String getDraftPath(String name) {
        // Drafts nest one level deeper, as root/draft/name, and both levels are created.
        return getDir(new File(getRoot(), "draft"), name);
    }

    public static String getDisplayName(String prefix, String ext) {
        // With prefix IMG and ext jpg the name has the form IMG_yyyyMMdd_HHmmssSSS.jpg. Locale.US
        // keeps the digits ASCII, and two calls within the same millisecond give the same name.
        return prefix + "_" + new SimpleDateFormat("yyyyMMdd_HHmmssSSS", Locale.US).format(new Date()) + "." + ext;
    }

    public static String getTempFileNameForSdcard(String prefix, String ext) {
        return new File(getDir(getRoot(), "temp"), getDisplayName(prefix, ext)).getAbsolutePath();
    }

    public static String getTempFileNameForSdcard(String dir, String prefix, String ext, boolean create) {
        File folder = new File(dir);
        // The folder is created only when create is true; otherwise the returned path may point
        // into a folder that doesn't exist.
        if (create && !folder.exists()) {
            folder.mkdirs();
        }
        return new File(folder, getDisplayName(prefix, ext)).getAbsolutePath();
    }

    public static String getIMGFileNameForDCIM() {
        File dcim = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM);
        // The Camera folder under DCIM is created if missing; only the file name is generated, not
        // the file.
        return new File(getDir(dcim, "Camera"), getDisplayName("IMG", "jpg")).getAbsolutePath();
    }

    /** Where bundled assets (text styles) are unpacked. */
    public static String getAssetPath() {
        return getDir(getRoot(), "asset");
    }

    public static String getFilePath(File file) {
        return file.getAbsolutePath();
    }

    public static String getFilePath(String path) {
        // A relative path is resolved against the process's working folder.
        return new File(path).getAbsolutePath();
    }
}
