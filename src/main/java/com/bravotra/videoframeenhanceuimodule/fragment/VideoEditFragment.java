/*
 * Previews one media object as a single-scene VirtualVideo and keeps a horizontal thumbnail
 * timeline in step with playback in both directions. onViewCreated calls initView, initVideo and
 * setupTimeline in that order, because each step needs what the one before it created: the player
 * and VirtualVideo, then the scene list. The player listener scrolls the timeline as playback
 * moves. The touch and scroll listeners pause the player and seek it when the timeline is dragged
 * or scrolled in code. Positions are kept in milliseconds in currentPosition and duration, while
 * the player works in seconds. The host must set a PlayStateListener before the play button or
 * timeline is touched, because those paths call it without a check.
 */
package com.bravotra.videoframeenhanceuimodule.fragment;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bravotra.videoframeenhanceuimodule.cache.ThumbCache;
import com.bravotra.videoframeenhanceuimodule.dialog.ProgressDialogManager;
import com.bravotra.videoframeenhanceuimodule.util.EditorUtils;
import com.bravotra.videoframeenhanceuimodule.util.SizeConfig;
import com.bravotra.videoframeenhanceuimodule.util.TimelineOptions;
import com.bravotra.videoframeenhanceuimodule.callback.PlayerProgressProvider;
import com.bravotra.videoframeenhanceuimodule.callback.ScrollProgressListener;
import com.bravotra.videoframeenhanceuimodule.callback.TouchActionListener;
import com.bravotra.videoframeenhanceuimodule.R;
import com.bravotra.videoframeenhanceuimodule.ui.edit.EditZoomRelativeLayout;
import com.bravotra.videoframeenhanceuimodule.ui.edit.ThumbNailLineGrop;
import com.bravotra.videoframeenhanceuimodule.ui.widget.TimeHorizontalScrollView;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.vecore.BaseVirtual;
import com.vecore.PlayerControl;
import com.vecore.VirtualVideo;
import com.vecore.VirtualVideoView;
import com.vecore.base.lib.ui.PreviewFrameLayout;
import com.vecore.base.lib.utils.CoreUtils;
import com.vecore.exception.InvalidStateException;
import com.vecore.models.MediaObject;
import com.vecore.models.MediaType;
import com.vecore.models.Scene;

import java.util.ArrayList;
import java.util.List;

/**
 * The class is its own PlayerProgressProvider, so the thumbnail group can read the player position
 * through getPlayerProgress.
 */
public class VideoEditFragment extends BaseFragment implements PlayerProgressProvider {

    private VirtualVideoView videoView;
    private PreviewFrameLayout previewContainer;

    private VirtualVideo virtualVideo;
    /**
     * initVideo clears this list and adds one scene to it. The same list object is shared with the
     * thumbnail group and with getScenes.
     */
    private List<Scene> scenes = new ArrayList<>();
    /**
     * Null until initVideo creates it; updateAspectRatio writes into it.
     */
    private BaseVirtual.Size outputSize;
    private float aspectRatio;

    private FrameLayout wordsContainer;
    private ThumbNailLineGrop thumbnailGroup;
    private TimeHorizontalScrollView timelineScrollView;
    private LinearLayout timelineLayout;

