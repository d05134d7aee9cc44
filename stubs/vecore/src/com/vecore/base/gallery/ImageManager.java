// Stand-in for the VECore video SDK (com.vecore, closed, not served): queries the device media store for
// pictures, videos or both, newest first or oldest first, optionally limited to one bucket (folder).
package com.vecore.base.gallery;

import android.content.ContentResolver;
import android.content.ContentUris;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class ImageManager {
    private static final int INCLUDE_IMAGES = 1;
    private static final int INCLUDE_VIDEOS = 2;

    public static class ImageListParam {
        public String mBucketId;
        final int inclusion;
        final boolean newestFirst;
        final boolean onlyExisting;

        ImageListParam(int inclusion, boolean newestFirst, boolean onlyExisting) {
            this.inclusion = inclusion;
            this.newestFirst = newestFirst;
            this.onlyExisting = onlyExisting;
        }
    }

    /** newestFirst: sort by date taken, newest first; onlyExisting: leave out items whose file is gone. */
    public static ImageListParam allMedia(boolean newestFirst, boolean onlyExisting) {
        return new ImageListParam(INCLUDE_IMAGES | INCLUDE_VIDEOS, newestFirst, onlyExisting);
    }

    public static ImageListParam allPhotos(boolean newestFirst, boolean onlyExisting) {
        return new ImageListParam(INCLUDE_IMAGES, newestFirst, onlyExisting);
    }

    public static ImageListParam allPhotos(boolean newestFirst) {
        return allPhotos(newestFirst, false);
    }

    public static ImageListParam allVideos(boolean newestFirst, boolean onlyExisting) {
        return new ImageListParam(INCLUDE_VIDEOS, newestFirst, onlyExisting);
    }

    public static IImageList makeImageList(ContentResolver resolver, ImageListParam param) {
        List<Item> items = new ArrayList<>();
        Map<String, String> buckets = new LinkedHashMap<>();
        if ((param.inclusion & INCLUDE_IMAGES) != 0) {
            query(resolver, MediaStore.Images.Media.EXTERNAL_CONTENT_URI, false, param, items, buckets);
        }
        if ((param.inclusion & INCLUDE_VIDEOS) != 0) {
            query(resolver, MediaStore.Video.Media.EXTERNAL_CONTENT_URI, true, param, items, buckets);
        }
        items.sort((a, b) -> param.newestFirst ? Long.compare(b.date, a.date) : Long.compare(a.date, b.date));
        return new IImageList() {
            @Override
            public int getCount() {
                return items.size();
            }

            @Override
            public IImage getImageAt(int index) {
                return items.get(index);
            }

            @Override
            public Map<String, String> getBucketIds() {
                return buckets;
            }

            @Override
            public void close() {
            }
        };
    }

    private static void query(ContentResolver resolver, Uri collection, boolean video, ImageListParam param, List<Item> items, Map<String, String> buckets) {
        String[] columns = video
                ? new String[]{MediaStore.MediaColumns._ID, MediaStore.MediaColumns.DATA, MediaStore.MediaColumns.DISPLAY_NAME, MediaStore.MediaColumns.DATE_MODIFIED, "bucket_id", "bucket_display_name", MediaStore.Video.VideoColumns.DURATION}
                : new String[]{MediaStore.MediaColumns._ID, MediaStore.MediaColumns.DATA, MediaStore.MediaColumns.DISPLAY_NAME, MediaStore.MediaColumns.DATE_MODIFIED, "bucket_id", "bucket_display_name"};
        String selection = param.mBucketId != null ? "bucket_id = ?" : null;
        String[] args = param.mBucketId != null ? new String[]{param.mBucketId} : null;
        try (Cursor c = resolver.query(collection, columns, selection, args, null)) {
            while (c != null && c.moveToNext()) {
                String path = c.getString(1);
                if (param.onlyExisting && (path == null || !new File(path).exists())) {
                    continue;
                }
                Uri uri = ContentUris.withAppendedId(collection, c.getLong(0));
                Item item = video ? new VideoItem(uri, path, c.getString(2), c.getLong(3), c.getLong(6)) : new Item(uri, path, c.getString(2), c.getLong(3));
                items.add(item);
                if (c.getString(4) != null) {
                    buckets.put(c.getString(4), c.getString(5));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private static class Item implements IImage {
        private final Uri uri;
        private final String path;
        private final String name;
        final long date;

        Item(Uri uri, String path, String name, long date) {
            this.uri = uri;
            this.path = path;
            this.name = name;
            this.date = date;
        }

        @Override
        public String getDataPath() {
            return path;
        }

        @Override
        public String getDisplayName() {
            return name;
        }

        @Override
        public boolean isValid() {
            return path != null && new File(path).length() > 0;
        }

        @Override
        public boolean equals(Object o) {
            return o instanceof Item && uri.equals(((Item) o).uri);
        }

        @Override
        public int hashCode() {
            return uri.hashCode();
        }
    }

    private static class VideoItem extends Item implements IVideo {
        private final long duration;

        VideoItem(Uri uri, String path, String name, long date, long duration) {
            super(uri, path, name, date);
            this.duration = duration;
        }

        @Override
        public long getDuration() {
            return duration;
        }
    }
}
