// Stand-in for the VECore video SDK (com.vecore, closed, not served): the in-memory cache of loaded
// thumbnails, sized as a share of the app's memory.
package com.vecore.base.cache;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.LruCache;

public class ImageCache {
    public static class ImageCacheParams {
        final String diskCacheDir;
        float memCacheSizePercent = 0.1f;
        public Bitmap.CompressFormat compressFormat = Bitmap.CompressFormat.JPEG;

        public ImageCacheParams(Context context, String diskCacheDir) {
            this.diskCacheDir = diskCacheDir;
        }

        public void setMemCacheSizePercent(float percent) {
            memCacheSizePercent = Math.max(0.01f, Math.min(0.8f, percent));
        }
    }

    private final LruCache<String, Bitmap> memory;

    ImageCache(ImageCacheParams params) {
        int kb = (int) (Runtime.getRuntime().maxMemory() / 1024 * params.memCacheSizePercent);
        memory = new LruCache<String, Bitmap>(Math.max(1, kb)) {
            @Override
            protected int sizeOf(String key, Bitmap value) {
                return Math.max(1, value.getByteCount() / 1024);
            }
        };
    }

    Bitmap get(String key) {
        return memory.get(key);
    }

    void put(String key, Bitmap bitmap) {
        memory.put(key, bitmap);
    }

    void clear() {
        memory.evictAll();
    }
}