    /**
     * Total length in milliseconds, taken from the scene in initVideo and again from the player in
     * onPlayerPrepared.
     */
    private int duration;
    private int currentPosition = 0;
   private MediaObject mediaObject;
   private PlayStateListener playStateListener;
    public interface PlayStateListener{
        void onPlayStateChanged(boolean isPlaying);
    }
    private boolean firstPrepare=true;
    /**
     * setThumbWidth raises a shorter duration to this value when it is positive; at 0 there is no
     * floor.
     */
    private int minThumbWidth =0;
    // 初始化剪辑时间轴（单素材版本）
    private void setupTimeline(View rootView) {
       // An image has no timeline, so the edit area is hidden and nothing is wired. The timeline
       // fields then stay null, which seekTimelineTo and refreshThumbnail check for.
       if (MediaType.MEDIA_IMAGE_TYPE==getMediaType2()){
           rootView.findViewById(R.id.layout_edit).setVisibility(View.GONE);
           return;
       }
        // ThumbCache is a shared instance; onDestroy clears it again.
        ThumbCache.getInstance().setOptions(TimelineOptions.createDefault());

        timelineLayout = rootView.findViewById(R.id.rl_timeline);
        timelineScrollView = rootView.findViewById(R.id.hsv_timeline);
        thumbnailGroup = rootView.findViewById(R.id.thumbnail);
        thumbnailGroup.setCallBack(this);
        // Gives the thumbnail group the scene list and the scroll view. The menu is off and its
        // edit callbacks do nothing for a single clip.
        thumbnailGroup.setListener(new ThumbNailLineGrop.ThumbNailEditListener() {
            @Override
            public List<Scene> getSceneList() {
                return scenes;
            }

            @Override
            public TimeHorizontalScrollView getScroll() {
                return timelineScrollView;
            }

            @Override
            public boolean isShowMenu() {
                return false;
            }

            @Override
            public void onUp(boolean apply, int index) {

            }

            @Override
            public void onSeek(int position) {

            }

            @Override
            public void onScene(int position) {

            }

            @Override
            public void onTransition(int position) {

            }

            @Override
            public void onLeft(int position) {

            }

            @Override
            public void onLong() {

            }
        });
        // 设置初始时间长度
        int timeDuration = duration;
        // Must run after the views above are found, because it resizes timelineLayout and
        // thumbnailGroup.
        setThumbWidth(timeDuration);

        // 同步素材到时间轴
        syncScenesToThumbnail();

        // 监听滚动
        timelineScrollView.addScrollListener(scrollListener);
        // Touch handling pauses and seeks; the scroll listener keeps thumbnails and the player
        // aligned.
        timelineScrollView.setViewTouchListener(touchListener);

        // 缩放监听（可选）
        EditZoomRelativeLayout element = rootView.findViewById(R.id.ed_thumbnail);
        // Zoom callbacks are empty, so the timeline scale stays fixed.
        element.setListener(new EditZoomRelativeLayout.ZoomListener() {
            @Override
            public void onUp() {

            }

            @Override
            public void onDown() {

            }

            @Override
            public void onZoom(double scale) {

            }
        });
    }

    private final PlayerControl.PlayerListener playerListener= new PlayerControl.PlayerListener() {
        @Override
        public void onPlayerPrepared() {
            // The method does nothing once firstPrepare is false.
            if (!firstPrepare){
                return;
            }
            // The player's duration replaces the one read from the scene, converted from seconds
            // to milliseconds.
            duration = EditorUtils.secondsToMs(videoView.getDuration());
            // Closes the dialog that showLoading opened at the end of initVideo.
            ProgressDialogManager.dismiss();
            seekTimelineTo(getCurrentProgress());
        }
        @Override
        public void onGetCurrentPosition(float currentPosition) {
            // Each position report from playback scrolls the timeline; seekTimelineTo clamps the
            // value first.
            int ms = EditorUtils.secondsToMs(currentPosition);
            seekTimelineTo(ms);
        }

        @Override
        public void onPlayerCompletion() {
            // Rewinds to 0 and shows the play icon, so the next start plays from the beginning.
            currentPosition=0;
            videoView.seekTo(currentPosition);
            playButton.setImageResource(R.drawable.icon_play1);
        }
    };

    /**
     * Used by the framework when it recreates the fragment; such an instance has no media, so
     * VideoEditActivity replaces it with one from newInstance before its view is built.
     */
    public VideoEditFragment() {
        super(R.layout.fragment_frameenhanceui_video_edit);
    }

    public VideoEditFragment(MediaObject mediaObject) {
        super(R.layout.fragment_frameenhanceui_video_edit);
        // initVideo puts this object into the scene, so it must be set before the view is created.
        this.mediaObject=mediaObject;

    }


