/*
 * Hosts a VideoEditFragment for the file named by the "video_path" extra and runs the enhance
 * chain from its current frame. The enhance button is enabled only while playback is paused.
 * Pressing it starts an AsyncTask that renders the frame from a copy of the fragment's scenes and
 * writes it as a PNG, then passes the file to ImageEffectModule.photoClearAsync and loads the URL
 * it returns. Both bitmaps reach PreviewActivity through the static BitmapHolder fields, not the
 * intent. One progress dialog covers the chain from onPreExecute until a failure branch or the
 * preview launch dismisses it.
 */
package com.bravotra.videoframeenhanceuimodule.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.bravotra.videoframeenhanceuimodule.ResultConstants;
import com.bravotra.videoframeenhanceuimodule.dialog.ErrorDialog;
import com.bravotra.videoframeenhanceuimodule.dialog.ProgressDialogManager;
import com.bravotra.videoframeenhanceuimodule.util.BitmapHolder;
import com.bravotra.videoframeenhanceuimodule.util.ImageFileSaver;
import com.bravotra.videoframeenhanceuimodule.R;
import com.bravotra.videoframeenhanceuimodule.fragment.VideoEditFragment;
import com.module.imageeffect.ImageEffectModule;
import com.module.imageeffect.callback.RequestCallback;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.vecore.VirtualVideo;
import com.vecore.base.cache.AsyncTask;
import com.vecore.exception.InvalidArgumentException;
import com.vecore.models.MediaObject;
import com.vecore.models.Scene;

import java.io.File;

/**
 * Plays a video, grabs the current frame on request, sends it for enhancement and opens the
 * preview; a picture the preview saves is handed back as this activity's result.
 */
public class VideoEditActivity extends AppCompatActivity {

