/*
 * Previews one media item passed in as a MediaObject argument, using the vecore VirtualVideo and
 * VirtualVideoView player. onCreate reads the argument and sorts the path: an mp3, named directly
 * or through a Uri resolved to a file path, becomes musicPath, and anything else goes into
 * mediaPaths. onViewCreated binds the views and installs the playback listener. Once read-storage
 * permission is held, reload builds the video into the view, and the prepared callback then sets
 * the duration and starts playback. The seek bar and labels work in milliseconds while the player
 * reports seconds, and MediaHelper converts between them.
 */
package com.bravotra.watermark.fragment;

import android.Manifest;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.bravotra.watermark.util.BitmapLoader;
import com.bravotra.watermark.util.MediaHelper;
import com.bravotra.watermark.util.TimeFormat;
import com.garsalix.teleprompter.util.UriPathResolver;
import com.bravotra.watermark.R;
import com.sensorsdata.analytics.android.autotrack.aop.FragmentTrackHelper;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.vecore.PlayerControl;
import com.vecore.VirtualVideo;
import com.vecore.VirtualVideoView;
import com.vecore.base.lib.utils.FileUtils;
import com.vecore.exception.InvalidArgumentException;
import com.vecore.exception.InvalidStateException;
import com.vecore.models.MediaObject;
import com.vecore.models.Scene;

import java.util.ArrayList;
import java.util.List;

/**
 * A simple {@link androidx.fragment.app.Fragment} subclass.
 * Use the {@link ShowVideoFragment#newInstance} factory method to
 * create an instance of this fragment.
 */
public class ShowVideoFragment extends Fragment {

    /**
     * Media item from the fragment arguments; its path decides whether it is played as music or as
     * a scene.
     */
    private MediaObject mediaObject;
    private String mediaPath;
    /**
     * Player position saved in onStop; onViewCreated sets it to -1 to mean that nothing has been
     * saved yet.
     */
    private float lastPosition;

    private TextView currentPosText, durationText;
    private VirtualVideoView videoView;
    private ImageView playButton, musicIcon;
    private SeekBar seekBar;

    /**
     * Paths that reload turns into scenes, one scene per path; it holds the media path unless that
     * is an mp3.
     */
    private List<String> mediaPaths;
    /**
     * Set only when the media is an mp3; reload adds it as background music when the file exists.
     */
    private String musicPath;