    // 更新宽高比
    private void updateAspectRatio() {
        // outputSize is reset before getMediaObjectOutSize fills it for the scenes. Adding 0.00f
        // makes the division use floats, so 1920 by 1080 gives about 1.78 rather than 1.
        outputSize.set(videoView.getPreviewMaxWH(), 0);
        VirtualVideo.getMediaObjectOutSize(scenes, 0.0f, outputSize);
        aspectRatio = outputSize.width / (outputSize.height + 0.00f);
    }
    public static VideoEditFragment newInstance(MediaObject mediaObject) {
        VideoEditFragment fragment = new VideoEditFragment(mediaObject);
        // The arguments Bundle stays empty; the media object travels only in the field.
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }
    private void syncScenesToThumbnail() {
        // Passes the same list object, not a copy.
        thumbnailGroup.setSceneList(scenes);
    }
    private void seekTimelineTo(int progress) {
        // Clamps to the clip: with a duration of 10000, -50 becomes 0 and 12000 becomes 10000.
        progress = Math.max(0, Math.min(progress, duration));
        refreshThumbnail(progress);
        if (timelineScrollView!=null){
            // Converts milliseconds to a scroll offset and scrolls with the true flag.
            int scroll = timelineScrollView.progressToScroll(progress);
            timelineScrollView.scrollToPosition(scroll,true);
        }
    }
    private void refreshThumbnail(int currentTime) {
        if (thumbnailGroup != null) {
            // Does nothing when the timeline was never set up, as for images.
            thumbnailGroup.updateItemOffsets();
        }
    }
    /**
     * Clamps to 0 and to the player's duration when that is known. For example, with a duration of
     * 8000, 9000 becomes 8000. If the player is already at that point and quick is false, there is
     * no seek and currentPosition is unchanged.
     */
    public void seekToProgress(int progress, boolean quick) {
        if (progress < 0) {
            progress = 0;
        }
        int finalValue = progress;
        // This local reads the duration fresh from the player and hides the field.
        int duration = EditorUtils.secondsToMs(videoView.getDuration());
        if (duration > 0) {
            finalValue = Math.min(duration, progress);
        }
        int oldProgress = getCurrentProgress();
        if (finalValue != oldProgress || quick) {
            videoView.seekTo(EditorUtils.msToSeconds(finalValue));
            currentPosition = finalValue;
        }
    }
    public void pause() {
        if (videoView == null) {
            return;
        }
        if (videoView.isPlaying()) {
            videoView.pause();
        }
        // The play icon is restored even when the player was already paused.
        playButton.setImageResource(R.drawable.icon_play1);
    }


    public void start() {
        if (videoView == null) {
            return;
        }
        Log.e("mCurrentTime",currentPosition+"");
        Log.e("mDuration",duration+"");
        float time = videoView.getCurrentPosition();
        if (duration > 0) {
            // A saved position within 30 ms of the end starts over. With a duration of 10000, 9980
            // reaches 9970 and becomes 0.
            if (currentPosition >= duration - 30) {
                currentPosition = 0;
            }
        }
        // The player reports seconds, so the threshold is divided by 1000. A player at 9.99 s
        // passes 9.97 and is sent back to currentPosition first.
        if (time >= ((float) (duration - 30)) / 1000) {
            videoView.seekTo(EditorUtils.msToSeconds(currentPosition));
        }
        if (!videoView.isPlaying()) {
            videoView.start();
        }
        playButton.setImageResource(R.drawable.icon_pause);
    }
    // 设置时间轴宽度
    private void setThumbWidth(int duration) {
        // The floor applies to the duration used for sizing, not to the field.
        if (duration < minThumbWidth && minThumbWidth > 0) {
            duration = minThumbWidth;
        }

        // Line width is duration divided by the millisecond length of SizeConfig.scale, times
        // SizeConfig.thumbWidth, rounded up. With 2000 ms per thumb and 100 px thumbs, 5000 ms
        // gives ceil(2.5 × 100) = 250 px. The layouts then get that plus one screen width.
        int screenWidth = CoreUtils.getMetrics().widthPixels;
        // 根据时间长度计算时间轴总宽度
        int timelineWidth = (int) Math.ceil((duration * 1.0f / EditorUtils.secondsToMs(SizeConfig.scale)) * SizeConfig.thumbWidth);
        int totalWidth = screenWidth + timelineWidth;

        // 更新 ScrollView
        timelineScrollView.setDuration(duration);
        timelineScrollView.setLineWidth(timelineWidth);

        // 更新 Timeline Layout
        FrameLayout.LayoutParams flParams = (FrameLayout.LayoutParams) timelineLayout.getLayoutParams();
        // The cast requires timelineLayout to sit inside a FrameLayout.
        flParams.width = totalWidth;
        timelineLayout.setLayoutParams(flParams);

        // 更新 ThumbNailLineGrop
        LinearLayout.LayoutParams llParams = (LinearLayout.LayoutParams) thumbnailGroup.getLayoutParams();
        // The cast requires thumbnailGroup to sit inside a LinearLayout.
        llParams.width = totalWidth;
        thumbnailGroup.setLayoutParams(llParams);
    }

