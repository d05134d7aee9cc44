/*
 * Reports free space at a path in megabytes, and whether it is more than 200 MB; exactly 200
 * counts as not enough.
 */
package com.bravotra.vecamerateleprompter.utils;

import com.vecore.base.lib.utils.FileUtils;

/**
 * 文件管家之磁盘空间
 */
public class StorageSpace {

    /**
     * 可用空间(单位MB)
     */
    public static long availableMegabytes(String path) {
        return FileUtils.getAvailableMB(path);
    }

    /**
     * 是否有200M剩余空间
     */
    public static boolean hasEnoughSpace(String path) {
        return availableMegabytes(path) > 200;
    }

}
