package com.bravotra.qrcodemoduleteleprom.util;

import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;

import com.bravotra.qrcodemoduleteleprom.entity.SaveEntity;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

/**
 * The saved QR works: the PNG files of the folder that QrCodeEditActivity writes to (the QrCode
 * folder of shared storage below Android Q, the app's external "qrcode" folder from Q on).
 */
public class ImageFileUtils {

    /** The saved works, newest first. */
    public static ArrayList<File> listQrCodeFiles(Context context) {
        ArrayList<File> list = new ArrayList<>();
        File[] files = (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q ? new File(Environment.getExternalStorageDirectory(), "QrCode")
                : context.getExternalFilesDir("qrcode")).listFiles();
        if (files != null) {
            for (File file : files) {
                if (file.isFile() && file.getName().toLowerCase().endsWith(".png")) {
                    list.add(file);
                }
            }
        }
        list.sort((a, b) -> Long.compare(b.lastModified(), a.lastModified()));
        return list;
    }

    /** One entry per file: its name without extension as the remark and its file uri. */
    public static ArrayList<SaveEntity> buildSaveEntities(Context context, ArrayList<File> files) {
        ArrayList<SaveEntity> list = new ArrayList<>();
        if (files == null) {
            return list;
        }
        for (File file : files) {
            String name = file.getName();
            int dot = name.lastIndexOf('.');
            list.add(new SaveEntity(dot > 0 ? name.substring(0, dot) : name, Uri.fromFile(file).toString()));
        }
        return list;
    }
}