    private TextView rightButton;
    private ImageView backButton;
    /**
     * Registered in onCreate because registerForActivityResult must be called before the activity
     * is started; it is used only to open PreviewActivity after enhancement succeeds.
     */
    ActivityResultLauncher<Intent> resultLauncher;
    /**
     * Set in onCreate; the click handlers and the background task all dereference it, and the
     * early return on a bad video keeps them from being bound without it.
     */
    private VideoEditFragment videoFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_frameenhanceui_video_edit);
        rightButton = findViewById(R.id.btn_right);
        backButton = findViewById(R.id.btn_back);
        ImageView image = findViewById(R.id.image);
        String path = getIntent().getStringExtra("video_path");
        try {
            MediaObject mediaObject = new MediaObject(this, path);
            videoFragment = VideoEditFragment.newInstance(mediaObject);
            // Replaced at once, so a fragment the framework restored after recreation (it has no
            // media) goes before its view is built.
            getSupportFragmentManager().beginTransaction().replace(R.id.video_container, videoFragment).commitNow();
        } catch (InvalidArgumentException e) {
            // Thrown by the MediaObject constructor when it rejects the path; the activity closes
            // at once.
            e.printStackTrace();
            finish();
            // Returning here keeps the listeners below from being bound to a fragment that was
            // never created.
            return;
        }
        rightButton.setOnClickListener(this::onEnhanceClick);

        backButton.setOnClickListener(this::onBackClick);
        videoFragment.setPlayStateListener(new VideoEditFragment.PlayStateListener() {
            @Override
            public void onPlayStateChanged(boolean playing) {
                // Checks the fragment's own state rather than the playing argument: while playing
                // the button is disabled with the grey shape, and once paused it is enabled with
                // the blue one.
                if (videoFragment.isVideoPlaying()) {
                    rightButton.setEnabled(false);
                    rightButton.setBackground(getDrawable(R.drawable.shape_fehui_grey_radius));
                } else {
                    rightButton.setEnabled(true);
                    rightButton.setBackground(getDrawable(R.drawable.shape_fehui_blue_radius));
                }
            }
        });
        // A saved picture from the preview is forwarded under RESULT_SAVED before closing; leaving
        // the preview without saving comes back to this screen.
        resultLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityResultCallback<ActivityResult>() {
            @Override
            public void onActivityResult(ActivityResult result) {
                if (ResultConstants.RESULT_SAVED != result.getResultCode()) {
                    return;
                }
                setResult(ResultConstants.RESULT_SAVED, result.getData());
                finish();
            }
        });

    }

    @SensorsDataInstrumented
    private void onEnhanceClick(View view) {
        // Pausing holds still the position that getCurrentProgress later reports to the background
        // task.
        if (videoFragment.isVideoPlaying()) {
            videoFragment.pause();
        }
        enhanceCurrentFrame();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @SensorsDataInstrumented
    private void onBackClick(View view) {
        finish();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * Adds scene.copy() of each of the fragment's scenes, in order, to a new VirtualVideo, and the
     * snapshot is rendered from this copy instead of from the fragment's playback objects.
     */
    private VirtualVideo buildVideoCopy() {
        VirtualVideo copy = new VirtualVideo();
        for (Scene scene : videoFragment.getScenes()) {
            copy.addScene(scene.copy());
        }
        return copy;
    }

    private void enhanceCurrentFrame() {
        // Built on the main thread at click time, so the snapshot uses the scenes as they stood
        // then.
        VirtualVideo videoCopy = buildVideoCopy();
        new AsyncTask<Void, Void, String>() {
            @Override
            protected String doInBackground(Void... voids) {
                // The frame size comes from the first media of the first scene, so an empty scene
                // or media list throws here; ARGB_8888 takes 4 bytes per pixel, so a 1920×1080
                // frame needs 1920 × 1080 × 4 = 8,294,400 bytes, about 8.3 MB.
                MediaObject mediaObject = videoFragment.getScenes().get(0).getAllMedia().get(0);
                Bitmap bitmap = Bitmap.createBitmap(mediaObject.getWidth(), mediaObject.getHeight(), Bitmap.Config.ARGB_8888);
                //获取前的画面 拿去做处理
                if (videoCopy.getSnapshot(VideoEditActivity.this, videoFragment.getCurrentProgress() / 1000f, bitmap, true)) {
                    // The file is named with the current time in milliseconds plus ".png" and sits
                    // in the app's external files directory, so each capture gets a new file.
                    String path = getExternalFilesDir("") + "/" + System.currentTimeMillis() + ".png";
                    //写入文件
                    ImageFileSaver.saveBitmap(bitmap, path, true);
                    // Recycled once written; the copy the preview shows is decoded again from the
                    // file by Glide.
                    bitmap.recycle();
                    // This load finishes on its own schedule and only sets
                    // BitmapHolder.firstBitmap; the path returned below doesn't wait for it.
                    Glide.with(VideoEditActivity.this).asBitmap().load(new File(path)).into(new CustomTarget<Bitmap>() {
                        @Override
                        public void onLoadCleared(@Nullable Drawable placeholder) {

                        }

                        @Override
                        public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                            BitmapHolder.firstBitmap = resource;

                        }
                    });
                    return path;
                }
                return null;
            }

            @Override
            protected void onPostExecute(String path) {
                super.onPostExecute(path);
                // Runs on the main thread; a null path means the snapshot failed, so the dialog is
                // closed here because no request follows.
                if (path == null) {
                    ProgressDialogManager.dismiss();
                    Toast.makeText(VideoEditActivity.this, "导出失败!", Toast.LENGTH_SHORT).show();
                } else {
                    // Only the failure and success callbacks act; the task id, progress and base64
                    // results are ignored, so the open dialog is the only feedback while the
                    // request runs.
                    ImageEffectModule.INSTANCE.photoClearAsync(new File(path), new RequestCallback() {
                        @Override
                        public void onGetTaskIDSuccess(@NonNull String taskId) {

                        }

                        @Override
                        public void onProgress(int progress) {

                        }

                        @Override
                        public void onTaskProcessFailure(@NonNull String message) {
                            ProgressDialogManager.dismiss();
                            new ErrorDialog(VideoEditActivity.this).show();
                        }

                        @Override
                        public void onTaskProcessSucceed(@NonNull String url) {
                            // Fetches the enhanced image from the returned URL as a Bitmap; a
                            // failed load ends in the same ErrorDialog as a failed task.
                            Glide.with(VideoEditActivity.this).asBitmap().load(url).into(new CustomTarget<Bitmap>() {
                                @Override
                                public void onLoadCleared(@Nullable Drawable placeholder) {

                                }

                                @Override
                                public void onLoadFailed(@Nullable Drawable errorDrawable) {
                                    ProgressDialogManager.dismiss();
                                    new ErrorDialog(VideoEditActivity.this).show();
                                }

                                @Override
                                public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                                    ProgressDialogManager.dismiss();
                                    // Stored before the launch because PreviewActivity reads the
                                    // enhanced image from this field and not from an intent extra.
                                    BitmapHolder.secondBitmap = resource;
                                    Intent intent = new Intent(VideoEditActivity.this, PreviewActivity.class);
                                    resultLauncher.launch(intent);
                                }
                            });
                        }

                        @Override
                        public void onTaskProcessSucceedBase64(@NonNull String base64) {

                        }
                    });
                }

            }

            @Override
            protected void onPreExecute() {
                super.onPreExecute();
                // Shown on the main thread before doInBackground starts.
                ProgressDialogManager.show(VideoEditActivity.this, "正在修复...");
            }
        }.execute();
    }
}
