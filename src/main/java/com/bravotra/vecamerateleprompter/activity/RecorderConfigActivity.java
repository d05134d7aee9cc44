/*
 * Settings screen for recording bitrate, output size and microphone factor, saved through
 * RecorderPrefs when the user goes back. onCreate loads the saved values into two sliders and a
 * size radio group; the size listener is attached only in onResume, so the initial check in
 * onCreate does not overwrite the loaded bitrate. Picking a size afterwards moves the bitrate
 * slider to a preset and marks the chosen button. onBackPressed reads all three controls, saves
 * them and returns RESULT_OK.
 */
package com.bravotra.vecamerateleprompter.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.IdRes;
import androidx.fragment.app.FragmentActivity;

import com.bravotra.vecamerateleprompter.R;
import com.bravotra.vecamerateleprompter.ui.ExtSeekBar;
import com.bravotra.vecamerateleprompter.utils.RecorderPrefs;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.vecore.base.lib.ui.ExtImageView;

public class RecorderConfigActivity extends FragmentActivity {
    /**
     * Slider maximum; with the 400 offset added on save, full slider gives a bitrate of 3000.
     */
    private int maxBitrate = 2600;
    private ExtSeekBar bitrateBar, micFactorBar;
    private RadioGroup recordSizeGroup;

    private RadioButton sizeOption0Button;
    private RadioButton sizeOption1Button;
    private RadioButton sizeOption2Button;
    private RadioButton sizeOption3Button;

    /**
     * Clears the mark on all four buttons, then marks the checked one and moves the bitrate slider
     * to its preset: 0, 450, 1400 or 2600, saved as 400, 850, 1800 or 3000.
     */
    private RadioGroup.OnCheckedChangeListener checkedChangeListener = (group, checkedId) -> {
        sizeOption0Button.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        sizeOption1Button.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        sizeOption2Button.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        sizeOption3Button.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        if (checkedId == R.id.rbSize_0) {
            bitrateBar.setProgress(0);
            sizeOption0Button.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.vepub_config_rb_p, 0);
        } else if (checkedId == R.id.rbSize_1) {
            bitrateBar.setProgress(450);
            sizeOption1Button.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.vepub_config_rb_p, 0);
        } else if (checkedId == R.id.rbSize_2) {
            bitrateBar.setProgress(1400);
            sizeOption2Button.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.vepub_config_rb_p, 0);
        } else if (checkedId == R.id.rbSize_3) {
            bitrateBar.setProgress(maxBitrate);
            sizeOption3Button.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.vepub_config_rb_p, 0);
        }
        SensorsDataAutoTrackHelper.trackRadioGroup(group, checkedId);
    };

    /**
     * Stays at the previous value if no size button is checked.
     */
    private int selectedSizeIndex = 0;

    @Override
    public void onBackPressed() {
        int maxBackBitrate = 3000;
        int progress = bitrateBar.getProgress();
        // The slider stores bitrate minus 400: progress 1400 saves 1800, and the result is capped
        // at 3000.
        int currentBitrate = Math.min(maxBackBitrate, 400 + progress);
        int sizeId = recordSizeGroup.getCheckedRadioButtonId();
        if (sizeId == R.id.rbSize_0) {
            selectedSizeIndex = 0;
        } else if (sizeId == R.id.rbSize_1) {
            selectedSizeIndex = 1;
        } else if (sizeId == R.id.rbSize_2) {
            selectedSizeIndex = 2;
        } else if (sizeId == R.id.rbSize_3) {
            selectedSizeIndex = 3;
        }
        int factorMax = 500;
        int factorProgress = micFactorBar.getProgress();
        // The mic factor is saved as the slider value, capped at 500.
        int micFactor = Math.min(factorMax, 0 + factorProgress);
        RecorderPrefs.saveRecorderSettings(currentBitrate, selectedSizeIndex, micFactor);
        setResult(Activity.RESULT_OK);
        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.vepubtemprom_activity_record_config);
        ExtImageView leftImageView = $(R.id.btnLeft);
        leftImageView.setOnClickListener(this::onBackButtonClick);
        TextView titleView = this.$(R.id.tvTitle);
        titleView.setText(R.string.setting);

        sizeOption0Button = $(R.id.rbSize_0);
        sizeOption1Button = $(R.id.rbSize_1);
        sizeOption2Button = $(R.id.rbSize_2);
        sizeOption3Button = $(R.id.rbSize_3);

        bitrateBar = $(R.id.sbBitrateBar);
        bitrateBar.setMinValue(400);
        bitrateBar.setMax(maxBitrate);
        // The stored bitrate is offset by 400 to match the slider scale: a saved 1800 becomes
        // progress 1400.
        int currentBitrate = RecorderPrefs.getRecorderBitrate() - 400;
        bitrateBar.setProgress(currentBitrate);

        micFactorBar = $(R.id.sbMicFactor);
        micFactorBar.setMax(500);
        micFactorBar.setMinValue(0);
        int micFactor = RecorderPrefs.getMicFactor() - 0;
        micFactorBar.setProgress(micFactor);

        recordSizeGroup = $(R.id.recordSizeRG);
        int sizeIndex = RecorderPrefs.getRecorderSize();
        // Marks the button by hand because the listener is not attached yet; any index other than
        // 0, 1 or 2 selects the last option.
        if (sizeIndex == 0) {
            sizeOption0Button.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.vepub_config_rb_p, 0);
            recordSizeGroup.check(R.id.rbSize_0);
        } else if (sizeIndex == 1) {
            sizeOption1Button.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.vepub_config_rb_p, 0);
            recordSizeGroup.check(R.id.rbSize_1);
        } else if (sizeIndex == 2) {
            sizeOption2Button.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.vepub_config_rb_p, 0);
            recordSizeGroup.check(R.id.rbSize_2);
        } else {
            sizeOption3Button.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.vepub_config_rb_p, 0);
            recordSizeGroup.check(R.id.rbSize_3);
        }
    }

    @SensorsDataInstrumented
    private void onBackButtonClick(View view) {
        onBackPressed();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Attached here, after onCreate has made the initial check, so loading saved settings does
        // not reset the bitrate to a preset.
        recordSizeGroup.setOnCheckedChangeListener(checkedChangeListener);
    }

    /**
     * Short generic lookup that infers the view type from the assignment target.
     */
    protected <T extends android.view.View> T $(@IdRes int resourceId) {
        return this.findViewById(resourceId);
    }
}
