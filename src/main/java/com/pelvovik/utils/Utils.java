package com.pelvovik.utils;

import android.content.Context;
import android.graphics.RectF;
import android.view.View;
import android.widget.Toast;

import com.vecore.models.MediaObject;
import com.vecore.models.MediaType;

public class Utils {
    /** Seconds to milliseconds. */
    public static int s2ms(float s) {
        return (int) (s * 1000);
    }

    /** Milliseconds to seconds. */
    public static float ms2s(int ms) {
        return ms / 1000f;
    }

    /**
     * The scene's blurred background follows its media: the same clip, filling the frame
     * (width x height px); blur -1: no blurred background.
     */
    public static void backgroundBlur(MediaObject media, MediaObject background, float blur, int width, int height) {
        if (blur == -1f || background == null) return;
        background.setClipRectF(media.getClipRectF());
        background.setShowRectF(new RectF(0, 0, 1, 1));
        background.refresh();
    }

    public static boolean isImage(MediaObject mediaObject) {
        return mediaObject != null && mediaObject.getMediaType() == MediaType.MEDIA_IMAGE_TYPE;
    }

    /** The view of parent with that id. */
    @SuppressWarnings("unchecked")
    public static <T extends View> T $(View parent, int id) {
        return (T) parent.findViewById(id);
    }

    /** A short toast of the string. */
    public static void autoToastNormal(Context context, int resId) {
        Toast.makeText(context, resId, Toast.LENGTH_SHORT).show();
    }

    /** The gap between list items: the distance as given. */
    public static int increaseDistance(int distance) {
        return distance;
    }
}
