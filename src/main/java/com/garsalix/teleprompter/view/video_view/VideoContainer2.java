/*
 * Plays one video with ijkplayer's IjkMediaPlayer inside a FrameLayout, rendering onto a child
 * TextureView resized to the largest centered size that keeps the video's aspect ratio. A path
 * goes through setVideoPath to a Uri, then setVideoUri replaces any current player, opens the
 * source by file descriptor and prepares it asynchronously. When preparation finishes, the video
 * dimensions set the layout, the Surface is attached if the texture already exists, and a Handler
 * loop polls the position every 30 ms for the VideoProgressListener. Surface and player readiness
 * can arrive in either order, and each side attaches the Surface when it finds the other present.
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

import tv.danmaku.ijk.media.player.IMediaPlayer;
import tv.danmaku.ijk.media.player.IjkMediaPlayer;

public class VideoContainer2 extends FrameLayout {

    public TextureView textureView;
    private SurfaceTexture surfaceTexture;
    public int videoWidth = 0;
    public int videoHeight = 0;
    public float scale;
    public int scaledWidth;
    public int scaledHeight;

    private IjkMediaPlayer mediaPlayer;
    private VideoProgressListener playerListener;
    private Handler handler = new Handler();
    /**
     * Queues itself again every 30 ms until release() removes it. It reports only while playing,
     * and the player's long position is narrowed to int milliseconds.
     */
    private Runnable progressRunnable = new Runnable() {
        @Override
        public void run() {
            if (mediaPlayer != null && mediaPlayer.isPlaying())
                playerListener.onProgress((int) mediaPlayer.getCurrentPosition());
            handler.postDelayed(this, 30);
        }
    };

    public VideoContainer2(@NonNull Context context) {
        this(context, null);
    }

    public VideoContainer2(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VideoContainer2(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // The single child TextureView; its listener is what lets the player find a surface to
        // draw into.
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
            // Nulling the field tells pause, setVolume and the surface listener that there is no
            // player, and removing the callback stops the progress polling.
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
     * Takes the smaller of the width and height ratios so that the whole video fits, then centers
     * the TextureView at the scaled size. Example: a 1080x1080 view and a 720x1280 video give
     * scaleX 1.5 and scaleY 0.84375, so the texture becomes 607x1080 (607.5 truncated), with side
     * bands. The resulting size is logged at error level.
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

        LogUtils.error("Juniper2","--width--"+scaledWidth);
        LogUtils.error("Juniper2","--height--"+scaledHeight);

        textureView.setLayoutParams(layoutParams);
    }

    public int getCurrentPosition() {
        // The position is a long in milliseconds, cast to int. It requires a player, so it is
        // valid only between setVideoUri and release().
        return (int) mediaPlayer.getCurrentPosition();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Frees the player, then the SurfaceTexture that this class held on to (see
        // onSurfaceTextureDestroyed), and nulls the field so that the texture is no longer counted
        // as held.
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
     * Android Q or later with a path in emulated storage gets a Uri from UriPathResolver; every
     * other case gets a file Uri.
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

    public void setVideoUri(@NotNull Uri uri) {
        // Any previous player is released first, so only one player and one polling loop exist.
        // The mediacodec-auto-rotate player option is set to 1 straight after construction, before
        // the source is attached.
        release();
        mediaPlayer = new IjkMediaPlayer();
        mediaPlayer.setOption(IjkMediaPlayer.OPT_CATEGORY_PLAYER, "mediacodec-auto-rotate", 1L);

        try {
            LogUtils.debug("RowanTag", "VideoContainer:videoUri->" + uri.toString());
            mediaPlayer.reset();
            mediaPlayer.setDataSource(MediaSaver.getFileDescriptor2(getContext(), uri));

            mediaPlayer.setOnPreparedListener(new IMediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(IMediaPlayer mp) {
                    // Dimensions exist only after preparation, so layout is done here. If the
                    // texture is not ready, onSurfaceTextureAvailable sets the surface later, and
                    // polling starts once the player is prepared.
                    videoWidth = mediaPlayer.getVideoWidth();
                    videoHeight = mediaPlayer.getVideoHeight();

                    LogUtils.error("Juniper2","-onPrepared-width--"+videoWidth);
                    LogUtils.error("Juniper2","-onPrepared-height--"+videoHeight);

                    updateLayout();

                    if (surfaceTexture != null)
                        mediaPlayer.setSurface(new Surface(surfaceTexture));
                    handler.post(progressRunnable);

                }
            });

            mediaPlayer.setOnCompletionListener(new IMediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(IMediaPlayer mp) {
                    playerListener.onStop();
                }
            });
            mediaPlayer.setOnErrorListener(new IMediaPlayer.OnErrorListener() {
                @Override
                public boolean onError(IMediaPlayer mp, int what, int extra) {
                    // Only a media-server-died error triggers a rebuild for the same Uri, and
                    // setVideoUri releases this player before creating the next one. Other errors
                    // just return false.
                    if (what == MediaPlayer.MEDIA_ERROR_SERVER_DIED) {
                        // 如果是服务器挂掉的错误，尝试重新设置播放
                        setVideoUri(uri);
                    }
                    return false;
                }
            });
            // Looping restarts playback at the end. prepareAsync returns immediately, and the
            // prepared listener finishes the setup.
            mediaPlayer.setLooping(true);
            // 设置完后异步准备
            mediaPlayer.prepareAsync();
        } catch (IOException e) {
            // An unreadable source is only logged. The new player stays assigned but unprepared,
            // so no polling starts.
            e.printStackTrace();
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
            // A returning texture that this class kept is given back to the TextureView. A
            // different texture replaces the field: without a player the listener gets onStart,
            // otherwise the player is pointed at a Surface built on the new texture.
            if (surfaceTexture != null && surfaceTexture == surface) {
                textureView.setSurfaceTexture(surfaceTexture);
            } else {
                surfaceTexture = surface;
                if (mediaPlayer == null)
                    playerListener.onStart();
                else
                    mediaPlayer.setSurface(new Surface(surfaceTexture));
            }
        }

        @Override
        public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {

        }

        @Override
        public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
            // Returning false while the field holds a texture stops TextureView from releasing it,
            // so it can be reattached later. Once the field is null, true lets the view release
            // it.
            return surfaceTexture == null;
        }

        @Override
        public void onSurfaceTextureUpdated(SurfaceTexture surface) {

        }
    }
}
