/*
 * Registers a finished media file with the Android MediaStore so gallery apps can list it.
 * buildContentValues fills the shared metadata columns, and insertVideoToMediaStore adds the file
 * path, inserts the row and requests a scan.
 */
package com.sr.uisdk.utils;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;

import java.io.File;

class MediaStoreHelper {
    public static ContentValues buildContentValues(int width, int height, int type, String title, String displayName){
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.TITLE, title);

        String mimeType = "image/jpeg";

        // type 0 is video/mp4, 2 is image/gif, and any other value falls back to image/jpeg.
        if(type == 0) {
            mimeType = "video/mp4";
        } else if(type == 2) {
            mimeType = "image/gif";
        }

        values.put(MediaStore.Images.Media.MIME_TYPE, mimeType);
        // title also fills the artist and description columns; the date taken is stored as the
        // millisecond count in string form.
        values.put(MediaStore.Images.Media.ARTIST, title);
        values.put(MediaStore.Images.Media.DATE_TAKEN, String.valueOf(System.currentTimeMillis()));
        values.put(MediaStore.Images.Media.DESCRIPTION, title);
        values.put(MediaStore.MediaColumns.WIDTH, width);
        values.put(MediaStore.MediaColumns.HEIGHT, height);
        values.put(MediaStore.MediaColumns.DISPLAY_NAME, displayName);
        return  values;
    }

    public static void insertVideoToMediaStore(Context context, String path, int width, int height, int type, String title) {
        // Works only below Android Q, where the DATA column still takes an absolute path; on newer
        // versions the call does nothing. The scan broadcast goes out only when insert returns a
        // row uri.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            File imageFile = new File(path);
            ContentValues values = buildContentValues(width,height,type, title,imageFile.getName());
            values.put(MediaStore.Images.Media.DATA, path);
            ContentResolver resolver = context.getContentResolver();
            Uri uri = resolver.insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, values);
            if (uri != null) {
                Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri);
                context.sendBroadcast(intent);
            }
        }
    }
}
