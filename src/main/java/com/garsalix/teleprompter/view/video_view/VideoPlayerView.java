/*
 * Plays a local video file with MediaPlayer drawn onto a TextureView, with a play/pause checkbox,
 * a seek bar, time labels and a full-screen button over it. The player is built only once both a
 * path and a SurfaceTexture exist. setVideoPath stores the path and returns early until
 * onSurfaceTextureAvailable supplies the texture and calls back into it. Once prepared, the video
 * is scaled to fit and bound to a Surface, then starts looping, while a 50 ms repeating task moves
 * the seek bar, updates the elapsed time and hides idle controls. Full screen moves this view into
 * the Activity content view and back, keeping the same SurfaceTexture.
 */
package com.garsalix.teleprompter.view.video_view;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.SurfaceTexture;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.text.format.DateUtils;
import android.util.AttributeSet;
import android.view.Surface;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.garsalix.teleprompter.R;
import com.garsalix.teleprompter.util.DensityUtil2;
import com.garsalix.teleprompter.util.MediaSaver;

import java.io.File;

/**
 * 视频播放器（原生mediaPlayer+TextureView实现）
 */
public class VideoPlayerView extends RelativeLayout {

   /**
    * Kept so the player can be built later, once the texture arrives, and rebuilt from the same
    * file after the media server dies.
    */
   private String videoPath;
   /**
    * Held across detach and reattach so full-screen moves reuse one texture; it is released and
    * nulled only in onDetachedFromWindow when the Activity is finishing.
    */
   private SurfaceTexture surfaceTexture;//视频资源的承载容器
   /**
    * Null until both a texture and a path are present, and null again after releasePlayer.
    */
   public MediaPlayer mediaPlayer;
   /**
    * Surface that wraps surfaceTexture and that the player renders into; attachSurface replaces it
    * and releasePlayer frees it.
    */
   private Surface playerSurface;


   /**
    * Set to 2 only inside the runnable that enterFullScreen posts, so it changes after the view
    * has been moved, not at once.
    */
   private int screenMode = 1;//1-竖屏，2横屏
   /**
    * Saved by enterFullScreen so exitFullScreen can put the view back into the same parent with
    * the same layout params.
    */
   ViewGroup.LayoutParams originalLayoutParams;
   private ViewGroup parentView;

   /**
    * Toggled by tapping the view and set to false by progressUpdater after about three seconds
    * without a tap.
    */
   private boolean controlsVisible = true;
   /**
    * When false, the control bar stays invisible, but the play checkbox still shows and hides.
    */
   private boolean controlsEnabled;//是否启用控制栏配置

   private OnVideoPlayerViewListener listener;

   /**
    * Counts progressUpdater ticks while the controls are shown; updateControlsVisibility resets it
    * to 0, so each tap restarts the countdown.
    */
   private int hideCounter = 0;
   /**
    * Created with no Looper argument, so it uses the Looper of the thread that builds the view,
    * and progressUpdater runs there.
    */
   private Handler handler = new Handler();

   private Context context;

   private TextureView textureView;
   private CheckBox playCheckBox;
   private ConstraintLayout controlLayout;
   private TextView currentTimeView;
   private SeekBar seekBar;
   private TextView durationView;
   private ImageView fullScreenButton;

