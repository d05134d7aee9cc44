/*
 * One shared LruCache of bitmaps keyed by string. sizeOf counts each bitmap's byte count against
 * the budget, so the least recently used entries are evicted once the total passes maxMemory/8.
 */
package com.pelvovik.utils.cache;

import android.graphics.Bitmap;
import android.util.LruCache;

/** The editor's thumbnails in memory, by key, up to an eighth of the heap. */
public class ThumbNailCache {
    private static final ThumbNailCache instance = new ThumbNailCache();
    /**
     * E.g. a 256 MB heap limit gives a 32 MB budget; one 120x120 ARGB_8888 bitmap counts 57,600
     * bytes.
     */
    private final LruCache<String, Bitmap> cache = new LruCache<String, Bitmap>((int) (Runtime.getRuntime().maxMemory() / 8)) {
        @Override
        protected int sizeOf(String key, Bitmap value) {
            return value.getByteCount();
        }
    };

    public static ThumbNailCache getInstance() {
        return instance;
    }

    public void addCache(String key, Bitmap bitmap) {
        cache.put(key, bitmap);
    }

    public Bitmap getCache(String key) {
        return cache.get(key);
    }
}
