/*
 * Runs the watermark editor. The video fragment plays the media passed to start, and a watermark
 * fragment, swapped in whenever a template comes back, places overlays on that fragment's word
 * layout. The template list and the template edit screen share one result launcher, so both
 * deliver their template through onTemplateResult. Clicks switch between the main menu and the
 * watermark menu. Export pauses playback, freezes the watermark controls and builds a new
 * VirtualVideo with the watermarks applied. It then finishes with the path of the written file.
 */
package com.bravotra.watermark.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;

import com.bravotra.watermark.R;
import com.bravotra.watermark.bean.WatermarkTemplate;
import com.bravotra.watermark.callback.TimedSource;
import com.bravotra.watermark.fragment.VideoEditFragment;
import com.bravotra.watermark.fragment.WatermarkEditFragment;
import com.bravotra.watermark.util.BitmapSaver;
import com.bravotra.watermark.util.TempFileNames;
import com.bravotra.watermark.view.ExportProgressDialog;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.vecore.VirtualVideo;
import com.vecore.listener.ExportListener;
import com.vecore.models.MediaObject;
import com.vecore.models.MediaType;
import com.vecore.models.Scene;
import com.vecore.models.VideoConfig;

/**
 * The watermark editor: plays the chosen video or picture (VideoEditFragment), lays template
 * watermarks over it (WatermarkEditFragment), exports, and returns the output path as
 * "edit_result".
 */
public class WatermarkEditActivity extends AppCompatActivity implements TimedSource, View.OnClickListener {
    /**
     * Added once in onCreate and kept for the activity's life; it holds playback, the scene list
     * and the layout that the watermarks sit in.
     */
    private VideoEditFragment videoFragment;
    /**
     * Starts as an instance that is never added to the fragment manager, so onClick and onDestroy
     * have something to call before any template arrives; showWatermarkFragment then replaces it
     * with each new fragment.
     */
    private WatermarkEditFragment watermarkFragment;
    /**
     * At any time only one of the two menus is visible: showWatermarkFragment shows watermarkMenu,
     * and the menu back button shows mainMenu again.
     */
    private View mainMenu;
    private View watermarkMenu;
    /**
     * Created for each video export and dismissed in onExportEnd; picture exports never create it.
     */
    private ExportProgressDialog exportDialog;

