/*
 * Decodes bitmaps and opens file descriptors from either content or file URI strings or plain file
 * paths. isUri picks the route by prefix. URI strings go through the content resolver, and every
 * other string is treated as a filesystem path.
 */
package com.bravotra.watermark.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.text.TextUtils;

import java.io.FileDescriptor;
import java.io.FileNotFoundException;
import java.io.IOException;

public class BitmapLoader {

    public static Bitmap decodeBitmap(Context context, String path, BitmapFactory.Options opt) {
        ParcelFileDescriptor pfd = null;
        try {
            // If opening the URI throws, pfd stays null and decoding falls back to treating the
            // string as a plain path.
            if (isUri(path)) {
                pfd = context.getContentResolver().openFileDescriptor(Uri.parse(path), "r");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        Bitmap bp = null;
        if (pfd != null) {
            try {
                bp = BitmapFactory.decodeFileDescriptor(pfd.getFileDescriptor(), null, opt);
            } finally {
                try {
                    pfd.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        } else {
            bp = BitmapFactory.decodeFile(path, opt);
        }
        return bp;
    }

    public static FileDescriptor openDescriptor(Context context, String path) {
        FileDescriptor fd = null;
        try {
            // Returns null for non-URI strings or when opening fails, so callers must check the
            // result.
            if (isUri(path)) {
                ParcelFileDescriptor parcelFileDescriptor = context
                        .getContentResolver()
                        .openFileDescriptor(Uri.parse(path), "r");
                fd = parcelFileDescriptor.getFileDescriptor();
            }
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return fd;
    }

    public static boolean isUri(String path) {
        return !TextUtils.isEmpty(path)
                && (path.startsWith("content") || path.startsWith("file")) ? true
                : false;
    }
}
