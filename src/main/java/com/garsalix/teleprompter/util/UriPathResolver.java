/*
 * Converts between Android media URIs and file-system paths. getPath picks a branch by URI kind:
 * storage-framework documents from external storage, downloads or media providers, plain content
 * URIs, and file URIs. Most content lookups end in getDataColumn, which reads the "_data" column.
 * getImageUri and getVideoUri go the other way, finding the MediaStore row for a path or inserting
 * one when the file exists. The remaining helpers are authority or prefix tests used by these
 * branches.
 */
package com.garsalix.teleprompter.util;

import android.annotation.SuppressLint;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.DocumentsContract;
import android.provider.MediaStore;

import java.io.File;

import org.jetbrains.annotations.Contract;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class UriPathResolver {

    private static boolean isMediaDocument(Uri uri) {
        return "com.android.providers.media.documents".equals(uri.getAuthority());
    }

    /**
     * Returns the first row's "_data" string. It returns null when the query yields no cursor or
     * no rows, or throws IllegalArgumentException, for example when getColumnIndexOrThrow finds no
     * such column. The finally block closes any cursor that was opened.
     */
    public static String getDataColumn(Context context, Uri uri, String selection, String[] selectionArgs) {
        Cursor cursor = null;
        String column = "_data";
        String[] projection = new String[]{column};
        try {
            cursor = context.getContentResolver().query(uri, projection, selection, selectionArgs, null);
            if (cursor != null && cursor.moveToFirst()) {
                int column_index = cursor.getColumnIndexOrThrow(column);
                return cursor.getString(column_index);
            }
        } catch (IllegalArgumentException e) {
            if (cursor == null) {
                return null;
            }
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return null;
    }

    public static Uri getImageUri(Context context, String localImgPath) {
        Cursor cursor = context.getContentResolver().query(
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Images.Media._ID},
                MediaStore.Images.Media.DATA + "=? ",
                new String[]{localImgPath},
                null);
        Uri uriTemp = null;
        if (cursor != null && cursor.moveToFirst()) {
            int id = cursor.getInt(cursor.getColumnIndex(MediaStore.MediaColumns._ID));
            Uri baseUri = Uri.parse("content://media/external/images/media");
            uriTemp = Uri.withAppendedPath(baseUri, "" + id);
            cursor.close();
        } else {
            if (cursor != null) {
                cursor.close();
            }
            if (new File(localImgPath).exists()) {
                ContentValues values = new ContentValues();
                values.put(MediaStore.Images.Media.DATA, localImgPath);
                uriTemp = context.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
            }
        }
        return uriTemp;
    }

    @SuppressLint({"NewApi"})
    @Nullable
    public static String getPath(Context context, Uri uri) {
        boolean isKitKat = Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT;
        String[] split;
        // The document branch runs only on API 19 and up; @SuppressLint NewApi silences lint for
        // these calls, which isKitKat guards.
        if (isKitKat && DocumentsContract.isDocumentUri(context, uri)) {
            if (isExternalStorageDocument(uri)) {
                String docId = DocumentsContract.getDocumentId(uri);
                split = docId.split(":");
                String type = split[0];
                // For a document id such as "primary:DCIM/a.jpg", split[1] is "DCIM/a.jpg" and is
                // appended to the chosen base directory. Any other volume type falls through to
                // uri.getPath() at the end.
                if ("primary".equalsIgnoreCase(type)) {
                    // When this returns true, the base is the app's own external Pictures
                    // directory rather than the shared storage root.
                    if (VersionUtil.isAndroidQOrLater()) {
                        return context.getExternalFilesDir(Environment.DIRECTORY_PICTURES) +
                                "/" + split[1];
                    } else {
                        return Environment.getExternalStorageDirectory() +
                                "/" + split[1];// /storage/emulated/0/test.png
                    }
                }
            } else {
                Long id;
                Uri contentUri;
                if (isDownloadsDocument(uri)) {
                    String documentId = DocumentsContract.getDocumentId(uri);
                    // The downloads document id must parse as a long, otherwise no path is
                    // resolved and null is returned.
                    try {
                        id = Long.valueOf(documentId);
                    } catch (NumberFormatException e) {
                        return null;
                    }
                    contentUri = ContentUris.withAppendedId(Uri.parse("content://downloads/public_downloads"), id);
                    return getDataColumn(context, contentUri, null, null);
                }

                if (isMediaDocument(uri)) {
                    String docId = DocumentsContract.getDocumentId(uri);
                    String[] parts = docId.split(":");
                    String type = parts[0];
                    contentUri = null;
                    // A media id like "video:37" selects the video table and queries _id = "37".
                    // Any type other than image, video or audio gives null.
                    if ("image".equals(type)) {
                        contentUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
                    } else if ("video".equals(type)) {
                        contentUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
                    } else if ("audio".equals(type)) {
                        contentUri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
                    }

                    if (contentUri == null) {
                        return null;
                    }
                    String selection = "_id=?";
                    split = new String[]{parts[1]};
                    return getDataColumn(context, contentUri, selection, split);
                }
            }
        } else {
            // Outside the document branch, content URIs with the Google Photos authority return
            // their last path segment as is. Other content URIs are resolved through the "_data"
            // column.
            if ("content".equalsIgnoreCase(uri.getScheme())) {
                if (isGooglePhotosUri(uri)) {
                    return uri.getLastPathSegment();
                }
                return getDataColumn(context, uri, null, null);
            }

            if ("file".equalsIgnoreCase(uri.getScheme())) {
                return uri.getPath();
            }
        }
        // Reached for URIs of other schemes, non-primary external storage documents and documents
        // from other authorities; the raw URI path is returned.
        return uri.getPath();
    }

    @Nullable
    public static Uri getVideoUri(@NotNull Context context, String videoPath) {
        Cursor cursor = context.getContentResolver().
                query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
                        new String[]{MediaStore.Video.Media._ID},
                        MediaStore.Video.Media.DATA + "=? ",
                        new String[]{videoPath},
                        null);
        Uri uriTemp = null;
        if (cursor != null && cursor.moveToFirst()) {
            int id = cursor.getInt(cursor.getColumnIndex(MediaStore.MediaColumns._ID));
            Uri baseUri = Uri.parse("content://media/external/video/media");
            uriTemp = Uri.withAppendedPath(baseUri, "" + id);
            cursor.close();
        } else {
            if (cursor != null) {
                cursor.close();
            }
            if (new File(videoPath).exists()) {
                ContentValues values = new ContentValues();
                values.put(MediaStore.Video.Media.DATA, videoPath);
                uriTemp = context.getContentResolver().insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, values);
            }
        }
        return uriTemp;
    }

    private static boolean isExternalStorageDocument(Uri uri) {
        return "com.android.externalstorage.documents".equals(uri.getAuthority());
    }

    private static boolean isDownloadsDocument(Uri uri) {
        return "com.android.providers.downloads.documents".equals(uri.getAuthority());
    }

    @Contract(
            pure = true
    )
    public static boolean isInEmulatedStorage(@NotNull String path) {
        // A plain prefix test: "/storage/emulated/0/a.mp4" gives true and "/sdcard/a.mp4" gives
        // false.
        return path.startsWith("/storage/emulated/");
    }

    public static boolean isGooglePhotosUri(Uri uri) {
        return "com.google.android.apps.photos.content".equals(uri.getAuthority());
    }
}
