package com.bravotra.videoframeenhanceuimodule.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.text.TextUtils;

import java.io.FileDescriptor;
import java.io.FileNotFoundException;

/**
 * loads bitmap from file path
 */
public class BitmapLoader {

    /**
     * Content and file URIs are opened through the ContentResolver. Plain paths, or a failed open,
     * fall back to decodeFile. May return null.
     */
    public static Bitmap decodeBitmap(Context context, String filePath, BitmapFactory.Options options) {
        FileDescriptor fd = getFileDescriptor3(context, filePath);
        Bitmap bitmap;
        if (fd != null) {
            bitmap = BitmapFactory.decodeFileDescriptor(fd, null, options);
        } else {
            bitmap = BitmapFactory.decodeFile(filePath, options);
        }
        return bitmap;
    }

    public static FileDescriptor getFileDescriptor3(Context context, String path) {
        try {
            FileDescriptor fd = null;
            if (isLocalUri(path)) {
                // A null result or any exception here ends in null, which selects the decodeFile
                // path.
                fd = context.getContentResolver().openFileDescriptor(Uri.parse(path), "r").getFileDescriptor();
            }
            return fd;
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public static boolean isLocalUri(String path) {
        return !TextUtils.isEmpty(path)
                && (path.startsWith("content") || path.startsWith("file"));
    }
}
