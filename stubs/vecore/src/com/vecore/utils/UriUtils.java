// Stand-in for the VECore video SDK (com.vecore, closed, not served): turns content:// uris of the media
// store into file paths (its _data column).
package com.vecore.utils;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

public class UriUtils {
    public static boolean isUri(String path) {
        return path != null && (path.startsWith("content://") || path.startsWith("file://"));
    }

    /** The file path behind a path or uri string; the string itself when none can be found. */
    public static String getAbsolutePath(Context context, String path) {
        if (!isUri(path)) {
            return path;
        }
        String resolved = getAbsolutePath(context, Uri.parse(path));
        return resolved != null ? resolved : path;
    }

    public static String getAbsolutePath(Context context, Uri uri) {
        if ("file".equals(uri.getScheme())) {
            return uri.getPath();
        }
        return getUriLegacyPath(context, uri);
    }

    /** The media store's _data path of the uri, or null. */
    public static String getUriLegacyPath(Context context, Uri uri) {
        try (Cursor cursor = context.getContentResolver().query(uri, new String[]{MediaStore.MediaColumns.DATA}, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                return cursor.getString(0);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
}
