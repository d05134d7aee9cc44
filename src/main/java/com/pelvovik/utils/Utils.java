package com.pelvovik.utils;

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

    public static boolean isImage(MediaObject mediaObject) {
        return mediaObject != null && mediaObject.getMediaType() == MediaType.MEDIA_IMAGE_TYPE;
    }
}
