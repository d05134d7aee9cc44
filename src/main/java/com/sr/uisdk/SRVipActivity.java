/*
 * Settings screen for recording options: sound effect, noise suppression, audio source and
 * watermark, plus a crop entry point. Each click handler opens a ListDialog preselected from
 * SrConfig, stores the pick in SrConfig and refreshes that row's label through its update method.
 * While SdkEntry2.isRecordSupported() is true, effect and audio-source changes are also pushed
 * straight to ScreenRecordManager, whereas crop, noise suppression and watermark refuse with a
 * toast. Audio choices other than row 0 ask for RECORD_AUDIO first, and pendingAudioChoice carries
 * the pick across the permission request.
 */
package com.sr.uisdk;

import android.Manifest;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.graphics.RectF;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.sr.core.ScreenRecordManager;
import com.sr.uisdk.api.SdkEntry2;
import com.sr.uisdk.dialog.ListDialog;
import com.sr.uisdk.media.MusicFilterEntry;
import com.sr.uisdk.media.NamedCount;
import com.sr.uisdk.utils.MediaUtils;
import com.sr.uisdk.utils.OptionLists;
import com.sr.uisdk.utils.PermissionUtils2;
import com.sr.uisdk.utils.SrConfig;
import com.sr.uisdk.widget.FloatCropWindow;
import com.vecore.base.lib.utils.StatusBarUtil;

import java.util.List;

public class SRVipActivity extends BaseActivity {

