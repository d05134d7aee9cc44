package com.solnero.imageeffectuisdk.ui.util.preload;

import android.content.Context;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.math.BigInteger;
import java.security.MessageDigest;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Preloads the template videos of the pages around the one playing into the cache
 * (cacheDir/preload), so a page swiped to plays from the file. Pages are added by the pager's
 * adapter (load/cancel); while the user drags, the preloads ahead are paused, and resumed when the
 * pager settles.
 */
public class PreloadManager {
    /** Pages further than this from the one playing are not preloaded. */
    private static final int PRELOAD_RANGE = 2;

    private static PreloadManager instance;

    private final File cacheDir;
    private final OkHttpClient client = new OkHttpClient();
    private final ExecutorService executor = Executors.newSingleThreadExecutor();
    /** url → page position, in the order the pages were added. */
    private final Map<String, Integer> positions = new LinkedHashMap<>();
    private final Map<String, Future<?>> running = new LinkedHashMap<>();
    private boolean paused;

    private PreloadManager(Context context) {
        cacheDir = new File(context.getApplicationContext().getCacheDir(), "preload");
    }

    public static synchronized PreloadManager getInstance(Context context) {
        if (instance == null) instance = new PreloadManager(context);
        return instance;
    }

    /** The cached file of the url when its preload has finished, else the url itself. */
    public String getPlayUrl(String url) {
        File file = cacheFile(url);
        return file != null && file.exists() ? file.getAbsolutePath() : url;
    }

    /** The page at position shows url: its video is fetched unless the pager is being dragged. */
    public synchronized void load(String url, int position) {
        if (url == null || url.isEmpty()) return;
        positions.put(url, position);
        if (!paused) start(url);
    }

    /** The page of url is gone: its preload stops. */
    public synchronized void cancel(String url) {
        positions.remove(url);
        stop(url);
    }

    /** Dragging from position: the preloads of the pages ahead (above when scrolling up) wait. */
    public synchronized void pausePreload(int position, boolean reverse) {
        paused = true;
        for (Map.Entry<String, Integer> entry : positions.entrySet()) {
            if (ahead(entry.getValue(), position, reverse)) stop(entry.getKey());
        }
    }

    /** The pager settled on position: the pages ahead of it within range are fetched again. */
    public synchronized void resumePreload(int position, boolean reverse) {
        paused = false;
        for (Map.Entry<String, Integer> entry : positions.entrySet()) {
            int page = entry.getValue();
            if (ahead(page, position, reverse) && Math.abs(page - position) <= PRELOAD_RANGE) start(entry.getKey());
        }
    }

    public synchronized void cancelAllPreload() {
        for (String url : positions.keySet()) stop(url);
    }

    private static boolean ahead(int page, int position, boolean reverse) {
        return reverse ? page < position : page > position;
    }

    private void start(String url) {
        File file = cacheFile(url);
        Future<?> task = running.get(url);
        if (file == null || file.exists() || (task != null && !task.isDone())) return;
        running.put(url, executor.submit(() -> fetch(url, file)));
    }

    private void stop(String url) {
        Future<?> task = running.remove(url);
        if (task != null) task.cancel(true);
    }

    /** Writes the video to a part file first, so only a whole video is ever played from the cache. */
    private void fetch(String url, File file) {
        File part = new File(file.getPath() + ".part");
        try (Response response = client.newCall(new Request.Builder().url(url).build()).execute()) {
            if (!response.isSuccessful() || response.body() == null) return;
            cacheDir.mkdirs();
            try (InputStream in = response.body().byteStream(); FileOutputStream out = new FileOutputStream(part)) {
                byte[] buffer = new byte[8192];
                int n;
                while ((n = in.read(buffer)) != -1) {
                    if (Thread.currentThread().isInterrupted()) return;
                    out.write(buffer, 0, n);
                }
            }
            part.renameTo(file);
        } catch (Exception e) {
            part.delete();
        }
    }

    private File cacheFile(String url) {
        if (url == null || !url.startsWith("http")) return null;
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(url.getBytes("UTF-8"));
            return new File(cacheDir, String.format("%032x", new BigInteger(1, digest)));
        } catch (Exception e) {
            return null;
        }
    }
}
