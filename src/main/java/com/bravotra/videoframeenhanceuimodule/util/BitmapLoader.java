/*
 * Decodes bitmaps from either a content or file URI string or a plain file path. decodeBitmap
 * first tries to open the string as a URI through the content resolver. If that yields a
 * descriptor, it decodes from the descriptor and closes it. Otherwise it falls back to decoding
 * the string as a file path. isLocalUri chooses the route by prefix alone.
 */
package com.bravotra.videoframeenhanceuimodule.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.text.TextUtils;

import java.io.FileDescriptor;
import java.io.FileNotFoundException;
import java.io.IOException;

/**
 * loads bitmap from file path
 */
public class BitmapLoader {

    /**
     * Returns whatever BitmapFactory yields, which is null when the data cannot be decoded.
     */
    public static Bitmap decodeBitmap(Context context, String filePath, BitmapFactory.Options options) {
        ParcelFileDescriptor pfd = openParcelFileDescriptor(context, filePath);
        Bitmap bitmap;
        if (pfd != null) {
            try {
                bitmap = BitmapFactory.decodeFileDescriptor(pfd.getFileDescriptor(), null, options);
            } finally {
                // The descriptor is closed in finally even if decoding throws; close errors are
                // printed, not rethrown.
                try {
                    pfd.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        } else {
            // Also reached when a URI-like string fails to open; the URI text is then tried as a
            // file path.
            bitmap = BitmapFactory.decodeFile(filePath, options);
        }
        return bitmap;
    }

    /**
     * Returns the bare descriptor for a URI string, or null for other paths or when opening fails.
     */
    public static FileDescriptor getFileDescriptor3(Context context, String path) {
        try {
            FileDescriptor fd = null;
            if (isLocalUri(path)) {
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

    private static ParcelFileDescriptor openParcelFileDescriptor(Context context, String path) {
        if (!isLocalUri(path)) {
            return null;
        }
        try {
            return context.getContentResolver().openFileDescriptor(Uri.parse(path), "r");
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public static boolean isLocalUri(String path) {
        return !TextUtils.isEmpty(path)
                && (path.startsWith("content") || path.startsWith("file"));
    }
}
