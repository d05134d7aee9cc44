/*
 * Plays one video at a time with Android's MediaPlayer inside a FrameLayout, drawing onto a child
 * TextureView that is sized to fit the video and centered. setVideoPath turns a path into a Uri
 * and passes it to setVideoUri, which builds a new player and prepares it asynchronously. Once the
 * player is prepared, the video size drives updateLayout, the player gets a Surface if the texture
 * exists, and a 30 ms Handler loop reports progress to the VideoProgressListener. The
 * SurfaceTexture and the player can become ready in either order, so both the prepared callback
 * and the surface listener attach the Surface.
 */
package com.garsalix.teleprompter.view.video_view;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.Surface;
import android.view.TextureView;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garsalix.teleprompter.util.LogUtils;
import com.garsalix.teleprompter.util.VersionUtil;
import com.garsalix.teleprompter.util.MediaSaver;
import com.garsalix.teleprompter.util.UriPathResolver;

import java.io.File;
import java.io.IOException;

import org.jetbrains.annotations.NotNull;

public class VideoContainer extends FrameLayout {

    public TextureView textureView;
    private SurfaceTexture surfaceTexture;
    public int videoWidth = 0;
    public int videoHeight = 0;
    public float scale;
    public int scaledWidth;
    public int scaledHeight;

    private MediaPlayer mediaPlayer;
    private VideoProgressListener playerListener;
    private Handler handler = new Handler();
    /**
     * Reposts itself every 30 ms for as long as it stays queued, but reports the position only
     * while the player is playing, so a paused player keeps the loop running without sending
     * progress; only release() removes it.
     */
    private Runnable progressRunnable = new Runnable() {
        @Override
        public void run() {
            if (mediaPlayer != null && mediaPlayer.isPlaying())
                playerListener.onProgress(mediaPlayer.getCurrentPosition());
            handler.postDelayed(this, 30);
        }
    };

    public VideoContainer(@NonNull Context context) {
        this(context, null);
    }

