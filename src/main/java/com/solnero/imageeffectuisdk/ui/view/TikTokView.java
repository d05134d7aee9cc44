package com.solnero.imageeffectuisdk.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.solnero.imageeffectuisdk.R;

import xyz.doikki.videoplayer.controller.ControlWrapper;
import xyz.doikki.videoplayer.controller.IControlComponent;
import xyz.doikki.videoplayer.player.VideoView;

/**
 * The page over the template video: the cover (iv_thumb) until the video plays, a play mark
 * (iv_play) while it is paused; a tap pauses or resumes.
 */
public class TikTokView extends FrameLayout implements IControlComponent {
    private ImageView thumbView;
    private ImageView playView;
    private ControlWrapper controlWrapper;

    public TikTokView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setOnClickListener(v -> {
            if (controlWrapper != null) controlWrapper.togglePlay();
        });
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        thumbView = findViewById(R.id.iv_thumb);
        playView = findViewById(R.id.iv_play);
    }

    @Override
    public void attach(@NonNull ControlWrapper controlWrapper) {
        this.controlWrapper = controlWrapper;
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public void onVisibilityChanged(boolean isVisible, Animation anim) {
    }

    @Override
    public void onPlayStateChanged(int playState) {
        switch (playState) {
            case VideoView.STATE_IDLE:
                thumbView.setVisibility(VISIBLE);
                playView.setVisibility(GONE);
                break;
            case VideoView.STATE_PLAYING:
                thumbView.setVisibility(GONE);
                playView.setVisibility(GONE);
                break;
            case VideoView.STATE_PAUSED:
                thumbView.setVisibility(GONE);
                playView.setVisibility(VISIBLE);
                break;
        }
    }

    @Override
    public void onPlayerStateChanged(int playerState) {
    }

    @Override
    public void setProgress(int duration, int position) {
    }

    @Override
    public void onLockStateChanged(boolean isLocked) {
    }
}
