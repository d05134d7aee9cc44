/*
 * An image view that loads a picture from a URL with Glide, cropped to a circle.
 */
package com.hd.rectificationlib.util;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import com.bumptech.glide.Glide;

/**
 * The round avatar; setImageURL loads the picture at a URL.
 */
public class CircleImageView extends AppCompatImageView {
    public CircleImageView(Context context) {
        super(context);
    }

    public CircleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setImageURL(String url) {
        // Glide ties the load to this view's lifecycle and replaces any earlier pending load into
        // the same view.
        Glide.with(this).load(url).circleCrop().into(this);
    }
}