    private void showLoading() {
        // Stays on screen until onPlayerPrepared dismisses it.
        ProgressDialogManager.showWithOptions(requireContext(), getString(R.string.loading),false, null);
    }

    // 初始化视频
    private void initVideo() {
        // 创建场景
        Scene scene = new Scene();
        // Clearing first leaves exactly one scene even if the view is built again.
        scene.addMedia(mediaObject);
        scenes.clear();
        scenes.add(scene);
        // virtualVideo is created anew in initView, so initView must run before this.
        virtualVideo.addScene(scene);
        // 获取总时长
        duration = EditorUtils.secondsToMs(scene.getDuration());
        // 构建预览
        try {
            // A build failure is printed and setup stops here, so no loading dialog is shown.
            virtualVideo.build(videoView);
        } catch (InvalidStateException e) {
            e.printStackTrace();
            return;
        }
        // 初始化输出尺寸和宽高比
        outputSize = new BaseVirtual.Size(0, 0);
        // outputSize must exist before this call, which writes into it.
        updateAspectRatio();
        previewContainer.setAspectRatio(aspectRatio);
        // The container and the player get the same ratio, so the frame and the video match.
        videoView.setPreviewAspectRatio(aspectRatio);
        // 显示加载框
        showLoading();
    }
    /**
     * Set in initView; pause, start and the completion callback swap its icon.
     */
    private ImageView playButton;

