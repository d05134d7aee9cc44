/*
 * Loads drawable resources or URLs into an ImageView through Glide, with optional rounded corners.
 * Glide.with uses the view's context, so each request follows that context's lifecycle.
 */
package com.bravotra.vecamerateleprompter.utils.image;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.bravotra.vecamerateleprompter.R;

public class GlideImageLoader {

    private volatile static RequestOptions sRequestOptions = new RequestOptions()
            .error(R.drawable.vepub_default_cover)
            .placeholder(R.drawable.vepub_loading);


    public static void loadImage(ImageView imageView, int value, int radius) {

        // A radius of zero or less loads the image untransformed; a positive radius rounds the
        // corners by that many pixels.
        RequestOptions options = radius > 0 ?
                RequestOptions.bitmapTransform(new RoundedCorners(radius)) : new RequestOptions();

        // An int passed to load is treated as a resource id.
        Glide.with(imageView.getContext())
                .load(value)
                .apply(options)
                .into(imageView);
    }

    public static void loadUrl(ImageView imageView, String url, int radius) {

        RequestOptions options = radius > 0 ?
                RequestOptions.bitmapTransform(new RoundedCorners(radius)) : new RequestOptions();

        Glide.with(imageView.getContext())
                .load(url)
                .apply(options)
                .into(imageView);
    }

}