    private TextView effectValueView;
    private TextView nsValueView;
    private TextView audioValueView;
    private TextView osdValueView;
    /**
     * Rows 0 to 3 stand for stored audio sources -1, 0, 1 and 2; both setAudioSource and
     * updateAudioText rely on this order.
     */
    private String[] audioSources;
    private String[] watermarkOptions;
    /**
     * Indexed directly by the value SrConfig.getEffect() returns, so the stored effect must be a
     * valid position in this list.
     */
    private List<MusicFilterEntry> effectList;
    private List<NamedCount> nsList;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.sr_activity_vip_layout);
        StatusBarUtil.setImmersiveStatusBar(this, false);
        audioSources = getResources().getStringArray(R.array.sr_audiosource);
        watermarkOptions = getResources().getStringArray(R.array.sr_watermark);
        effectValueView = findViewById(R.id.tvEffectValue);
        nsValueView = findViewById(R.id.tvNsValue);
        audioValueView = findViewById(R.id.tvAudioValue);
        osdValueView = findViewById(R.id.tvOsdValue);

        // Both lists are loaded before the update calls below because those calls index into them.
        effectList = OptionLists.getEffectOptions(this);
        nsList = OptionLists.getNsOptions(this);
        updateEffectText();
        updateNsText();
        updateAudioText();
        updateOsdText();

        findViewById(R.id.btnLeft).setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                onBackPressed();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

    /**
     * When recording updates are refused a toast is shown; otherwise a floating crop window opens
     * and the selected area is handed to SdkEntry2.startCaptureWithArea.
     */
    public void onCropClick(View v) {
        if (SdkEntry2.isRecordSupported()) {
            onToast(R.string.sr_recording_cannot_update_param);
        } else {
            FloatCropWindow window = new FloatCropWindow(this, new FloatCropWindow.CropCallback() {
                @Override
                public void onCropped(Context context, RectF area) {
                    Log.e("SRVipActivity", "onCrop: " + area);
                    SdkEntry2.startCaptureWithArea(context, area);
                }
            });
            window.show();
        }
    }

    public void onEffectClick(View v) {
        // Labels are built in list order, so the dialog's which position is also the index into
        // effectList.
        final String[] effects = new String[effectList.size()];
        for (int i = 0, len = effectList.size(); i < len; i++) {
            effects[i] = effectList.get(i).getName();
        }
        new ListDialog(this, "", effects, SrConfig.getEffect(), new DialogInterface.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(DialogInterface dialog, int which) {
                SrConfig.setEffect(which);
                updateEffectText();
                // The new filter is applied live only while isRecordSupported is true; otherwise
                // it is just saved for later.
                if (SdkEntry2.isRecordSupported()) {
                    ScreenRecordManager.setMusicFilter(SRVipActivity.this, effectList.get(which).getFilterType());
                }
                SensorsDataAutoTrackHelper.trackDialog(dialog, which);
            }
        }).show();
    }

    public void onNsClick(View v) {
        if (SdkEntry2.isRecordSupported()) {
            onToast(R.string.sr_recording_cannot_update_param);
        } else {
            // Dialog positions match nsList indices, so the stored value is the chosen list index.
            final String[] nss = new String[nsList.size()];
            for (int i = 0, len = nsList.size(); i < len; i++) {
                nss[i] = nsList.get(i).getName();
            }
            new ListDialog(this, "", nss, SrConfig.getNs(), new DialogInterface.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(DialogInterface dialog, int which) {
                    SrConfig.setNs(which);
                    updateNsText();
                    SensorsDataAutoTrackHelper.trackDialog(dialog, which);
                }
            }).show();
        }
    }

    public void onAudioClick(View v) {
        String[] options;
        // From API 29 every audio option is offered; below that only the first two rows, which
        // store -1 and 0.
        if (Build.VERSION.SDK_INT >= 29) {
            options = audioSources;
        } else {
            options = new String[2];
            options[0] = audioSources[0];
            options[1] = audioSources[1];
        }
        // The preselected row is the stored source plus one, for example stored -1 selects row 0
        // and stored 2 selects row 3.
        new ListDialog(this, "", options, SrConfig.getAudioSource() + 1, new DialogInterface.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(DialogInterface dialog, final int which) {
                // Any row other than 0 needs RECORD_AUDIO; the row is kept in pendingAudioChoice
                // so onRequestPermissionsResult can also apply it, while the callback applies it
                // when the permission is granted.
                if (which != 0) {
                    pendingAudioChoice = which;
                    PermissionUtils2.requestPermissions(SRVipActivity.this, 602, new PermissionUtils2.PermissionCallback() {

                        @Override
                        public void onPermissionResult(int granted) {
                            if (granted == PackageManager.PERMISSION_GRANTED) {
                                setAudioSource(which);
                            }
                        }
                    }, Manifest.permission.RECORD_AUDIO);
                } else {
                    setAudioSource(which);
                }
                SensorsDataAutoTrackHelper.trackDialog(dialog, which);
            }
        }).show();
    }

    public void onOsdClick(View v) {
        if (SdkEntry2.isRecordSupported()) {
            onToast(R.string.sr_recording_cannot_update_param);
        } else {
            new ListDialog(this, "", watermarkOptions, SrConfig.getOsd(), new DialogInterface.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(DialogInterface dialog, int which) {
                    // Only rows 0 and 1 change the setting; any other row leaves SrConfig
                    // untouched and is only tracked.
                    if (which == 0) {
                        SrConfig.setOsd(0);
                        updateOsdText();
                    } else if (which == 1) {
                        SrConfig.setOsd(1);
                        updateOsdText();
                    }
                    SensorsDataAutoTrackHelper.trackDialog(dialog, which);
                }
            }).show();
        }
    }

    // The dialog index is one above the stored audio source; index 0 stores -1.
    private void setAudioSource(int index) {
        // Rows 3 and above all store 2; for example row 2 stores 1.
        if (index == 0) {
            SrConfig.setAudioSource(-1);
        } else if (index == 1) {
            SrConfig.setAudioSource(0);
        } else if (index == 2) {
            SrConfig.setAudioSource(1);
        } else {
            SrConfig.setAudioSource(2);
        }
        updateAudioText();
        // While isRecordSupported is true, the stored value is mapped through
        // MediaUtils.mapMediaType and applied to the running session.
        if (SdkEntry2.isRecordSupported()) {
            ScreenRecordManager.setAudioSource(this, MediaUtils.mapMediaType(SrConfig.getAudioSource()));
        }
    }

    /**
     * Last non-zero audio row awaiting permission; it is reset to 0 when the request is denied.
     */
    private int pendingAudioChoice = 0;

    @RequiresApi(api = Build.VERSION_CODES.M)
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // 602 is the same request code passed to PermissionUtils2 in onAudioClick.
        if (requestCode == 602) {
            boolean grant = true;
            // The scan stops at the first denied result, and the toast appears only when that
            // entry is RECORD_AUDIO; an empty result array leaves grant true.
            for (int i = 0; i < grantResults.length; i++) {
                if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                    grant = false;
                    if (permissions[i].equals(Manifest.permission.RECORD_AUDIO)) {
                        onToast(getString(R.string.permission_audio_error));
                    }
                    break;
                }
            }
            if (grant) {
                // Applies the row saved before the request, since the dialog's which value is no
                // longer in scope here.
                setAudioSource(pendingAudioChoice);
            } else {
                pendingAudioChoice = 0;
            }
        }
    }

    private void updateEffectText() {
        // Throws IndexOutOfBoundsException if the stored effect index is outside effectList.
        effectValueView.setText(effectList.get(SrConfig.getEffect()).getName());
    }

    private void updateNsText() {
        nsValueView.setText(nsList.get(SrConfig.getNs()).getName());
    }

    private void updateAudioText() {
        // Inverse of setAudioSource: stored 1 shows audioSources[2], and any value other than 0, 1
        // or 2 falls back to row 0.
        int index = SrConfig.getAudioSource();
        if (index == 2) {
            audioValueView.setText(audioSources[3]);
        } else if (index == 1) {
            audioValueView.setText(audioSources[2]);
        } else if (index == 0) {
            audioValueView.setText(audioSources[1]);
        } else {
            audioValueView.setText(audioSources[0]);
        }
    }

    private void updateOsdText() {
        // Any stored value other than 1 shows the first watermark option.
        if (SrConfig.getOsd() == 1) {
            osdValueView.setText(watermarkOptions[1]);
        } else {
            osdValueView.setText(watermarkOptions[0]);
        }
    }
}
