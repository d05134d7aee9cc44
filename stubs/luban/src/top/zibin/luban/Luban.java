// Stand-in for Luban (top.zibin:Luban, image compression; not served): a picture larger than ignoreBy
// KB is decoded at a power-of-two sample size that brings its longer side to at most 1920 px and written
// as a JPEG (quality 60) into the target folder; smaller ones are handed back as they are. Runs on its
// own thread; onSuccess/onError arrive on the main thread.
package top.zibin.luban;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public class Luban {
    static final int MAX_SIDE = 1920;

    public static Builder with(Context context) {
        return new Builder(context);
    }

    public static class Builder {
        private final Context context;
        private File file;
        private int ignoreBy = 100;
        private String targetDir;
        private OnCompressListener listener;

        Builder(Context context) {
            this.context = context;
        }

        public Builder load(File file) {
            this.file = file;
            return this;
        }

        public Builder ignoreBy(int kb) {
            this.ignoreBy = kb;
            return this;
        }

        public Builder setTargetDir(String dir) {
            this.targetDir = dir;
            return this;
        }

        public Builder setCompressListener(OnCompressListener listener) {
            this.listener = listener;
            return this;
        }

        public void launch() {
            if (listener != null) listener.onStart();
            Handler main = new Handler(Looper.getMainLooper());
            new Thread(() -> {
                try {
                    File out = compress();
                    if (listener != null) main.post(() -> listener.onSuccess(out));
                } catch (IOException | RuntimeException e) {
                    if (listener != null) main.post(() -> listener.onError(e));
                }
            }, "luban").start();
        }

        File compress() throws IOException {
            if (file.length() <= ignoreBy * 1024L) return file;
            BitmapFactory.Options bounds = new BitmapFactory.Options();
            bounds.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(file.getAbsolutePath(), bounds);
            if (bounds.outWidth <= 0 || bounds.outHeight <= 0) throw new IOException("not a picture: " + file);
            int sample = 1;
            while (Math.max(bounds.outWidth, bounds.outHeight) / sample > MAX_SIDE) sample *= 2;
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inSampleSize = sample;
            // The picture is not turned by its EXIF orientation here, unlike Luban, which rotates
            // a JPEG to its recorded orientation after decoding.
            Bitmap bitmap = BitmapFactory.decodeFile(file.getAbsolutePath(), options);
            if (bitmap == null) throw new IOException("not a picture: " + file);
            // Without a target folder the file lands straight in the cache folder here, while
            // Luban puts it in a luban_disk_cache folder inside it.
            File dir = new File(targetDir != null ? targetDir : context.getCacheDir().getAbsolutePath());
            dir.mkdirs();
            File out = new File(dir, System.currentTimeMillis() + "_luban.jpg");
            try (OutputStream os = new FileOutputStream(out)) {
                bitmap.compress(Bitmap.CompressFormat.JPEG, 60, os);
            } finally {
                bitmap.recycle();
            }
            return out;
        }
    }
}
