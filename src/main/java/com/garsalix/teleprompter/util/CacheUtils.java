/*
 * Measures, formats and deletes the app's internal and external cache directories.
 * getCacheSizeText sums getFolderSize over both directories and renders the total through
 * formatSize. clearAppCache removes both trees through deleteRecursively. The external directory
 * is included only when the storage state allows it.
 */
package com.garsalix.teleprompter.util;

import android.content.Context;
import android.os.Environment;

import java.io.File;
import java.math.BigDecimal;

public class CacheUtils {

    /**
     * The external cache is cleared when storage is mounted or is not removable, while the
     * internal cache is always cleared. Each cache directory itself is deleted along with its
     * contents, and the boolean results are ignored, so a partial failure goes unreported.
     */
    public static void clearAppCache(Context context) {
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())
                || !Environment.isExternalStorageRemovable()) {
            deleteRecursively(context.getExternalCacheDir());   // /storage/emulated/0/Android/data/com.xxx.yyy/cache 相对于文件根目录
        }
        deleteRecursively(context.getCacheDir());               // /data/data/com.xxx.yyy/cache/ 相对于应用内部目录
    }

    /**
     * Works depth-first, deleting children before their parent because File.delete cannot remove a
     * non-empty directory. The first failure stops the walk and returns false, leaving later
     * siblings in place, and a null file returns false.
     */
    private static boolean deleteRecursively(final File file) {
        if (file != null && file.isDirectory()) {
            for (String child : file.list()) {
                if (!deleteRecursively(new File(file, child))) {
                    return false;
                }
            }
        }
        return file != null && file.delete();
    }

    /**
     * Any exception is caught and printed, so the method returns the bytes summed so far instead
     * of throwing. A null directory, or one whose listing comes back null, therefore adds 0.
     */
    public static long getFolderSize(File file) throws Exception {
        long size = 0;
        try {
            File[] fileList = file.listFiles();
            for (int i = 0; i < fileList.length; i++) {
                if (fileList[i].isDirectory()) {
                    size = size + getFolderSize(fileList[i]);
                } else {
                    size = size + fileList[i].length();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return size;
    }

    /**
     * Units step by 1024 and round half-up to two places. For example, 1536 bytes is 1.5 kilobytes
     * and returns "1.50K", while anything under 1024 bytes returns "0K".
     */
    public static String formatSize(double size) {
        double kiloByte = size / 1024;
        if (kiloByte < 1) {
            return "0K";
        }

        double megaByte = kiloByte / 1024;
        if (megaByte < 1) {
            BigDecimal result1 = new BigDecimal(Double.toString(kiloByte));
            return result1.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "K";
        }

        double gigaByte = megaByte / 1024;
        if (gigaByte < 1) {
            BigDecimal result2 = new BigDecimal(Double.toString(megaByte));
            return result2.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "M";
        }

        double teraBytes = gigaByte / 1024;
        if (teraBytes < 1) {
            BigDecimal result3 = new BigDecimal(Double.toString(gigaByte));
            return result3.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "GB";
        }
        BigDecimal result4 = new BigDecimal(teraBytes);
        return result4.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "TB";
    }

    /**
     * 获取缓存的总大小：内部Cache: getFolderSize(getCacheDir()) + 外部Cache：getFolderSize(getExternalCacheDir())
     */
    public static String getCacheSizeText(Context act) throws Exception {
        long size = getFolderSize(act.getCacheDir());
        String strText;
        String state = Environment.getExternalStorageState();
        // The external cache is counted only when the state is exactly MEDIA_MOUNTED, a narrower
        // test than the one clearAppCache uses.
        if (state.equals(Environment.MEDIA_MOUNTED)) {
            long external = getFolderSize(act.getExternalCacheDir());
            size += external;
        }
        strText = formatSize(size);
        return strText;
    }
}