    public VideoContainer(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VideoContainer(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // The TextureView is the only child, and its listener learns when a surface exists so that
        // the player can draw into it.
        textureView = new TextureView(context);
        textureView.setSurfaceTextureListener(new SurfaceListener());
        addView(textureView);
    }

    public void release() {
        if (mediaPlayer != null) {
            try {
                mediaPlayer.stop();
            } catch (IllegalStateException e) {
                // An idle player has nothing to stop.
            }
            // Clearing the field means "no player" to pause, setVolume and the surface listener,
            // and removing the callback ends the progress loop.
            mediaPlayer.release();
            mediaPlayer = null;
            handler.removeCallbacks(progressRunnable);
        }
    }

    public void pause() {
        if (mediaPlayer != null) {
            mediaPlayer.pause();
        }
    }

    /**
     * Scales the video by the smaller of the two ratios so that it fits entirely inside this view,
     * then centers the TextureView at that size. Example: a 1080x1920 view and a 1920x1080 video
     * give scaleX 0.5625 and scaleY about 1.78, so scale is 0.5625 and the texture is 1080x607
     * (607.5 truncated), with empty bands above and below. It needs the size from a prepared
     * player and a laid-out view.
     */
    public void updateLayout() {
        float viewWidth = getWidth();
        float viewHeight = getHeight();
        float scaleX = viewWidth / videoWidth;
        float scaleY = viewHeight / videoHeight;
        scale = Math.min(scaleX, scaleY);
        scaledWidth = (int) (videoWidth * scale);
        scaledHeight = (int) (videoHeight * scale);
        LayoutParams layoutParams = new LayoutParams(scaledWidth, scaledHeight);
        layoutParams.gravity = Gravity.CENTER;
        textureView.setLayoutParams(layoutParams);
    }

    /**
     * Reads straight from the player, so call it only between setVideoUri and release(), while the
     * field is set.
     */
    public int getCurrentPosition() {
        return mediaPlayer.getCurrentPosition();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // The player goes first, then the SurfaceTexture that this class kept (see
        // onSurfaceTextureDestroyed); nulling the field marks that no texture is held anymore.
        release();
        if (surfaceTexture != null) {
            surfaceTexture.release();
            surfaceTexture = null;
        }
    }

    @Override
    protected void onWindowVisibilityChanged(int visibility) {
        super.onWindowVisibilityChanged(visibility);
        if (visibility == View.GONE) {
            // 隐藏的时候暂停播放
            pause();
        }
    }

    /**
     * On Android Q or later, a path inside emulated storage is converted to a Uri by
     * UriPathResolver; any other path becomes a file Uri.
     */
    public void setVideoPath(String videoPath) {
        Uri uri = null;
        if (VersionUtil.isAndroidQOrLater() && UriPathResolver.isInEmulatedStorage(videoPath))
            uri = UriPathResolver.getVideoUri(getContext(), videoPath);
        else
            uri = Uri.fromFile(new File(videoPath));
        setVideoUri(uri);
    }

    public void setVideoPlayerListener(VideoProgressListener playerListener) {
        this.playerListener = playerListener;
    }

    /**
     * Releases any previous player first, so at most one player and one progress loop exist. The
     * source is opened through a file descriptor from MediaSaver, not by path.
     */
    public void setVideoUri(@NotNull Uri uri) {
        release();
        mediaPlayer = new MediaPlayer();

        try {
            LogUtils.debug("RowanTag", "VideoContainer:videoUri->" + uri.toString());
            mediaPlayer.reset();
            mediaPlayer.setDataSource(MediaSaver.getFileDescriptor2(getContext(), uri));

            mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mp) {
                    // The video size is known only after preparation, which is why layout waits
                    // for this callback. If the surface is not available yet,
                    // onSurfaceTextureAvailable attaches it later. onSeek receives the duration in
                    // milliseconds, and then the progress loop starts.
                    videoWidth = mediaPlayer.getVideoWidth();
                    videoHeight = mediaPlayer.getVideoHeight();
                    updateLayout();

                    if (surfaceTexture != null)
                        mediaPlayer.setSurface(new Surface(surfaceTexture));

                    playerListener.onSeek(mediaPlayer.getDuration());
                    handler.post(progressRunnable);
                }
            });
            mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    playerListener.onStop();
                }
            });
            mediaPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {
                @Override
                public boolean onError(MediaPlayer mp, int what, int extra) {
                    // On a media-server-died error the whole player is rebuilt for the same Uri,
                    // which also releases this one. Returning false lets MediaPlayer go on to call
                    // the completion listener, which sends onStop.
                    mp.reset();
                    if (what == MediaPlayer.MEDIA_ERROR_SERVER_DIED) {
                        // 如果是服务器挂掉的错误，尝试重新设置播放
                        setVideoUri(uri);
                    }
                    return false;
                }
            });
            // Looping makes playback restart at the end. prepareAsync returns at once, and the
            // prepared listener does the rest.
            mediaPlayer.setLooping(true);
            // 设置完后异步准备
            mediaPlayer.prepareAsync();
        } catch (IOException e) {
            // If the source cannot be opened, the partly built player is released and the listener
            // is told that playback stopped.
            e.printStackTrace();
            release();
            playerListener.onStop();
        }
    }

    public void setVolume(float value1, float value2) {
        if (mediaPlayer != null) {
            mediaPlayer.setVolume(value1, value2);
        }
    }

    private class SurfaceListener implements TextureView.SurfaceTextureListener {
        @Override
        public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
            // When the same texture comes back, this class kept it while the view was away, so it
            // is handed back to the TextureView. A new texture replaces the old one: with no
            // player yet the listener gets onStart, otherwise the player switches to the new
            // surface, and the previous texture is released afterward.
            if (surfaceTexture != null && surfaceTexture == surface) {
                textureView.setSurfaceTexture(surfaceTexture);
            } else {
                SurfaceTexture previous = surfaceTexture;
                surfaceTexture = surface;
                if (mediaPlayer == null)
                    playerListener.onStart();
                else
                    mediaPlayer.setSurface(new Surface(surfaceTexture));
                if (previous != null)
                    previous.release();
            }
        }

        @Override
        public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {

        }

        @Override
        public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
            // Returning false while a texture is held tells TextureView not to release it, so it
            // can be reused on the next onSurfaceTextureAvailable. Once the field is null,
            // returning true lets the view release it.
            return surfaceTexture == null;
        }

        @Override
        public void onSurfaceTextureUpdated(SurfaceTexture surface) {

        }
    }
}
