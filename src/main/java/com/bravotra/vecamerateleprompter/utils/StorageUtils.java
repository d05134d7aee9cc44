/*
 * Sets up the app's working directories, returns their paths and builds timestamped file paths
 * inside them. initStorage must run first: it picks a root folder, checks write permission for
 * roots outside the app's own external storage, and hands the root to initDirs, which creates the
 * subfolders and fills the static path fields that the getters and path builders read. Folders are
 * kept out of the media scanner by a .nomedia marker. The public DCIM VECamera folder used for
 * photos saved to the gallery has no marker.
 */
package com.bravotra.vecamerateleprompter.utils;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Environment;
import android.text.TextUtils;
import android.text.format.DateFormat;

import java.io.File;
import java.io.IOException;
import java.util.Date;

public class StorageUtils {

    /**
     * Root folder chosen by initStorage; it stays null until initDirs runs with a non-null root.
     */
    private static String baseDir;

    private static String assetDir;

    private static String shotImagesDir;

    private static String videosDir;

    private static String filterDir;


    //faceu cache dir
    private static String faceuDir;


    public static String newImagePath() {
        // Public DCIM/VECamera with the .nomedia marker removed, so the photo appears in the
        // gallery.
        return createFilePathIn(getVeCameraDir(), "IMG", "jpg", true);
    }

    public static void ensureDirectory(File dir) {
        // Creates dir if needed and hides it from the media scanner.
        setNoMedia(dir, false);
    }

    // visiable == true removes the .nomedia marker so the media scanner indexes the folder
    public static void setNoMedia(File dir, boolean visiable) {
        if (!dir.exists())
            dir.mkdirs();
        File f = new File(dir, NoMediaName);
        if (visiable) {
            if (f.exists())
                f.delete();
        } else {
            // If the marker can't be created the error is ignored, and the folder stays visible to
            // the scanner.
            if (!f.exists()) {
                try {
                    f.createNewFile();
                } catch (IOException ignored) {
                }
            }
        }

    }

    public static void deleteFile(String filePath) {
        File file = new File(filePath);
        // Deletes regular files only; directories and missing paths are left alone.
        if (file.isFile() && file.exists())
            file.delete();
    }

    public static String newFilePath(String prefix, String fileName) {

        // Needs initStorage first, because new File throws NullPointerException when the asset
        // path is null.
        File dir = new File(getAssetDir());
        ensureDirectory(dir);

        if (TextUtils.isEmpty(prefix)) {
            return new File(dir, fileName).toString();
        }
        // Prefix "bg" and fileName "a.png" give "bg_a.png" inside the asset folder.
        return new File(dir, String.format("%s_%s", prefix, fileName)).toString();

    }

    public static String newTimestampName(String prefix, String extension) {
        // Android's kk is the hour of day from 1 to 24. Names have one-second resolution, so two
        // calls in the same second with the same prefix and extension give the same name.
        return String.format("%s_%s.%s", prefix, DateFormat.format("yyyyMMdd_kkmmss", new Date()), extension);
    }

    public static String getAssetDir() {
        return assetDir;
    }

    public static String getFaceuDir() {
        return faceuDir;
    }

    public static String getFilterDir() {
        return filterDir;
    }

    public static final String getShotImagesDir() {
        return shotImagesDir;
    }

    public static String newVideoPath() {
        return createFilePath(videosDir, "VIDEO", "mp4");
    }

    /**
     * @param isSave 是否保存至相册 true 为Dcim路径 false 为app路径
     */
    public static String newScreenshotPath(boolean isSave) {
        // When false, the path is in the app-specific shotImages folder, which is hidden from the
        // scanner.
        return isSave ? newImagePath() : createFilePath(getShotImagesDir(), "IMG", "jpg");
    }

    public static String createFilePathIn(String outputDir, String prefix, String extention, boolean showInSystemFolder) {
        final File folder = new File(outputDir);
        // Creates the folder and adds or removes the .nomedia marker before building the path; the
        // file itself is not created.
        setNoMedia(folder, showInSystemFolder);
        return new File(folder, newTimestampName(prefix, extention)).toString();
    }

