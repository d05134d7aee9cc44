package com.bravotra.watermark.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.VibrationEffect;
import android.os.Vibrator;
import android.view.View;

import com.vecore.VirtualVideo;
import com.vecore.base.gallery.IImage;
import com.vecore.base.gallery.IVideo;
import com.vecore.models.MediaObject;
import com.vecore.models.MediaType;
import com.vecore.models.Scene;

import java.util.Locale;

/**
 * Media helpers of the watermark editor: time units, which media it takes, thumbnails.
 */
public class MediaHelper {
    private static final String[] VIDEO_TYPES = {".mp4", ".3gp", ".m4v", ".mov", ".mkv", ".webm", ".ts"};

    /** Truncates toward zero, e.g. 1.2345 s gives 1234 ms. */
    public static int secondsToMillis(float seconds) {
        return (int) (seconds * 1000);
    }

    /** e.g. 1500 ms gives 1.5f. */
    public static float millisToSeconds(int millis) {
        return millis / 1000.0f;
    }

    /** A video of the media store in a container the editor reads. */
    public static boolean isSupportedVideo(IImage image) {
        if (!(image instanceof IVideo) || image.getDataPath() == null) {
            return false;
        }
        String path = image.getDataPath().toLowerCase(Locale.US);
        for (String type : VIDEO_TYPES) {
            if (path.endsWith(type)) {
                return true;
            }
        }
        return false;
    }

    /** A still picture: an image whose mime is not a GIF. */
    public static boolean isNonGifImage(MediaObject mediaObject) {
        return mediaObject.getMediaType() == MediaType.MEDIA_IMAGE_TYPE
                && (mediaObject.getMime() == null || !mediaObject.getMime().contains("gif"));
    }

    /**
     * Writes a PNG of the media's first frame, its longer side at most maxSize, into the temp
     * folder and returns its path; null when nothing could be drawn.
     */
    public static String createThumbnail(Context context, MediaObject mediaObject, int maxSize) {
        int width = mediaObject.getWidth(), height = mediaObject.getHeight();
        if (width <= 0 || height <= 0 || maxSize <= 0) {
            return null;
        }
        float scale = Math.min(1f, maxSize / (float) Math.max(width, height));
        int w = Math.max(1, (int) (width * scale)), h = Math.max(1, (int) (height * scale));
        Bitmap bitmap;
        if (mediaObject.getMediaType() == MediaType.MEDIA_IMAGE_TYPE) {
            Bitmap source = BitmapFactory.decodeFile(mediaObject.getMediaPath());
            if (source == null) {
                return null;
            }
            bitmap = Bitmap.createScaledBitmap(source, w, h, true);
        } else {
            bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
            VirtualVideo video = new VirtualVideo();
            Scene scene = VirtualVideo.createScene();
            scene.addMedia(mediaObject.copy());
            video.addScene(scene);
            boolean drawn = video.getSnapshot(context, 0, bitmap, true);
            video.release();
            if (!drawn) {
                return null;
            }
        }
        String path = TempFileNames.generateName("thumb_" + System.currentTimeMillis(), "png");
        return BitmapSaver.save(bitmap, path, true) ? path : null;
    }

    public static View findView(View root, int id) {
        return root.findViewById(id);
    }

    public static void vibrate(Context context) {
        if (context != null) {
            try {
                Vibrator vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    vibrator.vibrate(VibrationEffect.createOneShot(50, VibrationEffect.DEFAULT_AMPLITUDE));
                } else {
                    vibrator.vibrate(50);
                }
            } catch (Exception e) {
                // no vibrator or no permission: nothing to do
            }
        }
    }
}