    public static void start(Context context, MediaObject mediaObject) {
        Intent intent = new Intent(context, WatermarkEditActivity.class).putExtra("select_media_object", mediaObject);
        // Starting an activity from a context that is not an activity, such as the application
        // context, needs FLAG_ACTIVITY_NEW_TASK or Android refuses the start.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    // A template picked in the list (new watermark) or edited (the selected one) comes back here.
    private final ActivityResultLauncher<Intent> templateLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(), this::onTemplateResult);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_watermark_edit);
        mainMenu = findViewById(R.id.layout_menu_main);
        watermarkMenu = findViewById(R.id.layout_menu_watermark);
        for (int id : new int[]{R.id.btn_back, R.id.btn_export, R.id.btn_watermark_entry, R.id.btn_menu_back,
                R.id.btn_menu_add, R.id.btn_menu_edit_word, R.id.btn_menu_alpha, R.id.btn_menu_position}) {
            findViewById(id).setOnClickListener(this);
        }
        videoFragment = VideoEditFragment.newInstance();
        // commitNow runs the add at once rather than on a later message, so the fragment is
        // registered before onCreate continues.
        getSupportFragmentManager().beginTransaction().add(R.id.video_container, videoFragment).commitNow();
        watermarkFragment = new WatermarkEditFragment();
        watermarkFragment.clearAll();
    }

    @Override
    public int getDuration() {
        return videoFragment.getVideoDuration();
    }

    private void showWatermarkFragment(WatermarkEditFragment fragment) {
        watermarkFragment = fragment;
        // The container and the menu listener are set before the commit, so they are already in
        // place when commitNow runs the fragment's view callbacks.
        fragment.setContainer(videoFragment.getWordsLayout());
        fragment.setMenuListener(this);
        getSupportFragmentManager().beginTransaction().replace(R.id.watermark_container, fragment).commitNow();
        mainMenu.setVisibility(View.GONE);
        watermarkMenu.setVisibility(View.VISIBLE);
    }

    private void openTemplateList() {
        // Pausing first keeps the video from playing on behind the template screen.
        videoFragment.pause();
        templateLauncher.launch(new Intent(this, WatermarkTemplateListActivity.class));
    }

    private void onTemplateResult(ActivityResult result) {
        // A cancelled screen or an empty result changes nothing; the current fragment and menus
        // stay as they were.
        if (result.getResultCode() != Activity.RESULT_OK || result.getData() == null) {
            return;
        }
        WatermarkTemplate template = result.getData().getParcelableExtra("result_template_data");
        if (template != null) {
            // Each template that comes back, whether new from the list or edited, gets a fresh
            // fragment built from it, and that fragment replaces the current one.
            showWatermarkFragment(WatermarkEditFragment.newInstance(template));
        }
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.btn_back) {
            finish();
        } else if (id == R.id.btn_export) {
            export();
        } else if (id == R.id.btn_watermark_entry) {
            // A touch on a placed watermark reopens its menu; otherwise the first one is picked.
            if (watermarkFragment.getDragCount() > 0) {
                showWatermarkFragment(watermarkFragment);
            } else {
                openTemplateList();
            }
        } else if (id == R.id.btn_menu_add) {
            openTemplateList();
        } else if (id == R.id.btn_menu_edit_word) {
            // activeDragView is a static field of WatermarkEditFragment; the edit, alpha and
            // position buttons do nothing while it is null.
            if (WatermarkEditFragment.activeDragView != null) {
                videoFragment.pause();
                // The current watermark's template goes to the edit screen, and its edited version
                // comes back through the same launcher.
                templateLauncher.launch(new Intent(this, WatermarkTemplateEditActivity.class)
                        .putExtra("select_template_object", watermarkFragment.getCurrentTemplate()));
            }
        } else if (id == R.id.btn_menu_alpha) {
            if (WatermarkEditFragment.activeDragView != null) {
                watermarkFragment.showAlphaPanel();
            }
        } else if (id == R.id.btn_menu_position) {
            if (WatermarkEditFragment.activeDragView != null) {
                watermarkFragment.showPositionPanel();
            }
        } else if (id == R.id.btn_menu_back) {
            // Controls are disabled while the fragment is still attached, before commitNow removes
            // it.
            watermarkFragment.disableControls();
            getSupportFragmentManager().beginTransaction().remove(watermarkFragment).commitNow();
            watermarkMenu.setVisibility(View.GONE);
            mainMenu.setVisibility(View.VISIBLE);
        }
        // The analytics report runs after every branch, including clicks on ids that match none of
        // them.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * The source with every watermark as a picture-in-picture: a video is exported as mp4, a
     * picture is drawn at its own size into a jpg.
     */
    private void export() {
        videoFragment.pause();
        watermarkFragment.disableControls();
        // Only the first media of the first scene is used, so the player must hold at least one
        // media item; the new scene gets source.copy() rather than source itself.
        MediaObject source = videoFragment.getSceneList().get(0).getAllMedia().get(0);
        VirtualVideo video = new VirtualVideo();
        Scene scene = VirtualVideo.createScene();
        scene.addMedia(source.copy());
        video.addScene(scene);
        watermarkFragment.applyToVideo(video);
        String name = "watermark_" + System.currentTimeMillis();
        if (source.getMediaType() == MediaType.MEDIA_IMAGE_TYPE) {
            // The bitmap has the source's own pixel size, so a 1080x1920 picture yields a
            // 1080x1920 jpg with the watermarks drawn in.
            Bitmap bitmap = Bitmap.createBitmap(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
            String path = TempFileNames.generateName(name, "jpg");
            // The jpg path is returned only when both the snapshot at time 0 and the save succeed;
            // either failure shows the toast, and the activity stays open.
            if (video.getSnapshot(this, 0, bitmap, true) && BitmapSaver.save(bitmap, path, false)) {
                finishWithResult(path);
            } else {
                Toast.makeText(this, R.string.export_failed, Toast.LENGTH_SHORT).show();
            }
            // The picture branch releases the project itself and returns, because it never reaches
            // the export listener.
            video.release();
            return;
        }
        String path = TempFileNames.generateName(name, "mp4");
        VideoConfig config = new VideoConfig();
        config.setVideoSize(source.getWidth(), source.getHeight());
        exportDialog = new ExportProgressDialog(this);
        video.export(this, path, config, new ExportListener() {
            private boolean canceled;

            @Override
            public void onExportStart() {
                exportDialog.setShowing(true);
                // Cancelling only sets the flag; the export stops at the next progress callback,
                // when onExporting returns false.
                exportDialog.setCancelListener(() -> canceled = true);
            }

            @Override
            public boolean onExporting(int progress, int max) {
                exportDialog.setProgressValue(progress, max);
                return !canceled;
            }

            @Override
            public void onExportEnd(int result, int extra, String info) {
                exportDialog.dismiss();
                video.release();
                // A result at or above RESULT_SUCCESS counts as success; a failure after a cancel
                // stays silent, and any other failure shows a toast.
                if (result >= VirtualVideo.RESULT_SUCCESS) {
                    finishWithResult(path);
                } else if (!canceled) {
                    Toast.makeText(WatermarkEditActivity.this, R.string.export_failed, Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    private void finishWithResult(String path) {
        // The caller reads the output file path from the edit_result extra.
        setResult(Activity.RESULT_OK, new Intent().putExtra("edit_result", path));
        finish();
    }

    @Override
    protected void onDestroy() {
        // clearAll runs only when the activity is really finishing, not when it is destroyed to be
        // recreated.
        if (isFinishing()) {
            watermarkFragment.clearAll();
        }
        super.onDestroy();
    }
}