    private VirtualVideo virtualVideo;
    /**
     * Seek bar values are milliseconds, with the maximum set to the duration in startPlayback.
     */
    private SeekBar.OnSeekBarChangeListener seekListener = new SeekBar.OnSeekBarChangeListener() {
        // Records whether playback was running when the drag began, so onStopTrackingTouch resumes
        // only in that case.
        private boolean wasPlaying;


        private void updateProgress(int newPosition) {
            currentPosText.setText(formatTime(newPosition));
            seekTo(newPosition);
        }

        @Override
        public void onProgressChanged(SeekBar seekBar, int progress,
                                      boolean fromUser) {
            // Skips the setProgress calls from onGetCurrentPosition and resetPlayback; without
            // this check each progress update would seek the player onto its own position.
            if (!fromUser) {
                return;
            }
            updateProgress(progress);
        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {
            // Pausing for the drag keeps playback from advancing between the seeks issued by
            // onProgressChanged.
            if (videoView.isPlaying()) {
                pauseVideo();
                wasPlaying = true;
            } else {
                wasPlaying = false;
            }
        }

        @Override
        @SensorsDataInstrumented
        public void onStopTrackingTouch(SeekBar seekBar) {
            // Seeks once more to the final thumb position, so resumed playback starts where the
            // drag ended.
            updateProgress(seekBar.getProgress());
            if (wasPlaying) {
                playVideo();
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(seekBar);
        }
    };
    private View.OnClickListener clickListener = new View.OnClickListener() {

        @Override//点击
        @SensorsDataInstrumented
        public void onClick(View v) {
            clickView(v);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        }
    };

    public ShowVideoFragment() {
        super(R.layout.fragment_show_video);
    }

    private String formatTime(int millis) {
        return TimeFormat.stringForTime(millis, false, true);
    }

    /**
     * Called on completion: rewinds the player, seek bar and label to zero and shows the play icon
     * again.
     */
    private void resetPlayback() {
        seekTo(0);
        seekBar.setProgress(0);
        playButton.setImageResource(R.drawable.vepub_btn_play);
        playButton.setVisibility(View.VISIBLE);
        currentPosText
                .setText(TimeFormat.stringForTime(0L, false, true));
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param mediaObject the media to preview
     * @return A new instance of fragment ShowVideoFragment.
     */
    public static ShowVideoFragment newInstance(MediaObject mediaObject) {
        // Stored under ARG_PARAM1 so that onCreate can read it back.
        ShowVideoFragment fragment = new ShowVideoFragment();
        Bundle args = new Bundle();
        args.putParcelable(ARG_PARAM1, mediaObject);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * 跳转到指定位置（毫秒）
     */
    private void seekTo(int msec) {
        // The view's positions are seconds (see the secondsToMillis conversions in the listener),
        // so the milliseconds from the seek bar are converted back.
        videoView.seekTo(MediaHelper.millisToSeconds(msec));
    }

    /**
     * Called from onPlayerPrepared with the duration in ms. Setting the seek bar maximum to that
     * duration maps each progress unit to one millisecond of playback. For example, a 12,500 ms
     * clip gives max 12500.
     */
    private void startPlayback(int endpos) {
        if (playButton.getVisibility() != View.VISIBLE) {
            playButton.setVisibility(View.VISIBLE);
        }
        seekTo(0);
        durationText.setText(formatTime(endpos));
        seekBar.setMax(endpos);

        // Only before the first onStop is the current-time label reset; after that it keeps its
        // text.
        if (lastPosition == -1) {
            currentPosText.setText(formatTime(0));
        }

        playVideo();
    }

    private void initPlayer() {
        videoView.setPreviewAspectRatio(0);
        // Position updates move the seek bar and label, completion rewinds, errors show a toast,
        // and preparation starts playback.
        videoView
                .setOnPlaybackListener(new PlayerControl.PlayerListener() {//播放进度监听回调

                    @Override//当前播放进度
                    public void onGetCurrentPosition(float currentPos) {
                        // Converts the player's seconds to ms to match the seek bar maximum set in
                        // startPlayback.
                        int playPos = MediaHelper
                                .secondsToMillis(currentPos);
                        seekBar.setProgress(playPos);
                        currentPosText.setText(formatTime(playPos));
                    }

                    @Override//播放完成
                    public void onPlayerCompletion() {
                        resetPlayback();
                    }

                    @Override//播放错误
                    public boolean onPlayerError(int what, int extra) {
                        Toast.makeText(requireActivity(), requireActivity().getResources().getString(R.string.preview_error), Toast.LENGTH_SHORT).show();
                        return false;
                    }

                    @Override//播放准备
                    public void onPlayerPrepared() {
                        // Reached after reload builds the video into the view, so each rebuild
                        // restarts from zero.
                        startPlayback(MediaHelper
                                .secondsToMillis(videoView
                                        .getDuration()));
                    }
                });
        // Tapping the video toggles play and pause, which matters because playVideo hides the play
        // button.
        videoView.setOnClickListener(clickListener);
    }

    /**
     * Pauses only if the video is playing, but shows the play icon either way, so reload can use
     * it to put the UI into the paused state.
     */
    private void pauseVideo() {
        if (videoView.isPlaying()) {
            videoView.pause();
        }

        playButton.setImageResource(R.drawable.vepub_btn_play);
        playButton.setVisibility(View.VISIBLE);
    }

    /**
     * The button becomes INVISIBLE and so receives no touches; pausing then relies on the video
     * view's click listener.
     */
    private void playVideo() {
        videoView.start();
        playButton.setImageResource(R.drawable.vepub_btn_pause);
        playButton.setAnimation(AnimationUtils.loadAnimation(requireActivity(),
                android.R.anim.fade_out));
        playButton.setVisibility(View.INVISIBLE);
    }

    /**
     * Rebuilds the whole VirtualVideo: it pauses, resets, adds one scene per path, adds optional
     * music, then builds into the view, which leads to onPlayerPrepared. A path the library
     * rejects is logged and skipped so the others still build, and a failed build is only logged.
     */
    private void reload() {
        pauseVideo();
        virtualVideo.reset();
        for (int i = 0, count = mediaPaths.size(); i < count; ++i) {
            Scene scene = VirtualVideo.createScene();
            try {
                scene.addMedia(mediaPaths.get(i));
                virtualVideo.addScene(scene);
            } catch (InvalidArgumentException e) {
                e.printStackTrace();
            }

        }

        // musicPath stays null unless the media was an mp3.
        if (FileUtils.isExist(musicPath)) {
            try {
                virtualVideo.addMusic(VirtualVideo.createMusic(musicPath));
            } catch (InvalidArgumentException e) {
                e.printStackTrace();
            }
        }

        try {
            virtualVideo.build(videoView);
        } catch (InvalidStateException e) {
            e.printStackTrace();
        }
    }

    /**
     * 窗口被点击
     *
     * @param view 被点击的视图
     */
    public void clickView(View view) {
        if (videoView.isPlaying()) {
            pauseVideo();
        } else {
            playVideo();
        }
    }

    /**
     * Not a Fragment callback, so the host must call it; the null check covers the time after
     * onDestroy has cleared videoView.
     */
    public void onBackPressed() {
        if (null != videoView && videoView.isPlaying()) {
            pauseVideo();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mediaObject = getArguments().getParcelable(ARG_PARAM1);
        }

        mediaPath=mediaObject.getMediaPath();

        mediaPaths = new ArrayList<>();

        // The media counts as music if the path ends in mp3, or if it is a Uri whose resolved file
        // path does. For example, a path ending in .mp4 goes into mediaPaths and becomes the only
        // scene.
        boolean notMusic = !mediaPath.endsWith("mp3");
        if (notMusic) {
            notMusic = !(BitmapLoader.isUri(mediaPath) && UriPathResolver.getPath(requireActivity(), Uri.parse(mediaPath)).endsWith("mp3"));
        }
        if (!notMusic) {
            musicPath = mediaPath;
            if (null != musicIcon) {
                musicIcon.setVisibility(View.VISIBLE);
            }
        } else {
            mediaPaths.add(mediaPath);
        }


    }

    @Override
    public void onDestroy() {
        Log.e("onDestroy", "onDestroy");
        // Clearing both fields after releasing them lets the null checks in onBackPressed and
        // onRequestPermissionsResult skip the released objects.
        if (null != videoView) {
            videoView.stop();
            videoView.cleanUp();
            videoView = null;
        }
        if (null != virtualVideo) {
            virtualVideo.release();
            virtualVideo = null;
        }

        super.onDestroy();
    }

    @Override
    public void onStop() {
        super.onStop();
        if (null != videoView) {
            // A saved value other than -1 makes startPlayback leave the current-time label alone.
            lastPosition = videoView.getCurrentPosition();
            pauseVideo();
        }
    }

    /**
     * Bundle key shared by newInstance and onCreate.
     */
    private static final String ARG_PARAM1 = "param1";

    @SensorsDataInstrumented
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        currentPosText = view.findViewById(R.id.tvEditorCurrentPos);
        durationText = view.findViewById(R.id.tvEditorDuration);
        seekBar = view.findViewById(R.id.sbEditor);
        playButton = view.findViewById(R.id.ivPlayerState);
        playButton.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View view) {
                clickView(view);
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });
        videoView = view.findViewById(R.id.vvPriview);

        seekBar.setOnSeekBarChangeListener(seekListener);
        // Placeholder maximum until startPlayback sets the real duration in ms.
        seekBar.setMax(100);
        lastPosition = -1;
        // Must exist before reload runs below.
        virtualVideo = new VirtualVideo();
        initPlayer();
        // On API 23 and above, reading storage needs a runtime permission. The code builds at once
        // if the permission is granted; otherwise it asks with request code 1 and builds in
        // onRequestPermissionsResult.
        if (Build.VERSION.SDK_INT >= 23) {//解决Android6.0 不能读取SDCard的问题
            final List<String> permissionsList = new ArrayList<>();
            if (requireActivity().checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED)
                permissionsList.add(Manifest.permission.READ_EXTERNAL_STORAGE);
            if (!permissionsList.isEmpty()) {
                requestPermissions(permissionsList.toArray(new String[permissionsList.size()]), 1
                );
            } else {
                reload();
            }
        } else {
            reload();
        }
        FragmentTrackHelper.onFragmentViewCreated(this, view, savedInstanceState);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only the first result is checked because a single permission is requested; the videoView
        // check skips the rebuild if the fragment was destroyed in the meantime.
        if (requestCode == 1 && grantResults.length > 0
                && grantResults[0] == PackageManager.PERMISSION_GRANTED && null != videoView) {
            reload();
        }
    }

    /**
     * Only forwards the hidden state to the analytics helper; playback is not paused here.
     */
    @SensorsDataInstrumented
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        FragmentTrackHelper.trackOnHiddenChanged(this, hidden);
    }

    @SensorsDataInstrumented
    @Override
    public void onPause() {
        super.onPause();
        FragmentTrackHelper.trackFragmentPause(this);
    }

    @SensorsDataInstrumented
    @Override
    public void onResume() {
        super.onResume();
        FragmentTrackHelper.trackFragmentResume(this);
    }

    /**
     * Overridden only to report visibility changes to analytics.
     */
    @SensorsDataInstrumented
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        FragmentTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser);
    }

}
