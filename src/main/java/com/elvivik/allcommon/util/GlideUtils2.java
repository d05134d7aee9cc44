/*
 * Loads a drawable resource into an ImageView through the caller's Glide RequestManager, scaled to
 * 130 by 130 pixels and optionally with rounded corners.
 */
package com.elvivik.allcommon.util;

import android.widget.ImageView;

import com.elvivik.allcommon.R;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;

public class GlideUtils2 {

    static {
        RequestOptions options = new RequestOptions()
                .override(130, 130)
                .error(R.drawable.loading)
                .placeholder(R.drawable.loading);
    }

    /**
     * 加载图片资源
     *
     * @param img
     *            需要加载的ImageView
     * @param resourceId
     *            图片id
     */
    public static void loadImage(RequestManager requestManager, ImageView img, int resourceId) {
        // A radius of 1 is passed, so even the plain load gets one-pixel rounded corners.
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
    public static void loadRoundedImage(RequestManager requestManager, ImageView img, int resourceId, int roundingRadius) {
        RequestOptions options;
        // A radius of 0 or less skips the corner transform and only sets the size.
        if (roundingRadius > 0) {
            options = RequestOptions.bitmapTransform(new RoundedCorners(roundingRadius))
                    .override(130, 130);
        } else {
            options = new RequestOptions().override(130, 130);
        }
        // The request is bound to the given manager and replaces whatever load the ImageView
        // already had.
        requestManager.load(resourceId).apply(options).into(img);
    }
}
