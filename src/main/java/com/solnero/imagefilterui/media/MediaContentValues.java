/*
 * Builds MediaStore ContentValues for saving media; the only public entry is for images, so its
 * results are typed JPEG.
 */
package com.solnero.imagefilterui.media;

import android.content.ContentValues;
import android.provider.MediaStore;

public class MediaContentValues {
    public static ContentValues createImageValues(int width, int height, String title, String displayName) {
        // Type 1 with duration 0 selects the JPEG default and skips the duration column and the
        // video-only artist and description.
        return buildValues(width, height, 1, title, displayName, 0);
    }

    // mediaType: 0 视频, 1 图片, 2 GIF, 3 音频
    private static ContentValues buildValues(int width, int height, int mediaType,
                                             String title, String displayName, int duration) {
        ContentValues values = new ContentValues();
        values.put(MediaStore.MediaColumns.TITLE, title);
        // JPEG is the fallback, so type 1 and any code other than 0, 2 or 3 yield image/jpeg.
        String mimeType = "image/jpeg";
        if (mediaType == 0) {
            values.put(MediaStore.Video.Media.ARTIST, title);
            values.put(MediaStore.Video.Media.DESCRIPTION, title);
            mimeType = "video/mp4";
        } else if (mediaType == 2) {
            mimeType = "image/gif";
        } else if (mediaType == 3) {
            mimeType = "audio/mpeg";
        }

        values.put(MediaStore.MediaColumns.MIME_TYPE, mimeType);
        // The capture time is the current clock in milliseconds, stored as a string.
        values.put(MediaStore.MediaColumns.DATE_TAKEN, String.valueOf(System.currentTimeMillis()));
        values.put(MediaStore.MediaColumns.WIDTH, width);
        values.put(MediaStore.MediaColumns.HEIGHT, height);
        values.put(MediaStore.MediaColumns.DISPLAY_NAME, displayName);
        // Zero or negative durations leave the column unset.
        if (duration > 0) {
            values.put(MediaStore.Video.Media.DURATION, duration);
        }
        return values;
    }

}
