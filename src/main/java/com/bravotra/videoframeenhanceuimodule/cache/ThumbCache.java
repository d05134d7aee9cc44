/*
 * A process-wide singleton whose public methods all lock on it. put stores a bitmap in memory and,
 * when asked and a folder is set, as key.png on disk; get looks in memory first and, on a miss,
 * decodes key.png and puts it back in memory. ThumbInfo entries sit in a separate map that the
 * memory cache does not evict.
 */
package com.bravotra.videoframeenhanceuimodule.cache;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.LruCache;

import com.bravotra.videoframeenhanceuimodule.model.ThumbInfo;
import com.bravotra.videoframeenhanceuimodule.util.ImageFileSaver;
import com.bravotra.videoframeenhanceuimodule.util.TimelineOptions;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

/**
 * Timeline thumbnails by key: a memory cache sized by the options, and their disk folder when the
 * options give one. Each key also has a ThumbInfo telling whether its capture is under way.
 */
public class ThumbCache {
    private static final ThumbCache INSTANCE = new ThumbCache();

    private final Map<String, ThumbInfo> infos = new HashMap<>();
    /**
     * Sized from the default options when the class loads; setOptions replaces it, dropping every
     * bitmap cached so far.
     */
    private LruCache<String, Bitmap> memory = createMemory(TimelineOptions.createDefault().memoryBytes);
    private File diskDir;

    public static ThumbCache getInstance() {
        return INSTANCE;
    }

    private static LruCache<String, Bitmap> createMemory(int bytes) {
        // The budget counts bytes: sizeOf returns each bitmap's byte count, so the least recently
        // used bitmaps are evicted once the total passes the given bytes.
        return new LruCache<String, Bitmap>(bytes) {
            @Override
            protected int sizeOf(String key, Bitmap value) {
                return value.getByteCount();
            }
        };
    }

    public synchronized void setOptions(TimelineOptions options) {
        memory = createMemory(options.memoryBytes);
        diskDir = options.diskDir;
    }

    public synchronized void put(String key, Bitmap bitmap, boolean toDisk) {
        memory.put(key, bitmap);
        // put always replaces the key's ThumbInfo with a new one whose loading flag is false.
        ThumbInfo info = new ThumbInfo(bitmap);
        infos.put(key, info);
        if (toDisk && diskDir != null) {
            // PNG keeps the bitmap lossless; the write runs on the calling thread while this
            // object's lock is held.
            ImageFileSaver.saveBitmap(bitmap, new File(diskDir, key + ".png").getPath(), true);
        }
    }

    public synchronized Bitmap get(String key) {
        Bitmap bitmap = memory.get(key);
        // A decoded file goes back into memory so the next get skips the disk; a file that fails
        // to decode yields null.
        if (bitmap == null && diskDir != null) {
            File file = new File(diskDir, key + ".png");
            if (file.exists()) {
                bitmap = BitmapFactory.decodeFile(file.getPath());
                if (bitmap != null) {
                    memory.put(key, bitmap);
                }
            }
        }
        return bitmap;
    }

    public synchronized ThumbInfo getInfo(String key) {
        return infos.get(key);
    }

    public synchronized void putInfo(String key, ThumbInfo info) {
        infos.put(key, info);
    }

    /**
     * Empties memory and infos only; key.png files stay on disk and get can still reload them.
     */
    public synchronized void clear() {
        memory.evictAll();
        infos.clear();
    }
}