   /**
    * Self-reposting task, first posted in onPrepared; only releasePlayer and setVideoPath remove
    * it.
    */
   private Runnable progressUpdater = new Runnable() {
      @Override
      public void run() {
         // Position is read only while playing, so while paused the bar keeps its last value or
         // the one the user dragged to.
         if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            int currentPosition = mediaPlayer.getCurrentPosition();
            seekBar.setProgress(currentPosition);
            // getCurrentPosition is in milliseconds; for example, 75500 ms / 1000 = 75 s, which is
            // formatted as 01:15.
            currentTimeView.setText(DateUtils.formatElapsedTime((long) currentPosition / 1000));
         }

         if (controlsVisible) {
            hideCounter++;
            // 60 ticks × 50 ms = 3000 ms. The counter stops at 60 because updateControlsVisibility
            // resets it.
            if (hideCounter == 60) {//约3秒后隐藏控制栏
               controlsVisible = false;
               updateControlsVisibility();
            }
         }
         handler.postDelayed(this, 50);//每秒20次
      }
   };

   public VideoPlayerView(@NonNull Context context) {
      this(context, null);
   }

   public VideoPlayerView(@NonNull Context context, @Nullable AttributeSet attrs) {
      this(context, attrs, 0);
   }

   public VideoPlayerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
      super(context, attrs, defStyleAttr);
      this.context = context;

      TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.VideoPlayerView);
      // Index 0 is the first attribute in the VideoPlayerView styleable; the default true shows
      // the control bar.
      controlsEnabled = a.getBoolean(0, true);
      a.recycle();

      // Inflates into this view, so the findViewById calls below find the layout's children.
      View.inflate(context, R.layout.include_video_player_view, this);

      textureView = findViewById(R.id.texture);
      playCheckBox = findViewById(R.id.checkbox);
      controlLayout = findViewById(R.id.layout_control);
      currentTimeView = findViewById(R.id.time_current);
      seekBar = findViewById(R.id.seekbar);
      durationView = findViewById(R.id.time_duration);
      fullScreenButton = findViewById(R.id.image_fullscreen);
      controlLayout.setVisibility(controlsEnabled ? VISIBLE : INVISIBLE);

      textureView.setSurfaceTextureListener(
          new TextureView.SurfaceTextureListener() {
             @Override
             public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
                // The same texture comes back after a reattach because onSurfaceTextureDestroyed
                // kept it, so it is handed back to the TextureView instead of building a new
                // player.
                if (VideoPlayerView.this.surfaceTexture != null &&
                    VideoPlayerView.this.surfaceTexture == surface) {
                   textureView.setSurfaceTexture(VideoPlayerView.this.surfaceTexture);
                } else {
                   VideoPlayerView.this.surfaceTexture = surface;
                   // First texture: build the player from a path set earlier, or rebind an
                   // existing player to the new texture.
                   if (mediaPlayer == null) {
                      if (videoPath != null && !videoPath.isEmpty()) {
                         setVideoPath(videoPath);
                      }
                   } else {
                      attachSurface();
                   }
                }
             }

             @Override
             public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width,
                                                     int height) {
             }

             @Override
             public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
                // Returning false keeps the SurfaceTexture alive while the view is detached, so
                // moving it into or out of full screen does not lose the video frame. The field is
                // reset to null only after the view leaves a finishing Activity, so after the first
                // callback this returns false.
                return VideoPlayerView.this.surfaceTexture == null;
             }

             @Override
             public void onSurfaceTextureUpdated(SurfaceTexture surface) {
             }
          }
      );

      seekBar.setOnSeekBarChangeListener(
          new SeekBar.OnSeekBarChangeListener() {
             @Override
             public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
             }

             @Override
             public void onStartTrackingTouch(SeekBar seekBar) {
             }

             @Override
             public void onStopTrackingTouch(SeekBar seekBar) {
                if (mediaPlayer != null) {
                   // SEEK_CLOSEST needs API 26; older platforms use the one-argument overload.
                   if (Build.VERSION.SDK_INT >= 26) {
                      //MediaPlayer.SEEK_CLOSEST：搜索到与指定时间戳距离最短的帧。 它可以是任意帧类型，并且可能不会在源中编码。
                      mediaPlayer.seekTo(seekBar.getProgress(), MediaPlayer.SEEK_CLOSEST);
                   } else {
                      mediaPlayer.seekTo(seekBar.getProgress());
                   }
                   // Set here because progressUpdater refreshes the label only while the video is
                   // playing.
                   currentTimeView.setText(DateUtils.formatElapsedTime((long) seekBar.getProgress() / 1000));
                }
             }
          }
      );

      setOnClickListener(
          new OnClickListener() {
             @Override
             public void onClick(View v) {
                // A tap anywhere on the view toggles the controls, and updateControlsVisibility
                // restarts the hide countdown.
                controlsVisible = !controlsVisible;
                updateControlsVisibility();
             }
          }
      );

      playCheckBox.setOnCheckedChangeListener(
          new CompoundButton.OnCheckedChangeListener() {
             @Override
             public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // setPlayChecked and clearPlayChecked act through this listener, so the checkbox
                // state drives start and pause.
                if (isChecked) {
                   if (mediaPlayer != null)
                      mediaPlayer.start();
                } else {
                   if (mediaPlayer != null)
                      mediaPlayer.pause();
                }
             }
          }
      );

      fullScreenButton.setOnClickListener(
          new OnClickListener() {
             @Override
             public void onClick(View v) {
                // exitFullScreen returns true when it has handled the tap; otherwise the tap
                // enters full screen.
                if (!exitFullScreen()) enterFullScreen();
             }
          }
      );
   }

   /**
    * 退出全屏
    */
   private boolean exitFullScreen() {
      if (screenMode == 2) {//如果已经是全屏状态，恢复竖屏并放回原布局
         DensityUtil2.showSystemBars(context);
         DensityUtil2.getActivity(context).setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

         ((ViewGroup) DensityUtil2.getActivity(context).findViewById(android.R.id.content)).removeView(this);
         parentView.addView(VideoPlayerView.this, originalLayoutParams);

         // Posted so adjustVideoSize reads the width and height from the next layout pass, not the
         // full-screen size.
         post(new Runnable() {
            @Override
            public void run() {
               adjustVideoSize();
               // Fully transparent, so the original layout shows around the video.
               VideoPlayerView.this.setBackgroundColor(Color.parseColor("#00000000"));//还原播放器背景
               screenMode = 1;
            }
         });
         return true;
      }
      return false;
   }

   /**
    * 进入全屏
    */
   private void enterFullScreen() {
      // Ignores repeat calls once the view is full screen.
      if (screenMode == 2) return;
      DensityUtil2.hideSystemBars(context);//隐藏状态栏和导航栏
      DensityUtil2.getActivity(context).setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);//设置为横向屏幕
      // Saved before removal, because after removeView getParent returns null.
      originalLayoutParams = getLayoutParams();
      parentView = (ViewGroup) getParent();
      parentView.removeView(this);

      ((ViewGroup) DensityUtil2.getActivity(context).findViewById(android.R.id.content)).addView(VideoPlayerView.this,
          new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
      );//添加到当前Activity的根布局

      // Posted so the new MATCH_PARENT size is measured before adjustVideoSize reads it.
      post(new Runnable() {
         @Override
         public void run() {
            adjustVideoSize();
            VideoPlayerView.this.setBackgroundColor(Color.parseColor("#000000"));//设置黑色背景
            screenMode = 2;
         }
      });
   }

   private void updateControlsVisibility() {
      if (controlsVisible) {
         playCheckBox.setVisibility(VISIBLE);
         // Showing depends on controlsEnabled, but hiding always applies; INVISIBLE keeps the
         // layout space, so nothing shifts.
         controlLayout.setVisibility(controlsEnabled ? VISIBLE : INVISIBLE);
      } else {
         playCheckBox.setVisibility(INVISIBLE);
         controlLayout.setVisibility(INVISIBLE);
      }
      hideCounter = 0;
   }

   private void adjustVideoSize() {
      if (mediaPlayer == null) return;
      // Fit-inside scaling uses the smaller ratio. For example, a 1080×1920 view and a 1920×1080
      // video give scaleX 0.5625 and scaleY ≈1.78, so the video is drawn at 1080×607.5, which the
      // int cast makes 607.
      float scaleX = (float) getWidth() / mediaPlayer.getVideoWidth();
      float scaleY = (float) getHeight() / mediaPlayer.getVideoHeight();
      float minScale = Math.min(scaleX, scaleY);
      float videoWidth = mediaPlayer.getVideoWidth() * minScale;
      float videoHeight = mediaPlayer.getVideoHeight() * minScale;

      RelativeLayout.LayoutParams layoutParams =
          (RelativeLayout.LayoutParams) textureView.getLayoutParams();
      layoutParams.width = (int) videoWidth;
      layoutParams.height = (int) videoHeight;
      // Centering leaves equal bars on the sides the video does not fill.
      layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
      textureView.setLayoutParams(layoutParams);
   }

   /**
    * Binds the player to a new Surface on the current texture and releases the previous one.
    */
   private void attachSurface() {
      // The new Surface is bound before the old one is released, so the player never holds a
      // released Surface.
      Surface old = playerSurface;
      playerSurface = new Surface(surfaceTexture);
      mediaPlayer.setSurface(playerSurface);
      if (old != null) old.release();
   }

   /**
    * 处理返回键事件
    *
    * @return false表示未处理，true表示已经处理
    */
   public boolean handleBackPressed() {
      // Consumes the back press only in full screen; otherwise the caller handles it.
      if (screenMode == 2) {
         exitFullScreen();
         return true;
      }
      return false;
   }

   /**
    * 播放/暂停（通过播放按钮的选中状态控制）
    */
   public void setPlayChecked(boolean checked) {
      playCheckBox.setChecked(checked);
   }

   /**
    * 停止
    */
   public void clearPlayChecked() {
      playCheckBox.setChecked(false);
   }

   /**
    * 手动释放播放器
    */
   public void releasePlayer() {
      if (mediaPlayer != null) {
         try {
            mediaPlayer.stop();
         } catch (IllegalStateException e) {
            // A player that never prepared or hit an error has nothing to stop.
         }
         // Set to null so later setVideoPath calls and the click listeners see that no player
         // exists.
         mediaPlayer.release();
         mediaPlayer = null;
         if (playerSurface != null) {
            playerSurface.release();
            playerSurface = null;
         }
         handler.removeCallbacks(progressUpdater);
      }
   }

   @Override
   protected void onDetachedFromWindow() {
      super.onDetachedFromWindow();
      // Assumes the constructor's context is an Activity. A detach during a full-screen move does
      // not happen while the Activity is finishing, so nothing is released then.
      if (((Activity) context).isFinishing()) {//自动释放播放器
         releasePlayer();
         // Released after the player, so nothing is still rendering into the texture.
         if (surfaceTexture != null) {
            surfaceTexture.release();
            surfaceTexture = null;
         }
      }
   }

   public void setOnVideoPlayerViewListener(OnVideoPlayerViewListener listener) {
      this.listener = listener;
   }

   public void setVideoPath(final String path) {
      this.videoPath = path;
      if (surfaceTexture == null) return;//surface 未就绪时，等 onSurfaceTextureAvailable 再创建播放器

      if (mediaPlayer != null) {
         // The old player is released here, but its Surface stays until attachSurface replaces it
         // in the new onPrepared.
         mediaPlayer.release();
         handler.removeCallbacks(progressUpdater);
      }
      mediaPlayer = new MediaPlayer();
      try {
         // The path becomes a file Uri whose descriptor, from MediaSaver.getFileDescriptor2, is
         // the data source.
         mediaPlayer.setDataSource(MediaSaver.getFileDescriptor2(getContext(), Uri.fromFile(new File(path))));
         mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
               // Duration is in milliseconds; for example, 125000 ms shows as 02:05, and the seek
               // bar max stays in milliseconds to match seekTo and getCurrentPosition.
               durationView.setText(DateUtils.formatElapsedTime((long) mediaPlayer.getDuration() / 1000));
               seekBar.setMax(mediaPlayer.getDuration());
               adjustVideoSize();
               // The Surface is bound after sizing and before start; the listener is told after
               // playback has begun.
               attachSurface();
               handler.post(progressUpdater);
               mediaPlayer.start();
               if (listener != null) listener.onVideoPrepared();
            }
         });

         mediaPlayer.setOnCompletionListener(
             new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                }
             }
         );

         mediaPlayer.setOnErrorListener(
             new MediaPlayer.OnErrorListener() {
                @Override
                public boolean onError(MediaPlayer mp, int what, int extra) {
                   if (what == MediaPlayer.MEDIA_ERROR_SERVER_DIED) {
                      // Rebuilds the player from the same path, which releases this one first.
                      setVideoPath(path);
                   }
                   // Returning false lets MediaPlayer go on to call the empty completion listener.
                   return false;
                }
             }
         );

         mediaPlayer.setLooping(true);//设置循环播放
         // Preparation runs asynchronously; setDataSource failures are caught below, which leaves
         // an unprepared player that releasePlayer's try/catch can still release.
         mediaPlayer.prepareAsync();
      } catch (Exception e) {
         e.printStackTrace();
      }
   }

   /**
    * Called once for each prepared player, just after playback starts.
    */
   public interface OnVideoPlayerViewListener {
      void onVideoPrepared();
   }

}
