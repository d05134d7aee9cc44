/*
 * Builds image file names and paths on top of PathUtils and checks whether a file exists.
 */
package com.solnero.imagefilterui.prefs;

import android.os.Build;
import android.text.TextUtils;

import com.lannovo.utils.PathUtils;
import com.vecore.base.http.MD5;

import java.io.File;

public class FilePathUtils extends PathUtils {
    public static String createDisplayName() {
        return getDisplayName("IMG", "jpg");
    }

    public static String getFilterFile(String folder) {
        // Hashing the folder with MD5 gives each folder one fixed PNG name, so the same folder
        // always maps to the same file.
        return getFilterPath() + "/" + MD5.getMD5(folder) + ".png";
    }

    public static String getDstFilePath(String dir) {
        // From Android 10 the dir argument is ignored. Below that version a non-empty dir is used,
        // and otherwise a DCIM name.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            return getTempFileNameForSdcard("IMG", "jpg");
        }
        if (!TextUtils.isEmpty(dir)) {
            return getTempFileNameForSdcard(dir, "IMG", "jpg", true);
        }
        return getIMGFileNameForDCIM();
    }

    public static boolean isDownload(String path) {
        if (!TextUtils.isEmpty(path)) {
            File file = new File(path);
            return file.exists();
        }
        return false;
    }
}
