/*
 * Queries the MediaStore files table for images, videos or both, and groups the matching rows by
 * bucket into MediaBucket entries for the callback. On Q and later, grouping happens in memory. A
 * first pass counts rows per bucket_id, and a second pass keeps the first row of each bucket,
 * which under the newest-first sort gives its cover. Before Q, the database groups the rows and
 * returns a COUNT(*) column instead. In both cases a summary bucket holding the total is inserted
 * at index 0; load runs synchronously and needs setCallback called first.
 */
package com.welbetec.glalbum.media;

import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;

import com.welbetec.glalbum.MediaSelectConfig;
import com.welbetec.glalbum.entity.MediaBucket;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class AlbumLoader extends LoaderCallbacks {
    private final MediaSelectConfig.SelectType selectType;
    private Callback2<MediaBucket> callback;
    private Context context;
    /**
     * Alias of the COUNT(*) column in the pre-Q projection; load reads each bucket's size back by
     * this name.
     */
    private String countAlias = "count";

    public AlbumLoader(Context context, MediaSelectConfig.SelectType selectType) {
        this.selectType = selectType;
        this.context = context;
    }

    private static boolean isQOrLater() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q;
    }

    protected String[] getProjection() {
        if (isQOrLater()) {
            return new String[]{
                    MediaStore.Files.FileColumns._ID,
                    MediaStore.Images.ImageColumns.BUCKET_ID,
                    MediaStore.Images.ImageColumns.BUCKET_DISPLAY_NAME,
                    MediaStore.Images.ImageColumns.DATE_ADDED,
                    MediaStore.Files.FileColumns.MIME_TYPE
            };
        } else {
            // The aggregate column only makes sense together with the GROUP BY that getSelection
            // appends before Q.
            return new String[]{
                    MediaStore.Files.FileColumns._ID,
                    MediaStore.Images.ImageColumns.BUCKET_ID,
                    MediaStore.Images.ImageColumns.BUCKET_DISPLAY_NAME,
                    MediaStore.Images.ImageColumns.DATE_ADDED,
                    MediaStore.Files.FileColumns.MIME_TYPE,
                    "COUNT(*) AS " + countAlias
            };
        }

    }

    protected Uri getUri() {
        return MediaStore.Files.getContentUri("external");
    }

    // Before Q the selection smuggles a GROUP BY clause into the query
    protected String getSelection() {
        if (selectType == MediaSelectConfig.SelectType.ALL) {
            // The stray parentheses assume the selection is wrapped in parentheses when the query
            // is built, so the result reads WHERE (...) GROUP BY (bucket_id).
            return isQOrLater() ? "(media_type=? or media_type=?) AND _size>0" : "(media_type=? or media_type=?) AND _size>0) GROUP BY (bucket_id";
        } else {
            return isQOrLater() ? "media_type=? AND _size>0" : "media_type=? AND _size>0) GROUP BY (bucket_id";
        }
    }

    protected String[] getSelectionArgs() {
        // The count and order of the values must match the placeholders: one for IMAGE or VIDEO,
        // and two for any other type, which uses the two-placeholder selection.
        switch (selectType) {
            case IMAGE:
                return new String[]{String.valueOf(MediaStore.Files.FileColumns.MEDIA_TYPE_IMAGE)};
            case VIDEO:
                return new String[]{String.valueOf(MediaStore.Files.FileColumns.MEDIA_TYPE_VIDEO)};
            default:
                return new String[]{String.valueOf(MediaStore.Files.FileColumns.MEDIA_TYPE_IMAGE), String.valueOf(MediaStore.Files.FileColumns.MEDIA_TYPE_VIDEO)};
        }
    }

    protected String getSortOrder() {
        // Newest first, so on Q the first row met for each bucket is its most recent item and
        // becomes the cover.
        return MediaStore.MediaColumns.DATE_TAKEN + " desc";
    }

    public void load() {
        Cursor cursor = context.getContentResolver().query(getUri(), getProjection(), getSelection(), getSelectionArgs(), getSortOrder());
        List<MediaBucket> buckets = new ArrayList<>();
        if (cursor != null) {
            int counts = 0;
            if (isQOrLater()) {
                // set marks buckets already emitted, and map holds each bucket's row count from
                // the first pass.
                Set<Long> set = new HashSet<>();
                Map<Long, Integer> map = new HashMap<>();
                while (cursor.moveToNext()) {
                    long id = cursor.getLong(cursor.getColumnIndex(MediaStore.Files.FileColumns.BUCKET_ID));
                    Integer count = map.get(id);
                    count = count == null ? 1 : count + 1;
                    map.put(id, count);
                }
                // Rewinds for the second pass, because the counting loop left the cursor past the
                // last row.
                if (cursor.moveToFirst()) {
                    do {
                        long id = cursor.getLong(cursor.getColumnIndex(MediaStore.Files.FileColumns.BUCKET_ID));
                        if (!set.contains(id)) {
                            long coverId = cursor.getLong(cursor.getColumnIndex(MediaStore.Files.FileColumns._ID));
                            String name = cursor.getString(cursor.getColumnIndex(MediaStore.Images.ImageColumns.BUCKET_DISPLAY_NAME));
                            long dateToken = cursor.getLong(cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATE_ADDED));
                            // Example: if bucket A has 3 rows and bucket B has 1, two buckets are
                            // emitted with counts 3 and 1, and counts ends at 4.
                            Integer count = map.get(id);
                            MediaBucket bucket = new MediaBucket();
                            bucket.setCoverUri(ContentUris.withAppendedId(getUri(), coverId));
                            bucket.setBucketId(Long.toString(id));
                            bucket.setBucketName(name);
                            // The DATE_ADDED value is stored through setTotalSize.
                            bucket.setTotalSize(dateToken);
                            bucket.setCount(count == null ? 0 : count);
                            buckets.add(bucket);
                            set.add(id);
                            counts += bucket.getCount();
                        }
                    } while (cursor.moveToNext());
                }
            } else {
                while (cursor.moveToNext()) {
                    long coverId = cursor.getLong(cursor.getColumnIndex(MediaStore.Files.FileColumns._ID));
                    long id = cursor.getLong(cursor.getColumnIndex(MediaStore.Files.FileColumns.BUCKET_ID));
                    String name = cursor.getString(cursor.getColumnIndex(MediaStore.Images.ImageColumns.BUCKET_DISPLAY_NAME));
                    long dateToken = cursor.getLong(cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATE_ADDED));
                    // Before Q, each row is already one bucket with its size in the alias column;
                    // the cover id is whichever row the database returned for that group.
                    int size = cursor.getInt(cursor.getColumnIndex(countAlias));
                    MediaBucket bucket = new MediaBucket();
                    bucket.setCoverUri(ContentUris.withAppendedId(getUri(), coverId));
                    bucket.setBucketId(Long.toString(id));
                    bucket.setBucketName(name);
                    bucket.setTotalSize(dateToken);
                    bucket.setCount(size);
                    buckets.add(bucket);
                    counts += bucket.getCount();
                }
            }
            cursor.close();
            //全部
            MediaBucket bucket = new MediaBucket();
            // The leading bucket has no id or cover; its count is the sum over all buckets and
            // feeds the first list entry.
            bucket.setBucketName("全部");
            bucket.setCount(counts);
            buckets.add(0, bucket);
            // Runs on the calling thread, and only when the query returned a cursor; a null cursor
            // gives no callback at all.
            callback.onLoaded(buckets);
        }
    }

    public void setCallback(Callback2<MediaBucket> callback) {
        this.callback = callback;
    }
}
