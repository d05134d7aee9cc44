// Stand-in for the VECore video SDK (com.vecore, closed, not served): downloads one URL to a file over
// HTTP, handed on to OkHttp. An empty save path downloads into the cache folder. Progress goes from
// the first to the last value of setConfig, at most once per its interval. A listener without
// onFailed hears Canceled on failure.
package com.vecore.base.downfile.utils;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.text.TextUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class DownLoadUtils {
    private static final OkHttpClient CLIENT = new OkHttpClient();
    private static final Set<DownLoadUtils> RUNNING = new CopyOnWriteArraySet<>();
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private final Context context;
    private final long id;
    private final String url;
    private final String savePath;
    private int progressStart = 0;
    private int intervalMs = 0;
    private int progressEnd = 100;
    private boolean post;
    private volatile boolean canceled;
    private volatile Call call;

    public DownLoadUtils(Context context, long id, String url, String savePath) {
        this.context = context.getApplicationContext();
        this.id = id;
        this.url = url;
        this.savePath = savePath;
    }

    public void setConfig(int progressStart, int intervalMs, int progressEnd) {
        this.progressStart = progressStart;
        this.intervalMs = intervalMs;
        this.progressEnd = progressEnd;
    }

    /** true: POST, false: GET (the default). */
    public void setMethod(boolean post) {
        this.post = post;
    }

    public void DownFile(IDownFileListener listener) {
        RUNNING.add(this);
        new Thread(() -> run(listener), "DownLoadUtils-" + id).start();
    }

    public void setCancel() {
        canceled = true;
        Call c = call;
        if (c != null) {
            c.cancel();
        }
    }

    public static void forceCancelAll() {
        for (DownLoadUtils task : RUNNING) {
            task.setCancel();
        }
    }

    private void run(IDownFileListener listener) {
        File target = TextUtils.isEmpty(savePath) ? new File(context.getCacheDir(), "download_" + id + "_" + System.nanoTime()) : new File(savePath);
        File part = new File(target.getPath() + ".part");
        int error = -1;
        try {
            Request.Builder request = new Request.Builder().url(url);
            if (post) {
                request.post(RequestBody.create(new byte[0], null));
            }
            call = CLIENT.newCall(request.build());
            try (Response response = call.execute()) {
                ResponseBody body = response.body();
                if (!response.isSuccessful() || body == null) {
                    error = response.code();
                    throw new java.io.IOException("HTTP " + response.code());
                }
                if (target.getParentFile() != null) {
                    target.getParentFile().mkdirs();
                }
                long total = body.contentLength();
                long done = 0;
                long lastReport = 0;
                try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(part)) {
                    byte[] buffer = new byte[16384];
                    int n;
                    while ((n = in.read(buffer)) != -1) {
                        if (canceled) {
                            throw new java.io.IOException("canceled");
                        }
                        out.write(buffer, 0, n);
                        done += n;
                        long now = SystemClock.uptimeMillis();
                        if (total > 0 && now - lastReport >= intervalMs) {
                            lastReport = now;
                            int progress = progressStart + (int) ((progressEnd - progressStart) * done / total);
                            MAIN.post(() -> listener.onProgress(id, progress));
                        }
                    }
                }
            }
            if (target.exists()) {
                target.delete();
            }
            if (!part.renameTo(target)) {
                throw new java.io.IOException("can't write " + target);
            }
            RUNNING.remove(this);
            String path = target.getAbsolutePath();
            MAIN.post(() -> {
                listener.onProgress(id, progressEnd);
                listener.Finished(id, path);
            });
        } catch (Exception e) {
            part.delete();
            RUNNING.remove(this);
            int code = error;
            MAIN.post(() -> {
                if (!canceled && listener instanceof IDownListener) {
                    ((IDownListener) listener).onFailed(id, code);
                } else {
                    listener.Canceled(id);
                }
            });
        }
    }
}
