/*
 * Holds timeline thumbnails in one shared instance. putBitmap stores a bitmap in an in-memory LRU,
 * records a ThumbInfo for it and can also write a PNG under the thumb subfolder of the directory
 * given to init. getBitmap falls back to that PNG when the LRU has evicted the bitmap, and puts it
 * back into memory. Every method is synchronized on the instance, so threads that capture
 * thumbnails and the UI can share it.
 */
package com.bravotra.watermark.cache;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.LruCache;

import com.bravotra.watermark.model.ThumbInfo;
import com.bravotra.watermark.util.BitmapSaver;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

/**
 * Timeline thumbnails by key: an eighth of the heap in memory, and PNG files in the folder given
 * to init. Each key also has a ThumbInfo telling whether its capture is under way.
 */
public class ThumbCache {
    private static final ThumbCache INSTANCE = new ThumbCache();

    private final Map<String, ThumbInfo> infos = new HashMap<>();
    /**
     * The limit is an eighth of the heap in bytes, and sizeOf charges each bitmap its byte count;
     * a 256 MB heap allows 32 MB of thumbnails.
     */
    private final LruCache<String, Bitmap> memory = new LruCache<String, Bitmap>((int) (Runtime.getRuntime().maxMemory() / 8)) {
        @Override
        protected int sizeOf(String key, Bitmap value) {
            return value.getByteCount();
        }
    };
    private File diskDir;

    public static ThumbCache getInstance() {
        return INSTANCE;
    }

    public synchronized void init(String dir) {
        // A null directory turns the disk tier off, and puts and gets then use memory only.
        diskDir = dir == null ? null : new File(dir, "thumb");
    }

    public synchronized void putBitmap(String key, Bitmap bitmap, boolean toDisk) {
        memory.put(key, bitmap);
        infos.put(key, new ThumbInfo(bitmap));
        if (toDisk && diskDir != null) {
            BitmapSaver.save(bitmap, new File(diskDir, key + ".png").getPath(), true);
        }
    }

    public synchronized Bitmap getBitmap(String key) {
        Bitmap bitmap = memory.get(key);
        if (bitmap == null && diskDir != null) {
            File file = new File(diskDir, key + ".png");
            // A file that fails to decode leaves bitmap null, so the caller gets null and nothing
            // is cached.
            if (file.exists() && (bitmap = BitmapFactory.decodeFile(file.getPath())) != null) {
                memory.put(key, bitmap);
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

    public synchronized void release() {
        // Memory and the info map are emptied, but PNG files stay on disk, so getBitmap can still
        // reload them afterwards.
        memory.evictAll();
        infos.clear();
    }
}
