/*
 * Plays one picked media item and keeps a scrollable thumbnail timeline in step with it. On view
 * creation it builds a one-scene VirtualVideo from a MediaObject passed in the activity intent and
 * sizes the preview to the computed output aspect ratio. It then shows a loading dialog that the
 * player's prepared callback dismisses. Player position callbacks push the position into the
 * timeline, and timeline scroll and touch callbacks seek the player back. currentPositionMs and
 * durationMs are shared by both directions and held in milliseconds, while the player API takes
 * seconds, so every crossing converts through MediaHelper.
 */
package com.bravotra.watermark.fragment;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bravotra.watermark.R;
import com.bravotra.watermark.cache.ThumbCache;
import com.bravotra.watermark.callback.PlayerProgressProvider;
import com.bravotra.watermark.callback.ScrollListener;
import com.bravotra.watermark.callback.TouchListener;
import com.bravotra.watermark.dialog.LoadingDialogManager;
import com.bravotra.watermark.util.DisplayConfig;
import com.bravotra.watermark.util.MediaHelper;
import com.bravotra.watermark.util.TempFileNames;
import com.bravotra.watermark.ui.edit.EditZoomRelativeLayout;
import com.bravotra.watermark.ui.edit.ThumbNailLineGrop;
import com.bravotra.watermark.ui.widget.TimeHorizontalScrollView;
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

public class VideoEditFragment extends BaseFragment implements PlayerProgressProvider {

    private @Nullable
    VirtualVideoView videoView;
    private ImageView playButton;
    /**
     * Position in ms last set by a seek, a timeline scroll or playback completion; start() reads
     * it to decide whether to rewind.
     */
    private int currentPositionMs;
    /**
     * Set first from the scene duration in initVideo and replaced by the player's own duration
     * once onPlayerPrepared runs; clamps updateProgress and marks the end window in start().
     */
    private int durationMs;

    private VirtualVideo virtualVideo;
    private BaseVirtual.Size outputSize;
    private float aspectRatio;
    private List<Scene> sceneList = new ArrayList<>();

    private TimeHorizontalScrollView timelineScroll;
    private LinearLayout timelineLayout;
    /**
     * Lower bound applied to the duration in setThumbWidth; a value of zero or less turns the
     * bound off.
     */
    private int minThumbWidth = 0;
    /**
     * While false, onPlayerPrepared returns at once and leaves the loading dialog showing.
     */
    private boolean prepared = true;
    private PreviewFrameLayout playerContainer;

    private FrameLayout wordsLayout;

    public VideoEditFragment() {
        super(R.layout.fragment_video_edit);
    }

    public static VideoEditFragment newInstance() {
        VideoEditFragment fragment = new VideoEditFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Order matters: initView creates virtualVideo and videoView before initVideo builds into
     * them, and setupTimeline needs the scene and durationMs that initVideo sets up.
     */
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView(view);
        initVideo();
        setupTimeline(view);
    }

    private void initView(View rootView) {
        virtualVideo = new VirtualVideo();
        playerContainer = rootView.findViewById(R.id.rlPlayerContainer);
        videoView = rootView.findViewById(R.id.virtual_video_view);
        videoView.setOnPlaybackListener(playerListener);
        playButton = rootView.findViewById(R.id.btn_play);
        playButton.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View view) {
                // Toggles playback, so the icon is swapped by pause() or start() rather than here.
                if (videoView.isPlaying()) {
                    pause();
                } else {
                    start();
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });

        wordsLayout = rootView.findViewById(R.id.linear_words);
    }

    /**
     * Bridges player events into the timeline; the player reports times in seconds, which are
     * turned into ms before use.
     */
    private final PlayerControl.PlayerListener playerListener = new PlayerControl.PlayerListener() {

        @Override
        public void onPlayerPrepared() {
            if (!prepared) {
                return;
            }
            // The player's duration replaces the scene-based estimate, so later clamping uses what
            // the player can actually reach.
            durationMs = MediaHelper.secondsToMillis(videoView.getDuration());
            LoadingDialogManager.dismiss();

            updateProgress(getPlayerPosition());
        }

        @Override
        public void onPlayerCompletion() {
            // Rewinds to 0 on completion so that the next start() plays from the beginning, and
            // shows the play icon again.
            currentPositionMs = 0;
            videoView.seekTo(currentPositionMs);
            playButton.setImageResource(R.drawable.icon_play1);
        }

        @Override
        public void onGetCurrentPosition(float currentPosition) {
            int ms = MediaHelper.secondsToMillis(currentPosition);
            updateProgress(ms);
        }
    };

    /**
     * The media arrives as a parcelable under the intent key "select_media_object". If build
     * throws InvalidStateException, it is only printed, and sizing and the loading dialog still go
     * ahead.
     */
    private void initVideo() {
        MediaObject mediaObject = requireActivity().getIntent().getParcelableExtra("select_media_object");
        Scene scene = new Scene();
        scene.addMedia(mediaObject);
        sceneList.add(scene);

        virtualVideo.addScene(scene);

        durationMs = MediaHelper.secondsToMillis(scene.getDuration());
        try {
            virtualVideo.build(videoView);
        } catch (InvalidStateException e) {
            e.printStackTrace();
        }

        // Starts at 0x0; updateAspectRatio fills in the real size.
        outputSize = new BaseVirtual.Size(0, 0);
        updateAspectRatio();

        playerContainer.setAspectRatio(aspectRatio);
        videoView.setPreviewAspectRatio(aspectRatio);

        showLoading();
    }

    private void showLoading() {
        LoadingDialogManager.showDialog(requireContext(),
                getString(R.string.loading), false, null);
    }

    /**
     * For image media the edit area is hidden and the method returns early, so timelineScroll,
     * timelineLayout and thumbnailView stay null; refreshThumbs and updateProgress check for this.
     */
    private void setupTimeline(View rootView) {
        if (MediaType.MEDIA_IMAGE_TYPE == getMediaType()) {
            rootView.findViewById(R.id.layout_edit).setVisibility(View.GONE);
            return;
        }

        // Thumbnails are cached under the temp directory; onDestroy releases the cache.
        ThumbCache.getInstance().init(TempFileNames.getTempDir());

        timelineLayout = rootView.findViewById(R.id.rl_timeline);
        timelineScroll = rootView.findViewById(R.id.hsv_timeline);

        thumbnailView = rootView.findViewById(R.id.thumbnail);
        thumbnailView.setCallBack(this);
        // The thumbnail strip pulls the scene list and the scroll view through this listener;
        // isShowMenu is fixed to false.
        thumbnailView.setListener(new ThumbNailLineGrop.ThumbNailLineListener() {

            @Override
            public void onLeft(int px) {

            }

            @Override
            public void onUp(boolean apply, int index) {

            }

            @Override
            public boolean isShowMenu() {
                return false;
            }

            @Override
            public List<Scene> getSceneList() {
                return sceneList;
            }

            @Override
            public void onTransition(int index) {

            }

            @Override
            public void onLong() {

            }

            @Override
            public void onScene(int index) {

            }

            @Override
            public void onSeek(int timeMs) {

            }

            @Override
            public TimeHorizontalScrollView getScroll() {
                return timelineScroll;
            }
        });

        // Sizes the timeline from durationMs as it stands when the view is created.
        setThumbWidth(durationMs);
        updateThumbnailScenes();

        timelineScroll.addScrollListener(scrollListener);
        timelineScroll.setViewTouchListener(touchListener);

        EditZoomRelativeLayout zoomLayout = rootView.findViewById(R.id.ed_thumbnail);
        zoomLayout.setListener(new EditZoomRelativeLayout.ZoomListener() {
            @Override
            public void onZoom(double zoom) {

            }

            @Override
            public void onDown() {

            }

            @Override
            public void onUp() {

            }
        });
    }

    /**
     * scrollByUser picks the branch: user scrolls only redraw thumbnails while paused, and other
     * scrolls move the player to the timeline's progress.
     */
    private final ScrollListener scrollListener = new ScrollListener() {

        @Override
        public void onScrollBegin(View view, int l, int t, boolean scrollByUser) {
            if (scrollByUser) {
                if (!isVideoPlaying()) {
                    refreshThumbs(timelineScroll.getProgress());
                }
            } else {
                int currentTime = timelineScroll.getProgress();
                seekProgress(currentTime, false);
            }
        }

        @Override
        public void onScrollProgress(View view, int l, int t, boolean scrollByUser) {
            if (requireActivity().isDestroyed()) {
                return;
            }
            if (scrollByUser) {
                if (!isVideoPlaying()) {
                    refreshThumbs(currentPositionMs);
                }
            } else {
                // The timeline progress is in ms, but seekTo takes seconds.
                currentPositionMs = timelineScroll.getProgress();
                videoView.seekTo(MediaHelper.millisToSeconds(currentPositionMs));
                refreshThumbs(currentPositionMs);
            }
        }

        @Override
        public void onScrollEnd(View view, int l, int t, boolean scrollByUser) {
            if (!isDetached() && !requireActivity().isDestroyed()) {
                if (scrollByUser) {
                    if (!isVideoPlaying()) {
                        refreshThumbs(getPlayerPosition());
                    }
                } else {
                    videoView.seekTo(MediaHelper.millisToSeconds(timelineScroll.getProgress()));
                    currentPositionMs = timelineScroll.getProgress();
                    refreshThumbs(timelineScroll.getProgress());

                    // After a non-user scroll settles, syncItemTimes realigns the thumbnail items.
                    refreshThumbnailLine();
                }
            }
        }
    };


    /**
     * A touch pauses playback. On release, a click clears the thumbnail selection with index -1;
     * otherwise the player seeks to where the strip stopped. A move seeks on every step.
     */
    private final TouchListener touchListener = new TouchListener() {
        @Override
        public void onActionDown() {
            pause();
        }

        @Override
        public void onActionUp() {
            if (timelineScroll.clicked) {
                thumbnailView.setIndex(-1);
            } else {
                timelineScroll.finishTouch();
                int currentTime = timelineScroll.getProgress();
                seekProgress(currentTime, false);
                refreshThumbs(currentTime);
                refreshThumbnailLine();
            }
        }

        @Override
        public void onActionMove() {
            int currentTime = timelineScroll.getProgress();
            seekProgress(currentTime, false);
            refreshThumbs(currentTime);
        }
    };

    /**
     * Asks for an output size bounded by the preview's max dimension, leaving height 0 for the
     * library to fill. The +0.0f forces float division: 1920x1080 gives 1.777 instead of the
     * integer 1.
     */
    private void updateAspectRatio() {
        outputSize.set(videoView.getPreviewMaxWH(), 0);
        VirtualVideo.getMediaObjectOutSize(sceneList, 0.0f, outputSize);
        aspectRatio = outputSize.width / (outputSize.height + 0.0f);
    }

    /**
     * Clamps into [0, durationMs]: with durationMs 5000, 5200 becomes 5000 and -10 becomes 0.
     */
    private void updateProgress(int ms) {
        ms = Math.max(0, Math.min(ms, durationMs));
        refreshThumbs(ms);
        if (timelineScroll != null) {
            timelineScroll.setProgress(ms);
        }
    }

    private void updateThumbnailScenes() {
        thumbnailView.setSceneList(sceneList);
    }

    /**
     * thumbnailView is null when the media is an image, so this does nothing then.
     */
    private void refreshThumbs(int time) {
        if (thumbnailView != null) {
            thumbnailView.updateItemTimes();
        }
    }

    private void refreshThumbnailLine() {
        thumbnailView.syncItemTimes();
    }

    /**
     * Reads the first media of the first scene, so initVideo must have added the scene first.
     */
    public MediaType getMediaType() {
        MediaObject mediaObject = sceneList.get(0).getAllMedia().get(0);
        return mediaObject.getMediaType();
    }

    /**
     * Converts the player's seconds to ms and returns 0 once onDestroy has nulled videoView.
     */
    public int getPlayerPosition() {
        if (videoView != null) {
            return MediaHelper.secondsToMillis(videoView.getCurrentPosition());
        }
        return 0;
    }

    public FrameLayout getWordsLayout() {
        return wordsLayout;
    }

    public int getVideoDuration() {
        if (videoView != null) {
            return MediaHelper.secondsToMillis(videoView.getDuration());
        }
        return 0;
    }

    public List<Scene> getSceneList() {
        return sceneList;
    }

    public boolean isVideoPlaying() {
        return videoView != null && videoView.isPlaying();
    }

    /**
     * Clamps to [0, duration], with the upper bound applied only when the player reports a
     * duration above 0. It seeks only if the time differs from the player's position or needSeek
     * is true. Example: duration 8000 and time 9000 give 8000; if the player is already at 8000
     * and needSeek is false, nothing changes, currentPositionMs included.
     */
    public void seekProgress(int time, boolean needSeek) {
        time = Math.max(time, 0);
        int duration = MediaHelper.secondsToMillis(videoView.getDuration());
        if (duration > 0) {
            time = Math.min(duration, time);
        }
        if (time != getPlayerPosition() || needSeek) {
            videoView.seekTo(MediaHelper.millisToSeconds(time));
            currentPositionMs = time;
        }
    }


    @Override
    public int getPlayerProgress() {
        return getPlayerPosition();
    }

    /**
     * Line width is ceil(duration / scale-in-ms * thumbWidth). If scale converts to 2000 ms and
     * thumbWidth is 50, a 10000 ms duration gives 250 px. Both the container and the thumbnail
     * view are set to the screen width plus that line width.
     */
    private void setThumbWidth(int duration) {
        if (duration < minThumbWidth && minThumbWidth > 0) {
            duration = minThumbWidth;
        }
        int screenWidth = CoreUtils.getMetrics().widthPixels;
        int thumbWidth = (int) Math.ceil(
                duration * 1.0f / MediaHelper.secondsToMillis(DisplayConfig.scale) * DisplayConfig.thumbWidth);
        int rlWidth = screenWidth + thumbWidth;
        timelineScroll.setDuration(duration);
        timelineScroll.setLineWidth(thumbWidth);
        FrameLayout.LayoutParams rlparams =
                (FrameLayout.LayoutParams) timelineLayout.getLayoutParams();
        rlparams.width = rlWidth;
        timelineLayout.setLayoutParams(rlparams);
        LinearLayout.LayoutParams thlp = (LinearLayout.LayoutParams) thumbnailView.getLayoutParams();
        thlp.width = rlWidth;
        thumbnailView.setLayoutParams(thlp);
    }

    /**
     * The play icon is set even when playback was already paused.
     */
    public void pause() {
        if (videoView == null) {
            return;
        }
        if (videoView.isPlaying()) {
            videoView.pause();
        }
        playButton.setImageResource(R.drawable.icon_play1);
    }

    /**
     * Near-end handling: with durationMs 10000 and currentPositionMs 9980, the first check resets
     * the position to 0. Then, if the player itself reports at least 9.97 s, it seeks to 0 s
     * before starting.
     */
    public void start() {
        if (videoView == null) {
            return;
        }
        Log.e("mCurrentTime", "" + currentPositionMs);
        Log.e("mDuration", "" + durationMs);
        // within 30 ms of the end: restart from the beginning
        if (durationMs > 0 &&
                currentPositionMs >= durationMs - 30) {
            currentPositionMs = 0;
        }

        float cuurentPosition = videoView.getCurrentPosition();
        if (cuurentPosition >= (durationMs - 30) / 1000f) {
            videoView.seekTo(MediaHelper.millisToSeconds(currentPositionMs));
        }
        if (!videoView.isPlaying()) {
            videoView.start();
        }
        playButton.setImageResource(R.drawable.icon_pause);
    }


    /**
     * Detaches the timeline listeners before tearing down the player and nulling it, so later
     * null-checked calls such as pause() return early.
     */
    @Override
    public void onDestroy() {
        if (timelineScroll != null) {
            timelineScroll.removeScrollListener(scrollListener);
            timelineScroll.setViewTouchListener(null);
        }
        if (videoView != null) {
            videoView.cleanUp();
            videoView = null;
        }
        if (virtualVideo != null) {
            virtualVideo.release();
            virtualVideo = null;
        }

        ThumbCache.getInstance().release();
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops playback whenever the fragment pauses.
        pause();
    }

    /**
     * Timeline thumbnail strip; stays null for image media.
     */
    private ThumbNailLineGrop thumbnailView;

}
