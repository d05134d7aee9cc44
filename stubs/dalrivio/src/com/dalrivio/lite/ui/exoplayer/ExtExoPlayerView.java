// Stand-in for the editing SDK's preview player view (com.dalrivio.lite, over ExoPlayer): keeps the
// address it is given and plays nothing, so no first frame is ever reported.
package com.dalrivio.lite.ui.exoplayer;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class ExtExoPlayerView extends FrameLayout {
    private String url;
    private IPlayerListener listener;
    private boolean playing;

    public interface IPlayerListener {
        void renderFirstFrame();
    }

    public ExtExoPlayerView(Context context) {
        super(context);
    }

    public ExtExoPlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }

    public void setListener(IPlayerListener listener) {
        this.listener = listener;
    }

    public void startPlayer() {
        playing = url != null && !url.isEmpty();
    }

    public boolean isPlaying() {
        return playing;
    }

    public void onResume() {
    }

    public void onPause() {
        playing = false;
    }

    public void releasePlayers() {
        playing = false;
    }
}
