/*
 * Adds its own cover ImageView to the GSY standard player, filling the player. loadCoverImage
 * shows the cover and loads the url into it with Glide. startPlayLogic hides it before playback
 * starts. customDetail hides the back, title and full-screen controls.
 */
package com.pelvovik.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

/**
 * The template page's player: a cover picture under the controls until the video plays; the
 * detail page shows neither back, title nor full-screen button.
 */
public class GSYPlayerView extends StandardGSYVideoPlayer {
    private final ImageView mCover;

    public GSYPlayerView(Context context) {
        this(context, null);
    }

    public GSYPlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mCover = new ImageView(context);
        mCover.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // Index 1 puts the cover after the player's first child in drawing order and before any
        // later ones.
        addView(mCover, 1, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void loadCoverImage(String url) {
        mCover.setVisibility(View.VISIBLE);
        Glide.with(getContext()).load(url).into(mCover);
    }

    @Override
    public void startPlayLogic() {
        // Hidden before playback starts so the cover does not hide the video; only loadCoverImage
        // shows it again.
        mCover.setVisibility(View.GONE);
        super.startPlayLogic();
    }

    public void customDetail() {
        getBackButton().setVisibility(View.GONE);
        getTitleTextView().setVisibility(View.GONE);
        getFullscreenButton().setVisibility(View.GONE);
    }
}
