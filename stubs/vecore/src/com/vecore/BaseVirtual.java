// Stand-in for the VECore video SDK (com.vecore, closed, not served): what the video, audio and picture
// editors share: result codes, sizes, snapshots and the export. The stand-in renders nothing: an
// export writes its output file (a path or a content:// uri) from its first source, on a worker
// thread, and reports to the listener on the main thread.
package com.vecore;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import com.vecore.listener.ExportListener;
import com.vecore.utils.internal.MediaProbe;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.concurrent.atomic.AtomicBoolean;

public abstract class BaseVirtual {
    /**
     * Subclasses supply firstSource. getSnapshot decodes an image, or grabs a video frame, and
     * stretches it over the given bitmap. exportFirstSource copies the source's bytes on a thread
     * named VECore-export and posts start, progress and end to the listener through a main-looper
     * handler.
     */
    public static final int RESULT_SUCCESS = 0;
    /** The export had nothing to export. */
    public static final int RESULT_NO_SOURCE = -1;
    /** The output could not be written. */
    public static final int RESULT_IO_ERROR = -2;
    /** The listener cancelled the export. */
    public static final int RESULT_CANCELED = -3;

    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    public static class Size {
        public int width;
        public int height;

        public Size(int width, int height) {
            this.width = width;
            this.height = height;
        }

        public void set(int width, int height) {
            this.width = width;
            this.height = height;
        }

        public int getWidth() {
            return width;
        }

        public int getHeight() {
            return height;
        }

        @Override
        public String toString() {
            return width + "*" + height;
        }
    }

    public static class SizeF {
        private float width;
        private float height;

        public SizeF(float width, float height) {
            this.width = width;
            this.height = height;
        }

        public float getWidth() {
            return width;
        }

        public float getHeight() {
            return height;
        }
    }

    /** The file the export copies and snapshots come from; null when there is none. */
    protected abstract String firstSource();

    /**
     * Draws the frame at timeSec of the first source into bitmap, scaled to fill it. Returns false
     * when there is no frame to draw.
     */
    public boolean getSnapshot(Context context, float timeSec, Bitmap bitmap, boolean keyFrame) {
        String source = firstSource();
        if (source == null || bitmap == null) {
            return false;
        }
        MediaProbe probe = MediaProbe.probe(context, source);
        if (probe == null) {
            return false;
        }
        Bitmap frame = null;
        if (probe.image) {
            try (InputStream in = open(context, source)) {
                frame = BitmapFactory.decodeStream(in);
            } catch (Exception e) {
                return false;
            }
        } else {
            MediaMetadataRetriever retriever = new MediaMetadataRetriever();
            try {
                if (source.startsWith("content://")) {
                    retriever.setDataSource(context, Uri.parse(source));
                } else {
                    retriever.setDataSource(source);
                }
                frame = retriever.getFrameAtTime((long) (timeSec * 1000000),
                        keyFrame ? MediaMetadataRetriever.OPTION_CLOSEST_SYNC : MediaMetadataRetriever.OPTION_CLOSEST);
            } catch (Exception e) {
                return false;
            } finally {
                try {
                    retriever.release();
                } catch (Exception ignored) {
                }
            }
        }
        if (frame == null) {
            return false;
        }
        new Canvas(bitmap).drawBitmap(frame, null, new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight()), null);
        return true;
    }

    protected void exportFirstSource(Context context, String outputPath, ExportListener listener) {
        Context app = context.getApplicationContext();
        String source = firstSource();
        AtomicBoolean canceled = new AtomicBoolean();
        MAIN.post(listener::onExportStart);
        new Thread(() -> {
            int result = RESULT_SUCCESS;
            String info = outputPath;
            if (source == null) {
                result = RESULT_NO_SOURCE;
                info = "nothing to export";
            } else {
                try (InputStream in = open(app, source); OutputStream out = create(app, outputPath)) {
                    long total = source.startsWith("content://") ? 0 : new File(source).length();
                    long done = 0;
                    int lastPercent = -1;
                    byte[] buffer = new byte[65536];
                    int n;
                    while ((n = in.read(buffer)) != -1) {
                        if (canceled.get()) {
                            result = RESULT_CANCELED;
                            info = "canceled";
                            break;
                        }
                        out.write(buffer, 0, n);
                        done += n;
                        int percent = total > 0 ? (int) (done * 100 / total) : 0;
                        if (percent != lastPercent) {
                            lastPercent = percent;
                            // The flag is set only when the main thread runs this callback, and it
                            // is checked before each write, so cancelling stops the copy at a
                            // later read.
                            MAIN.post(() -> {
                                if (!listener.onExporting(percent, 100)) {
                                    canceled.set(true);
                                }
                            });
                        }
                    }
                } catch (Exception e) {
                    result = RESULT_IO_ERROR;
                    info = String.valueOf(e.getMessage());
                }
                if (result == RESULT_CANCELED && !outputPath.startsWith("content://")) {
                    new File(outputPath).delete();
                }
            }
            int end = result;
            String text = info;
            MAIN.post(() -> listener.onExportEnd(end, 0, text));
        }, "VECore-export").start();
    }

    static InputStream open(Context context, String path) throws Exception {
        if (path.startsWith("content://") || path.startsWith("file://")) {
            return context.getContentResolver().openInputStream(Uri.parse(path));
        }
        return new FileInputStream(path);
    }

    private static OutputStream create(Context context, String path) throws Exception {
        if (path.startsWith("content://")) {
            return context.getContentResolver().openOutputStream(Uri.parse(path));
        }
        File file = new File(path);
        if (file.getParentFile() != null) {
            file.getParentFile().mkdirs();
        }
        return new FileOutputStream(file);
    }
}