    public static String createFilePath(String outputDir, String prefix, String extention) {
        return createFilePathIn(outputDir, prefix, extention, false);
    }

    private static final String NoMediaName = ".nomedia";

    public static String getVeCameraDir() {
        File file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "VECamera");
        return file.getAbsolutePath();
    }

    public static final String getVideosDir() {
        return videosDir;
    }

    // Creates the working directories under rootDir; screenshots go to the app's external DCIM folder
    private static void initDirs(Context context, File rootDir) {
        // In that case every path field stays unset, for example when getExternalFilesDir has
        // returned null.
        if (context == null || rootDir == null)
            return;

        ensureDirectory(rootDir);

        baseDir = rootDir.toString();

        File f = new File(baseDir, "videos/");
        ensureDirectory(f);
        videosDir = f.toString();

        // Screenshots ignore rootDir and go under the app's external DCIM files folder.
        f = new File(context.getExternalFilesDir(Environment.DIRECTORY_DCIM), "shotImages/");
        ensureDirectory(f);
        shotImagesDir = f.toString();

        // The remaining folders are created under the root, each with a .nomedia marker; of these,
        // only the asset, faceu and filter paths are kept in fields.
        f = new File(baseDir, "temp/");
        ensureDirectory(f);
        f.toString();

        f = new File(baseDir, "asset/");
        ensureDirectory(f);
        assetDir = f.toString();

        f = new File(baseDir, "download/");
        ensureDirectory(f);
        f.toString();
        f.toString();

        f = new File(baseDir, "specail/");
        ensureDirectory(f);
        f.toString();
        // 字母
        f = new File(baseDir, "subs/");
        ensureDirectory(f);
        f.toString();
        f = new File(baseDir, "specail/");
        ensureDirectory(f);
        f.toString();
        // ttf
        f = new File(baseDir, "ttf/");
        ensureDirectory(f);
        f.toString();
        // theme
        f = new File(baseDir, "theme/");
        ensureDirectory(f);
        f.toString();
        // faceu
        f = new File(baseDir, "faceu/");
        ensureDirectory(f);
        faceuDir = f.toString();

        // mv
        f = new File(baseDir, "mv/");
        ensureDirectory(f);
        f.toString();

        // ae
        f = new File(baseDir, "ae/");
        ensureDirectory(f);
        f.toString();

        // filter
        f = new File(baseDir, "filter/");
        ensureDirectory(f);
        filterDir = f.toString();

        //转场
        f = new File(baseDir, "transition/");
        ensureDirectory(f);
        f.toString();

        //音频
        f = new File(baseDir, "music/");
        ensureDirectory(f);
        f.toString();

        //草稿箱
        f = new File(baseDir, "draft/");
        ensureDirectory(f);
        f.toString();

        //animation
        f = new File(baseDir, "anim/");
        ensureDirectory(f);
        f.toString();
        f = new File(baseDir, "thumbnail/");
        ensureDirectory(f);
        f.toString();
        f = new File(baseDir, "compress/");
        ensureDirectory(f);
        f.toString();
    }

    @SuppressLint("NewApi")
    public static void initStorage(Context context, File baseFolder) {
        // From Android 6 on, a custom root outside the app's external package folder (the parent
        // of getExternalFilesDir(null)) needs the runtime WRITE_EXTERNAL_STORAGE permission; when
        // getExternalFilesDir(null) is null, the permission check is always made.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && baseFolder != null) {
            File f = context.getExternalFilesDir(null);
            if (f == null || !baseFolder.getAbsolutePath().startsWith(f.getParent())) {
                if (context.checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                    // Without the permission, the directories are first set up under the app's
                    // external "ve" folder so the path fields can be used, and then
                    // IllegalAccessError is thrown to the caller.
                    initDirs(context, context.getExternalFilesDir("ve"));
                    throw new IllegalAccessError("Can`t get WRITE_EXTERNAL_STORAGE permission. " + baseFolder.getAbsolutePath());
                }
            }
        }
        // A null baseFolder falls back to the app's external "VECamera" files folder, which needs
        // no storage permission.
        initDirs(context, (baseFolder == null)
                ? context.getExternalFilesDir("VECamera") : baseFolder);
    }
}
