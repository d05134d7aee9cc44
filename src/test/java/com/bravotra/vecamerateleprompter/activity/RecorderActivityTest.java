package com.bravotra.vecamerateleprompter.activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.media.MediaMetadataRetriever;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;
import android.widget.ListView;
import android.widget.SeekBar;
import com.bravotra.vecamerateleprompter.utils.FloatSettings;
import androidx.recyclerview.widget.RecyclerView;
import com.bravotra.vecamerateleprompter.adapter.CircleFilterLookupAdapter;
import com.garsalix.teleprompter.server.LocalServerRule;
import org.junit.ClassRule;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import com.bravotra.vecamerateleprompter.AfterLicence;
import com.bravotra.vecamerateleprompter.R;
import com.bravotra.vecamerateleprompter.utils.StorageUtils;
import com.vecore.recorder.api.RecorderCore;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowStatFs;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;

/**
 * The camera prompter as the scripts part opens it: RecorderActivity with the script in `content`.
 * The VECore stand-in's camera delivers no frames, so where a clip is needed the test plays the
 * camera: it writes the clip file the recorder was told to write and reports it recorded.
 */
@RunWith(RobolectricTestRunner.class)
public class RecorderActivityTest {
    private static final String SCRIPT = "Good evening, this is the news.";
    private Application app;
    private RecorderActivity activity;

