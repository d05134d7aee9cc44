// Stand-in for org.vosk.android.StorageService of vosk-android (not served here): copies a model
// folder from the APK assets into external files storage and opens it with the served
// org.vosk.Model.
package org.vosk.android;

import android.content.Context;
import android.content.res.AssetManager;
import android.os.Handler;
import android.os.Looper;

import org.vosk.Model;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.concurrent.Executors;

public class StorageService {

    public interface Callback<R> {
        void onComplete(R result);
    }

    public static void unpack(Context context, String sourcePath, String targetPath,
                              Callback<Model> completeCallback, Callback<IOException> errorCallback) {
        Handler handler = new Handler(Looper.getMainLooper());
        Executors.newSingleThreadExecutor().execute(() -> {
            try {
                File root = context.getExternalFilesDir(null);
                if (root == null) throw new IOException("cannot get external files dir");
                // Unlike vosk-android, this copies the assets on every call and opens the model at
                // target itself; vosk-android skips the copy when the unpacked uuid file matches
                // the asset's, and opens target/sourcePath.
                File target = new File(root, targetPath);
                copyAssets(context.getAssets(), sourcePath, target);
                Model model = new Model(target.getAbsolutePath());
                handler.post(() -> completeCallback.onComplete(model));
            } catch (IOException | RuntimeException | Error e) {
                IOException io = e instanceof IOException ? (IOException) e : new IOException(e);
                handler.post(() -> errorCallback.onComplete(io));
            }
        });
    }

    private static void copyAssets(AssetManager assets, String path, File target) throws IOException {
        String[] children = assets.list(path);
        if (children == null || children.length == 0) {
            try (InputStream in = assets.open(path)) {
                target.getParentFile().mkdirs();
                try (OutputStream out = new FileOutputStream(target)) {
                    byte[] buf = new byte[8192];
                    int n;
                    while ((n = in.read(buf)) > 0) out.write(buf, 0, n);
                }
            }
            return;
        }
        target.mkdirs();
        for (String child : children) {
            copyAssets(assets, path + "/" + child, new File(target, child));
        }
    }
}