    // 初始化视图
    private void initView(View rootView) {
        // Created per view; a previous one is released here and the last one in onDestroy.
        if (virtualVideo != null) {
            virtualVideo.release();
        }
        virtualVideo = new VirtualVideo();
        // 播放器容器
        previewContainer = rootView.findViewById(R.id.rlPlayerContainer);
        videoView = rootView.findViewById(R.id.virtual_video_view);
        // Playback events reach playerListener only after this registration.
        videoView.setOnPlaybackListener(playerListener);
        playButton = rootView.findViewById(R.id.btn_play);
        // Toggles playback and tells the host the new state. The click is tracked afterwards.
        playButton.setOnClickListener(new View.OnClickListener() { @Override
        @SensorsDataInstrumented
        public void onClick(View v) { if (videoView.isPlaying()) {
            // 如果正在播放，则暂停
            pause();
            playStateListener.onPlayStateChanged(false);
        } else {
            // 如果未播放，则开始播放
            start();
            playStateListener.onPlayStateChanged(true);
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
        }
        });
        wordsContainer = rootView.findViewById(R.id.linear_words);
    }

    @Override
    public void onDestroy() {
        // Listeners are removed before the player is released, so late scroll events do not reach
        // it.
        if (timelineScrollView != null) {
            timelineScrollView.removeScrollListener(scrollListener);
            timelineScrollView.setViewTouchListener(null);
        }
        if (videoView!=null){
            videoView.cleanUp();
            // After this, isVideoPlaying returns false, getCurrentProgress returns 0, and pause
            // and start return early.
            videoView=null;
        }
        if (null != virtualVideo) {
            virtualVideo.release();
            virtualVideo = null;
        }
        // Drops thumbnails held by the shared cache.
        ThumbCache.getInstance().clear();
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Leaving the screen always stops playback and resets the icon.
        pause();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Order matters: initView creates the player, initVideo fills scenes, and setupTimeline
        // reads scenes through getMediaType2.
        initView(view);
        initVideo();
        setupTimeline(view);
    }


    @Override
    public int getPlayerProgress() {
        // Returns milliseconds, or 0 once the player is gone.
        return getCurrentProgress();
    }

    /**
     * Touch down pauses and reports the pause. Move seeks without the quick flag. Up makes the
     * final seek unless the gesture was a tap.
     */
    private final TouchActionListener touchListener = new TouchActionListener() {
        @Override
        public void onActionDown() {
            pause();
            playStateListener.onPlayStateChanged(false);
        }

        @Override
        public void onActionMove() {
            int scrollTime = timelineScrollView.getProgress();

            seekToProgress(scrollTime, false);
            refreshThumbnail(scrollTime);
        }

        @Override
        public void onActionUp() {
            // A tap clears the thumbnail selection with -1 and skips seeking.
            if (timelineScrollView.clicked) {
                thumbnailGroup.setIndex(-1);
                return;
            }
            // The touch is released before the final progress is read.
            timelineScrollView.releaseTouch();
            int scrollTime =timelineScrollView.getProgress();
            seekToProgress(scrollTime, false);
            refreshThumbnail(scrollTime);
            // Marks the thumbnails as loaded once a drag ends.
            notifyThumbnailChanged();
        }
    };

    /**
     * Returns the live list shared with the thumbnail group.
     */
    public List<Scene> getScenes() {
        return scenes;
    }

    /**
     * User drags only refresh thumbnails here, and only while paused, because the touch listener
     * does the seeking. Scrolls that are not touches move the player to the scroll position.
     */
    private final ScrollProgressListener scrollListener = new ScrollProgressListener() {
        @Override
        public void onScrollBegin(View view, int scrollX, int progress, boolean isTouch) {
            if (isTouch) {
                if (!isVideoPlaying()) {
                    refreshThumbnail(timelineScrollView.getProgress());
                }
            } else {
                seekToProgress(timelineScrollView.getProgress(), false);
            }
        }

        @Override
        public void onScrollProgress(View view, int scrollX, int progress, boolean isTouch) {
            // Stops once the activity is destroyed.
            if (requireActivity().isDestroyed()) {
                return;
            }
            if (isTouch) {
                if (!isVideoPlaying()) {
                    refreshThumbnail(currentPosition);
                }
            } else {
                // In the non-touch path, currentPosition follows the scroll and the player seeks
                // to it.
                currentPosition = timelineScrollView.getProgress();
                videoView.seekTo(EditorUtils.msToSeconds(currentPosition));
                refreshThumbnail(currentPosition);
            }
        }

        @Override
        public void onScrollEnd(View view, int scrollX, int progress, boolean isTouch) {
            // Stops when the fragment is detached or its activity is destroyed.
            if (isDetached() || requireActivity().isDestroyed()) {
                return;
            }
            if (isTouch) {
                if (!isVideoPlaying()) {
                    refreshThumbnail(getCurrentProgress());
                }
            } else {
                // Sets the final non-touch position, then tells the thumbnails the change is
                // finished.
                videoView.seekTo(EditorUtils.msToSeconds(timelineScrollView.getProgress()));
                currentPosition = timelineScrollView.getProgress();
                refreshThumbnail(timelineScrollView.getProgress());
                notifyThumbnailChanged();
            }
        }
    };

    /**
     * Returns the type of the first media in the first scene, so scenes must already be filled by
     * initVideo.
     */
    public MediaType getMediaType2(){
        Scene scene = scenes.get(0);
        List<MediaObject> allMedia = scene.getAllMedia();
        MediaObject mediaObject = allMedia.get(0);
        return mediaObject.getMediaType();
    }
    private void notifyThumbnailChanged() {
        thumbnailGroup.onLoadFinished();
    }

    public boolean isVideoPlaying(){
        // videoView is null after onDestroy.
        if (null!=videoView){
            return videoView.isPlaying();
        }
        return false;
    }

    public void setPlayStateListener(PlayStateListener playStateListener) {
        this.playStateListener = playStateListener;
    }

    public int getCurrentProgress(){
        if (null!=videoView){
            // Converts the player's seconds to milliseconds.
            return EditorUtils.secondsToMs(videoView.getCurrentPosition());
        }
        return 0;
    }

}