    // the camera filter list (filemanage/file/appData) from the local server, as the app reaches it
    @ClassRule
    public static final LocalServerRule server = new LocalServerRule();

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        AfterLicence.init(app);
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // the device has room for recordings (the recorder wants more than 200 MB free)
        ShadowStatFs.registerStats(StorageUtils.getVideosDir(), 100_000, 100_000, 100_000);
        Intent intent = new Intent(app, RecorderActivity.class).putExtra("content", SCRIPT);
        activity = Robolectric.buildActivity(RecorderActivity.class, intent).setup().get();
        idle(Duration.ofSeconds(2));
    }

    private static void idle(Duration duration) {
        shadowOf(Looper.getMainLooper()).idleFor(duration);
    }

    private void press(int id) {
        View button = activity.findViewById(id);
        long now = SystemClock.uptimeMillis();
        button.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, 10, 0));
        button.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, 10, 10, 0));
        idle(Duration.ofMillis(1100));
    }

    /** A recorded clip as the camera would leave it: a file, and its length in the file's metadata. */
    private byte[] cameraWritesClip(String path, int durationMs, byte mark) throws Exception {
        byte[] bytes = new byte[64];
        bytes[0] = mark;
        Files.write(new File(path).toPath(), bytes);
        ShadowMediaMetadataRetriever.addMetadata(path, MediaMetadataRetriever.METADATA_KEY_HAS_VIDEO, "yes");
        ShadowMediaMetadataRetriever.addMetadata(path, MediaMetadataRetriever.METADATA_KEY_DURATION, String.valueOf(durationMs));
        return bytes;
    }

    private byte[] recordClip(int durationMs, byte mark) throws Exception {
        press(R.id.btnRecord);
        // the first press counts down 3-2-1 over the script, then records
        idle(Duration.ofSeconds(4));
        assertTrue(RecorderCore.isRecording());
        assertTrue(activity.isRecording);
        byte[] clip = cameraWritesClip(activity.videoPath, durationMs, mark);
        press(R.id.btnRecord);
        assertFalse(RecorderCore.isRecording());
        activity.cameraCallback.onRecordEnd(RecorderCore.RESULT_OK, "recorded");
        ShadowLooper.idleMainLooper();
        // files are named by the wall-clock second: let one pass before the next file
        Thread.sleep(1100);
        return clip;
    }

    @Test
    public void theScriptIsShownOverThePreviewAndScrolledWhileRecording() throws Exception {
        TextView script = activity.findViewById(R.id.script_content);
        assertNotNull(script);
        assertEquals(SCRIPT, script.getText().toString());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.iv_pause).getVisibility());

        press(R.id.btnRecord);
        idle(Duration.ofSeconds(4));
        // after the countdown the script runs (its pause button hides) and the camera records
        assertEquals(View.GONE, activity.findViewById(R.id.iv_pause).getVisibility());
        assertTrue(RecorderCore.isRecording());
        // the stand-in camera gets no frames: stopping leaves no clip, and nothing is returned
        press(R.id.btnRecord);
        assertFalse(RecorderCore.isRecording());
        assertFalse(activity.isRecording);
        activity.onBackPressed();
        idle(Duration.ofSeconds(1));
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).getResultCode());
    }

    @Test
    public void clipsAreMergedInRecordedOrderAndTheVideoReturnedToTheCaller() throws Exception {
        byte[] first = recordClip(2000, (byte) 1);
        String firstPath = activity.videoPath;
        recordClip(1500, (byte) 2);
        String secondPath = activity.videoPath;

        activity.findViewById(R.id.btnBottomRight).performClick();
        AfterLicence.waitFor(() -> activity.isFinishing());

        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        String merged = shadowOf(activity).getResultIntent().getStringExtra("intent_key_video_path");
        assertNotNull(merged);
        // the stand-in's export writes its output from the first clip it is given: the first recorded
        assertArrayEquals(first, Files.readAllBytes(new File(merged).toPath()));
        // the clips are gone once merged
        assertFalse(new File(firstPath).exists());
        assertFalse(new File(secondPath).exists());
    }

    @Test
    public void deleteRemovesOnlyTheLastClip() throws Exception {
        recordClip(2000, (byte) 1);
        String firstPath = activity.videoPath;
        recordClip(1500, (byte) 2);
        String secondPath = activity.videoPath;

        activity.findViewById(R.id.btnBottomLeft).performClick();
        idle(Duration.ofMillis(200));

        assertFalse(new File(secondPath).exists());
        assertTrue(new File(firstPath).exists());
    }

    @Test
    public void cameraControlsWork() throws Exception {
        // switch camera: the rear camera opens first; the front one has no flash
        assertFalse(RecorderCore.isFaceFront());
        assertTrue(activity.findViewById(R.id.btnFlashModeCtrl).isEnabled());
        activity.findViewById(R.id.btnSwitchCamera5).performClick();
        idle(Duration.ofMillis(400));
        assertTrue(RecorderCore.isFaceFront());
        assertFalse(activity.findViewById(R.id.btnFlashModeCtrl).isEnabled());

        // filters by swipe: dragging to the right past half the screen brings in the previous
        // filter, which wraps from "none" to the last of the server's list
        View touch = activity.findViewById(R.id.glTouch);
        RecyclerView filters = activity.findViewById(R.id.recyclerViewFilter);
        AfterLicence.waitFor(() -> filters.getAdapter() != null && filters.getAdapter().getItemCount() == 3);
        long now = SystemClock.uptimeMillis();
        int width = touch.getWidth();
        assertTrue(width > 0);
        touch.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, 300, 0));
        touch.dispatchTouchEvent(MotionEvent.obtain(now, now + 100, MotionEvent.ACTION_MOVE, width / 4f, 300, 0));
        touch.dispatchTouchEvent(MotionEvent.obtain(now, now + 900, MotionEvent.ACTION_MOVE, width - 10, 300, 0));
        touch.dispatchTouchEvent(MotionEvent.obtain(now, now + 1000, MotionEvent.ACTION_UP, width - 10, 300, 0));
        idle(Duration.ofMillis(100));
        assertEquals(2, ((CircleFilterLookupAdapter) filters.getAdapter()).getChecked());

        // self-timer: 5 seconds, then the recording starts
        activity.findViewById(R.id.btnWating90).performClick();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.waiting_text).getVisibility());
        idle(Duration.ofSeconds(6));
        assertEquals(View.GONE, activity.findViewById(R.id.waiting_text).getVisibility());
        assertTrue(RecorderCore.isRecording());

        // black screen while recording, left with a double tap
        activity.findViewById(R.id.btnMenuBlackScreen90).performClick();
        View black = activity.findViewById(R.id.flBlackScreen);
        assertEquals(View.VISIBLE, black.getVisibility());
        now = SystemClock.uptimeMillis();
        for (int i = 0; i < 2; i++) {
            black.dispatchTouchEvent(MotionEvent.obtain(now + i * 100, now + i * 100, MotionEvent.ACTION_DOWN, 50, 50, 0));
            black.dispatchTouchEvent(MotionEvent.obtain(now + i * 100, now + i * 100 + 20, MotionEvent.ACTION_UP, 50, 50, 0));
        }
        idle(Duration.ofMillis(400));
        assertEquals(View.GONE, black.getVisibility());
        press(R.id.btnRecord);
        assertFalse(RecorderCore.isRecording());

        // aspect ratio: 1:1 moves to the square camera layout
        activity.findViewById(R.id.btnShootingRatio).performClick();
        ListView choices = ShadowDialog.getLatestDialog().findViewById(R.id.lvContent);
        choices.performItemClick(null, 1, 1);
        idle(Duration.ofMillis(500));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.rl_square_camera).getVisibility());
        assertEquals(View.INVISIBLE, activity.findViewById(R.id.rl_fullscreen_camera).getVisibility());
    }

    @Test
    public void theScriptSettingsChangeTheOverlayAndAreKept() throws Exception {
        TextView script = activity.findViewById(R.id.script_content);
        activity.findViewById(R.id.iv_settings).performClick();
        android.app.Dialog settings = ShadowDialog.getLatestDialog();
        SeekBar size = settings.findViewById(R.id.seekbar_text_size);
        size.setProgress(20);
        assertEquals("32", ((TextView) settings.findViewById(R.id.progress_text_size)).getText().toString());
        float density = activity.getResources().getDisplayMetrics().density;
        assertEquals(33 * density, script.getTextSize(), 0.5f);
        SeekBar speed = settings.findViewById(R.id.sb_speed);
        speed.setProgress(5);
        assertEquals("6", ((TextView) settings.findViewById(R.id.progress_scroll_speed)).getText().toString());

        // a text colour swatch colours the script
        RecyclerView colours = settings.findViewById(R.id.rv_text_color);
        colours.measure(0, 0);
        colours.layout(0, 0, 1000, 100);
        colours.findViewHolderForAdapterPosition(3).itemView.findViewById(R.id.view_suspension_color).performClick();
        assertEquals(0xFF81D3F8, script.getCurrentTextColor());
        settings.findViewById(R.id.iv_close_setting).performClick();

        // a new camera screen shows the script as it was set
        activity.finish();
        Intent intent = new Intent(app, RecorderActivity.class).putExtra("content", SCRIPT);
        RecorderActivity next = Robolectric.buildActivity(RecorderActivity.class, intent).setup().get();
        idle(Duration.ofMillis(200));
        TextView again = next.findViewById(R.id.script_content);
        assertEquals(33 * density, again.getTextSize(), 0.5f);
        assertEquals(0xFF81D3F8, again.getCurrentTextColor());
        assertEquals(5, FloatSettings.INSTANCE.getFloatDistanceProgress2());
    }

    @Test
    public void theBuiltInBeautyIsSwitchedFromItsPanel() throws Exception {
        // FaceUnity is off in this configuration: the recorder's own beauty, on by default
        assertTrue(RecorderCore.isBeautyEnabled());
        activity.findViewById(R.id.btnbeauty).performClick();
        idle(Duration.ofMillis(100));
        android.view.ViewGroup panel = (android.view.ViewGroup) activity.getSupportFragmentManager()
                .findFragmentById(R.id.fragmentParent).getView();
        assertNotNull(panel);
        assertEquals(View.GONE, activity.findViewById(R.id.llSettingbar).getVisibility());

        ((android.widget.Switch) panel.getChildAt(0)).setChecked(false);
        assertFalse(RecorderCore.isBeautyEnabled());
        panel.getChildAt(1).performClick();
        idle(Duration.ofMillis(100));
        assertFalse(panel.isShown());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.llSettingbar).getVisibility());
        assertFalse(com.bravotra.vecamerateleprompter.utils.RecorderPrefs.isBeautyEnabled());
    }

    @Test
    public void photoModeTakesAShotAndReportsTheCamerasAnswer() throws Exception {
        activity.findViewById(R.id.lvSelectPhoto1).performClick();
        assertEquals(View.INVISIBLE, activity.findViewById(R.id.video_new_relative).getVisibility());
        press(R.id.btnRecord);
        // the stand-in camera has no frames to shoot, and the screen says so
        assertEquals(activity.getString(R.string.take_photo_failed), ShadowToast.getTextOfLatestToast());
        assertFalse(RecorderCore.isRecording());
    }
}
