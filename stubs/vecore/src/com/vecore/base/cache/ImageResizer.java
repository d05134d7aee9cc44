// Stand-in for the VECore video SDK (com.vecore, closed, not served): loads images from files into image
// views off the main thread, scaled down to the size it was made with, through an optional memory
// cache. Subclasses say how a key becomes a bitmap.
package com.vecore.base.cache;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;

import java.util.Collections;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class ImageResizer {
    private static final ExecutorService POOL = Executors.newFixedThreadPool(3);
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    protected final Context context;
    protected final int imageWidth;
    protected final int imageHeight;
    private final Map<ImageView, String> wanted = Collections.synchronizedMap(new WeakHashMap<>());
    private ImageCache cache;
    private int loadingImage;
    private final Object pauseLock = new Object();
    private boolean paused;

    public ImageResizer(Context context, int imageWidth, int imageHeight) {
        this.context = context.getApplicationContext();
        this.imageWidth = imageWidth;
        this.imageHeight = imageHeight;
    }

    public void setLoadingImage(int resId) {
        loadingImage = resId;
    }

    public void addImageCache(Context context, ImageCache.ImageCacheParams params) {
        cache = new ImageCache(params);
    }

    public void setPauseWork(boolean pause) {
        synchronized (pauseLock) {
            paused = pause;
            if (!pause) {
                pauseLock.notifyAll();
            }
        }
    }

    public void cleanUpCache() {
        if (cache != null) {
            cache.clear();
        }
    }

    public void loadImage(String path, ImageView imageView) {
        load(path, path, imageView, null);
    }

    /** Loads the bitmap for data into the view; onLoaded (may be null) runs once it is shown. */
    protected void load(String key, Object data, ImageView imageView, Runnable onLoaded) {
        if (key == null) {
            return;
        }
        Bitmap cached = cache != null ? cache.get(key) : null;
        wanted.put(imageView, key);
        if (cached != null) {
            imageView.setImageBitmap(cached);
            if (onLoaded != null) {
                onLoaded.run();
            }
            return;
        }
        if (loadingImage != 0) {
            imageView.setImageResource(loadingImage);
        }
        POOL.execute(() -> {
            synchronized (pauseLock) {
                while (paused) {
                    try {
                        pauseLock.wait();
                    } catch (InterruptedException e) {
                        return;
                    }
                }
            }
            Bitmap bitmap = null;
            try {
                bitmap = processBitmap(data);
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (bitmap == null) {
                return;
            }
            if (cache != null) {
                cache.put(key, bitmap);
            }
            Bitmap shown = bitmap;
            MAIN.post(() -> {
                if (key.equals(wanted.get(imageView))) {
                    imageView.setImageBitmap(shown);
                    if (onLoaded != null) {
                        onLoaded.run();
                    }
                }
            });
        });
    }

    protected Bitmap processBitmap(Object data) throws Exception {
        return decodeSampled(String.valueOf(data));
    }

    protected Bitmap decodeSampled(String path) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        options.inSampleSize = sampleSize(options.outWidth, options.outHeight);
        options.inJustDecodeBounds = false;
        return BitmapFactory.decodeFile(path, options);
    }

    protected int sampleSize(int width, int height) {
        int sample = 1;
        while (imageWidth > 0 && imageHeight > 0 && width / (sample * 2) >= imageWidth && height / (sample * 2) >= imageHeight) {
            sample *= 2;
        }
        return sample;
    }
}
