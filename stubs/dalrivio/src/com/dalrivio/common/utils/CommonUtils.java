// Stand-in for the closed video-editing SDK (dalrivio common utils): only the members the app calls.
package com.dalrivio.common.utils;

import android.content.res.Resources;

import java.util.UUID;

public class CommonUtils {
    public static String getRandomId() {
        return UUID.randomUUID().toString();
    }

    public static int dip2px(float dp) {
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }
}
