/*
 * Loads images into ImageViews through a Glide RequestManager, with rounded corners, a fixed
 * decode size and optional placeholder and error drawables.
 */
package com.solnero.imagefilterui.glide;

import android.widget.ImageView;

import androidx.annotation.DrawableRes;

import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestOptions;
import com.solnero.imagefilterui.R;

public class GlideImageLoader {

    static {
        RequestOptions cacheOption = new RequestOptions().error(R.drawable.vepub_default_cover)
                .placeholder(R.drawable.lannovo_ic_loading);
    }

    public static void loadImage(RequestManager requestManager, ImageView imageView, String url) {
        // Defaults are a 150x150 pixel size, a 1 px corner radius, the loading drawable as both
        // placeholder and error image, and RGB_565 decoding.
        loadImageWithOptions(requestManager, imageView, url, true, 150, 150, 1, R.drawable.lannovo_ic_loading, false);
    }

    public static void loadImageWithOptions(RequestManager requestManager,
                                            ImageView imageView,
                                            String current,
                                            boolean placeholder,
                                            int overrideX,
                                            int overrideY,
                                            int roundedCorners,
                                            @DrawableRes int defaultIconId,
                                            boolean noAlphaMode) {
        // The corner radius is clamped to at least 1, so 0 or -4 become 1; autoClone makes each
        // later option call return a copy, which is why every result is assigned back.
        BaseRequestOptions<?> options = RequestOptions
                .bitmapTransform(new RoundedCorners(Math.max(1, roundedCorners)))
                .override(overrideX, overrideY)
                .autoClone();

        if (placeholder) {
            // A drawable id of 0 falls back to the loading drawable as placeholder and the default
            // cover as error image.
            if (defaultIconId != 0) {
                options = options.placeholder(defaultIconId).error(defaultIconId);
            } else {
                options = options.placeholder(R.drawable.lannovo_ic_loading).error(R.drawable.vepub_default_cover);
            }
        }

        // When noAlphaMode is true the decode prefers ARGB_8888; when false it prefers RGB_565,
        // which uses half the memory per pixel but has no alpha.
        requestManager.load(current)
                .format(noAlphaMode ? DecodeFormat.PREFER_ARGB_8888 : DecodeFormat.PREFER_RGB_565)
                .apply(options)
                .into(imageView);
    }
}
