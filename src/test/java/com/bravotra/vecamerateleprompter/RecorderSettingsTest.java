/*
 * Checks RecorderConfigActivity against RecorderPrefs. The activity shows stored or default values
 * on open and writes them on back. RecorderPrefs clamps what it reads and maps a size index to a
 * resolution. The bitrate bar's progress sits 400 below the bitrate in kbps, as the defaults and
 * the saved values below show.
 */
package com.bravotra.vecamerateleprompter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.RadioGroup;

import com.bravotra.vecamerateleprompter.activity.RecorderConfigActivity;
import com.bravotra.vecamerateleprompter.ui.ExtSeekBar;
import com.bravotra.vecamerateleprompter.utils.RecorderPrefs;
import com.vecore.BaseVirtual;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import static org.robolectric.Shadows.shadowOf;

/** Recording settings: RecorderConfigActivity saves bitrate, size and mic factor on back, and reads them back. */
@RunWith(RobolectricTestRunner.class)
public class RecorderSettingsTest {

    @Before
    public void setUp() throws Exception {
        // RecorderPrefs must be bound to each test's new application before the activity reads
        // from it.
        AfterLicence.init(RuntimeEnvironment.getApplication());
    }

    private ActivityController<RecorderConfigActivity> open() {
        return Robolectric.buildActivity(RecorderConfigActivity.class).setup();
    }

    @Test
    public void settingsAreSavedOnBackAndShownAgain() {
        ActivityController<RecorderConfigActivity> controller = open();
        RecorderConfigActivity activity = controller.get();
        ExtSeekBar bitrate = activity.findViewById(R.id.sbBitrateBar);
        ExtSeekBar mic = activity.findViewById(R.id.sbMicFactor);
        RadioGroup size = activity.findViewById(R.id.recordSizeRG);
        // defaults: 720p, 1800 kbps, mic 100
        assertEquals(R.id.rbSize_2, size.getCheckedRadioButtonId());
        // Progress 1400 is the 1800 kbps default less the offset of 400.
        assertEquals(1400, bitrate.getProgress());
        assertEquals(100, mic.getProgress());

        // 480p moves the bitrate to its preset, then the user lowers the mic
        size.check(R.id.rbSize_1);
        // Checking 480p sets the bar to its preset of 450, which stands for 850 kbps.
        assertEquals(450, bitrate.getProgress());
        mic.setProgress(250);
        // Back saves the settings and finishes with RESULT_OK.
        activity.onBackPressed();

        ShadowActivity shadow = shadowOf(activity);
        assertEquals(Activity.RESULT_OK, shadow.getResultCode());
        assertTrue(activity.isFinishing());
        // 450 + 400 = 850 kbps is stored; the mic factor is stored with no offset.
        assertEquals(850, RecorderPrefs.getRecorderBitrate());
        assertEquals(1, RecorderPrefs.getRecorderSize());
        assertEquals(250, RecorderPrefs.getMicFactor());

        RecorderConfigActivity again = open().get();
        assertEquals(R.id.rbSize_1, ((RadioGroup) again.findViewById(R.id.recordSizeRG)).getCheckedRadioButtonId());
        // The reopened screen shows the stored 850 kbps as progress 450.
        assertEquals(450, ((ExtSeekBar) again.findViewById(R.id.sbBitrateBar)).getProgress());
        assertEquals(250, ((ExtSeekBar) again.findViewById(R.id.sbMicFactor)).getProgress());
    }

    @Test
    public void settingsStayWithinTheirBounds() {
        RecorderConfigActivity activity = open().get();
        ExtSeekBar bitrate = activity.findViewById(R.id.sbBitrateBar);
        ExtSeekBar mic = activity.findViewById(R.id.sbMicFactor);
        // Both values go far past the top of their ranges, and the stored values come out at the
        // maxima, 3000 kbps and 500.
        bitrate.setProgress(100000);
        mic.setProgress(100000);
        activity.onBackPressed();
        assertEquals(3000, RecorderPrefs.getRecorderBitrate());
        assertEquals(500, RecorderPrefs.getMicFactor());

        // stored values out of range are read back clamped
        RecorderPrefs.saveRecorderSettings(100, 3, -20);
        // 100 kbps reads back as the 400 kbps minimum, and -20 reads back as 0.
        assertEquals(400, RecorderPrefs.getRecorderBitrate());
        assertEquals(0, RecorderPrefs.getMicFactor());

        // the size index and the aspect give the recording size: 1080p square, 1080p 4:3
        BaseVirtual.Size square = RecorderPrefs.getRecorderResolution(1);
        assertEquals(1080, square.getWidth());
        assertEquals(1080, square.getHeight());
        BaseVirtual.Size landscape = RecorderPrefs.getRecorderResolution(3);
        assertEquals(1440, landscape.getWidth());
        assertEquals(1080, landscape.getHeight());
    }
}
