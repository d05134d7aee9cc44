/*
 * Loads single media files from the MediaStore files table, optionally limited to one bucket, and
 * hands them newest first to the callback as MediaFile objects. load stores the bucket id first,
 * because getSelection and getSelectionArgs both read it. Those two must agree: each adds the
 * bucket_id placeholder or its value only when the id is not "-1". Each file's content Uri is the
 * files Uri with its _ID appended, and setCallback must be called before load.
 */
package com.welbetec.glalbum.media;

import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import com.welbetec.glalbum.MediaSelectConfig;
import com.welbetec.glalbum.entity.MediaFile;

import java.util.ArrayList;
import java.util.List;

public class MediaLoader extends LoaderCallbacks {
    private Context context;
    private MediaSelectConfig.SelectType selectType;
    private Callback2<MediaFile> callback;
    /**
     * "-1" means no bucket filter; the value must be non-null by the time the selection is built,
     * since equals is called on it.
     */
    private String bucketId;

    public MediaLoader(Context context, MediaSelectConfig.SelectType selectType) {
        this.context = context;
        this.selectType = selectType;
    }

    protected String[] getProjection() {
        return new String[]{
                MediaStore.Files.FileColumns._ID,
                MediaStore.Images.ImageColumns.DISPLAY_NAME,
                MediaStore.Files.FileColumns.MIME_TYPE,
                MediaStore.Images.ImageColumns.DATE_TAKEN,
                MediaStore.Files.FileColumns.SIZE,
                MediaStore.Video.VideoColumns.DURATION
        };
    }

    protected Uri getUri() {
        return MediaStore.Files.getContentUri("external");
    }

    protected String getSelection() {
        String selection;
        if (selectType == MediaSelectConfig.SelectType.ALL) {
            selection = "(media_type=? or media_type=?) AND _size>0";
        } else {
            selection = "media_type=? AND _size>0";
        }
        // Appended last so that its argument comes after the media type values in
        // getSelectionArgs.
        if (!bucketId.equals("-1")) {
            selection = selection + " AND bucket_id=?";
        }
        return selection;
    }

    /**
     * Example: VIDEO with bucket "123" gives the selection "media_type=? AND _size>0 AND
     * bucket_id=?" with the arguments MEDIA_TYPE_VIDEO and "123".
     */
    protected String[] getSelectionArgs() {
        List<String> args = new ArrayList<>();
        switch (selectType) {
            case IMAGE:
                args.add(String.valueOf(MediaStore.Files.FileColumns.MEDIA_TYPE_IMAGE));
                break;
            case VIDEO:
                args.add(String.valueOf(MediaStore.Files.FileColumns.MEDIA_TYPE_VIDEO));
                break;
            default:
                args.add(String.valueOf(MediaStore.Files.FileColumns.MEDIA_TYPE_IMAGE));
                args.add(String.valueOf(MediaStore.Files.FileColumns.MEDIA_TYPE_VIDEO));
                break;
        }
        if (!bucketId.equals("-1")) {
            args.add(bucketId);
        }
        return args.toArray(new String[0]);
    }

    protected String getSortOrder() {
        return MediaStore.MediaColumns.DATE_TAKEN + " desc";
    }

    public void load(String bucketId) {
        // Must be set before the query, because building the selection and its arguments reads
        // this field.
        this.bucketId = bucketId;
        Cursor cursor = context.getContentResolver().query(getUri(), getProjection(), getSelection(), getSelectionArgs(), getSortOrder());
        List<MediaFile> list = new ArrayList<>();
        if (cursor != null) {
            while (cursor.moveToNext()) {
                long id = cursor.getLong(cursor.getColumnIndex(MediaStore.Files.FileColumns._ID));
                String name = cursor.getString(cursor.getColumnIndex(MediaStore.Images.ImageColumns.DISPLAY_NAME));
                String mimeType = cursor.getString(cursor.getColumnIndex(MediaStore.Images.ImageColumns.MIME_TYPE));
                long dateToken = cursor.getLong(cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATE_TAKEN));
                long size = cursor.getLong(cursor.getColumnIndex(MediaStore.Images.ImageColumns.SIZE));
                // MediaAdapter shows a duration badge only when this value is positive.
                long duration = cursor.getLong(cursor.getColumnIndex(MediaStore.Video.VideoColumns.DURATION));
                MediaFile file = new MediaFile();
                file.setUri(ContentUris.withAppendedId(getUri(), id));
                file.setName(name);
                file.setMimeType(mimeType);
                file.setDateToken(dateToken);
                file.setSize(size);
                file.setDuration(duration);
                // Every file gets the loader's select type, so with ALL each file is tagged ALL
                // rather than image or video.
                file.setMediaType(selectType);
                list.add(file);
            }
            cursor.close();
            // As with albums, the callback fires only when the query returned a cursor.
            callback.onLoaded(list);
        }
    }

    public void setCallback(Callback2<MediaFile> callback) {
        this.callback = callback;
    }
}
