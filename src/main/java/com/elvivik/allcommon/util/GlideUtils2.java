package com.elvivik.allcommon.util;

import android.widget.ImageView;

import com.elvivik.allcommon.R;
import com.bumptech.glide.load.resource.bitmap.o0OOO0o;

/**
 * Loads drawable resources into an ImageView through the request manager passed in.
 */
public class GlideUtils2 {

    static {
        com.bumptech.glide.request.OooOO0O options = new com.bumptech.glide.request.OooOO0O()
                .OooooOO(130, 130)
                .OooOOO0(R.drawable.loading)
                .OooooOo(R.drawable.loading);
    }

    /**
     * 加载图片资源
     *
     * @param img
     *            需要加载的ImageView
     * @param resourceId
     *            图片id
     */
    public static void loadImage(com.bumptech.glide.OooOOO0 requestManager, ImageView img, int resourceId) {
        // A radius of 1 still takes the rounded-corner branch.
        loadRoundedImage(requestManager,img, resourceId, 1);
    }

    /**
     * 加载带圆角的图片资源
     *
     * @param img
     *            需要加载的ImageView
     * @param resourceId
     *            图片id
     * @param roundingRadius
     *            加载为圆角
     */
    public static void loadRoundedImage(com.bumptech.glide.OooOOO0 requestManager, ImageView img, int resourceId, int roundingRadius) {
        com.bumptech.glide.request.OooOO0O options;
        // A zero or negative radius loads without the corner transform. Both branches pass the
        // same 130, 130 pair.
        if (roundingRadius > 0) {
            options = com.bumptech.glide.request.OooOO0O.o0ooOoO(new o0OOO0o(roundingRadius))
                    .OooooOO(130, 130);
        } else {
            options = new com.bumptech.glide.request.OooOO0O().OooooOO(130, 130);
        }
        requestManager.OooOo00(resourceId).OooO00o(options).o00000O0(img);
    }
}
