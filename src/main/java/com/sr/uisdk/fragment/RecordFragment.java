/*
 * Runs a screen-recording control screen: it shows the record, pause and stop controls, the
 * orientation, quality and mute settings, a floating-window switch and storage space, and keeps
 * them in step with the recorder. onCreateView inflates the layout and calls init, which binds
 * views and listeners, restores an ongoing recording's UI and calls refreshLayout. onViewCreated
 * registers a local broadcast receiver whose begin, end, pause, failed and status actions switch
 * between the idle and recording layouts and update recordProgress, the elapsed time shown.
 * Overlay, storage, camera and audio permission results come back through onActivityResult and
 * onRequestPermissionsResult, matched by request code, and then resume the step that asked for
 * them.
 */
package com.sr.uisdk.fragment;

import com.sr.uisdk.utils.PermissionCallback;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.annotation.StringRes;
import androidx.appcompat.app.AlertDialog;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;
import com.sr.core.ScreenRecordManager;
import com.sr.core.TimeUtils;
import com.sr.uisdk.R;
import com.sr.uisdk.SRVipActivity;
import com.sr.uisdk.api.SdkEntry2;
import com.sr.uisdk.utils.FloatWindowController;
import com.sr.uisdk.utils.MediaFiles;
import com.sr.uisdk.utils.MediaUtils;
import com.sr.uisdk.utils.permission.BackgroundPermissionUtil;
import com.sr.uisdk.utils.permission.OppoPermissions;
import com.sr.uisdk.utils.permission.RomUtils;
import com.sr.uisdk.utils.PermissionHelper;
import com.sr.uisdk.utils.PermissionUtils2;
import com.sr.uisdk.utils.RecordHelper;
import com.sr.uisdk.utils.SrConfig;
import com.sr.uisdk.utils.popup.ChangeListener;
import com.sr.uisdk.utils.popup.OrientationPopup;
import com.sr.uisdk.utils.popup.SizePopup;
import com.vecore.base.lib.utils.CoreUtils;
import com.vecore.base.lib.utils.LogUtil;

public class RecordFragment extends BaseFragment {
    /**
     * Shared by the orientation and quality rows; onLayoutClick tells them apart by view id.
     */
    private View.OnClickListener layoutClickListener = new View.OnClickListener() {
        @SensorsDataInstrumented
        public void onClick(View view) {
            onLayoutClick(view);
        }
    };

    private Switch floatSwitch;
    /**
     * Whether the floating window should be shown; init and onActivityResult (code 603) set it,
     * and refreshLayout reads it to set the switch and attach the window.
     */
    private boolean floatEnabled = false;

    private Switch muteSwitch;
    private TextView pauseButton;
    private TextView stopButton;
    private TextView qualityText;
    private TextView orientationText;

    private View.OnClickListener muteClickListener = new View.OnClickListener() {
        @SensorsDataInstrumented
        public void onClick(View view) {
            onMuteClick(view);
        }
    };
    private PermissionCallback permissionCallback;
    /**
     * Elapsed recording progress passed to TimeUtils.formatDuration; the status broadcast sets it
     * and resetRecordingUi puts it back to 0.
     */
    private int recordProgress = 0;


    /**
     * Receives the recorder's local broadcasts; it must be registered in onViewCreated and
     * unregistered in onDestroyView, because it writes to views held by this fragment.
     */
    private BroadcastReceiver recordReceiver = new BroadcastReceiver() {
        public void onReceive(Context context, Intent intent) {
            PushAutoTrackHelper.onBroadcastReceiver(this, context, intent);
            String action = intent.getAction();
            // Broadcasts that arrive while there is no root view are logged and dropped, so the UI
            // methods below never run without a layout.
            if (RecordFragment.this.rootView == null){
                Log.e("RecordFragment","onReceive: " + rootView);
                return;
            }

            if ("action_record_begin".endsWith(action)) {
                showRecordingUi();
            } else if ("action_record_end".endsWith(action)) {
                LogUtil.i("RecordFragment", "onReceive: " + intent.getStringArrayListExtra("intent_extra_end"));
                resetRecordingUi();
            } else if ("action_record_pause".endsWith(action)) {
                updatePauseButton();
            } else if ("action_record_failed".endsWith(action)) {
                // A missing failure code reads as 0, which still shows the toast; only code -5
                // resets the UI without it.
                int code = intent.getIntExtra("intent_extra_failed_code", 0);
                resetRecordingUi();
                if (code != -5) {
                    onToast("录屏失败，请重新录制");
                }
            } else if ("action_record_status".endsWith(action)) {
                // A missing progress extra reads as 0, so the duration text shows zero.
                RecordFragment.this.recordProgress = intent.getIntExtra("intent_extra_progress", 0);
                updateDurationText();
            }
        }
    };

    /**
     * Hides frameLayout and shows mainLayout, then makes the floating window match floatEnabled,
     * attaching it only if it is not already running so a second attach is avoided.
     */
    private void refreshLayout() {
        $(R.id.frameLayout).setVisibility(View.GONE);
        $(R.id.mainLayout).setVisibility(View.VISIBLE);
        // The storage and camera request is made only when CoreUtils.hasM() is true.
        if (CoreUtils.hasM()) {
            requestStoragePermissions();
        }
        // Checking the switch here can fire the checked-change listener if onResume has already
        // set it, which routes through onFloatToggle.
        floatSwitch.setChecked(this.floatEnabled);
        if (this.floatEnabled && !FloatWindowController.getInstance().isRunning()) {
            FloatWindowController.getInstance().attach(getContext());
        }
    }

    /**
     * Below API 29 asks for write storage, from 29 on for read storage, always together with the
     * camera under request code 602; the lambda ignores its result, and onRequestPermissionsResult
     * handles code 602.
     */
    private void requestStoragePermissions() {
        PermissionUtils2.requestPermissions(getActivity(), 602, result -> {
        }, Build.VERSION.SDK_INT < 29 ? "android.permission.WRITE_EXTERNAL_STORAGE" : "android.permission.READ_EXTERNAL_STORAGE", "android.permission.CAMERA");
    }

    private TextView durationText;
    private TextView sdSizeText;

    /**
     * Maps the stored orientation 0, 1 or 2 to auto, landscape or portrait; any other value leaves
     * the text as it was.
     */
    private void updateOrientationText() {
        int orientation = SrConfig.getOrientation();
        if (orientation == 0) {
            this.orientationText.setText(R.string.sr_orientation_auto);
        } else if (orientation == 1) {
            this.orientationText.setText(R.string.sr_orientation_landscape);
        } else if (orientation == 2) {
            this.orientationText.setText(R.string.sr_orientation_portrait);
        }
    }

    /**
     * Shows free and total space of the media root dir in GB by dividing the MB figures by 1024,
     * e.g. 65536 MB gives 64.0. With no activity, or on API 23+ without read storage permission,
     * both figures stay 0.
     */
    private void updateSdSizeText() {
        float availableSize = 0.0f;
        float totalSize = 0.0f;
        if (getActivity() != null) {
            if (Build.VERSION.SDK_INT < 23 || getActivity().checkSelfPermission("android.permission.READ_EXTERNAL_STORAGE") == PackageManager.PERMISSION_GRANTED) {
                availableSize = MediaUtils.getAvailableSizeMb(MediaFiles.getRootDir()) / 1024.0f;
                totalSize = MediaUtils.getTotalSizeMb(MediaFiles.getRootDir()) / 1024.0f;
            }
        }
        this.sdSizeText.setText(getString(R.string.sr_sd_size, Float.valueOf(availableSize), Float.valueOf(totalSize)));
    }

    /**
     * Maps the stored quality 0, 1 or 2 to its size label; any other value leaves the text
     * unchanged.
     */
    private void updateQualityText() {
        int quality = SrConfig.getQuality();
        if (quality == 0) {
            this.qualityText.setText(R.string.select_sr_size_h);
        } else if (quality == 1) {
            this.qualityText.setText(R.string.select_sr_size_x);
        } else if (quality == 2) {
            this.qualityText.setText(R.string.select_sr_size_xx);
        }
    }

    /**
     * Called when the switch is turned on. Without overlay permission it shows the dialog with
     * request code 600 and unchecks the switch, which fires the listener with false and destroys
     * the window; with permission it checks the switch and attaches the window.
     */
    @SuppressLint({"NewApi"})
    private void syncFloatSwitch() {
        if (!PermissionHelper.getInstance().hasPermission(getContext())) {
            showFloatPermissionDialog(600);
            floatSwitch.setChecked(false);
            return;
        }
        floatSwitch.setChecked(true);
        FloatWindowController.getInstance().attach(getContext());
    }

    /**
     * Results for these codes come back through onActivityResult.
     */
    private void requestPermissionCode(int requestCode) {
        PermissionHelper.getInstance().requestPermission(getContext(), requestCode);
    }

    @SensorsDataInstrumented
    private void onBackClick(View view) {
        getActivity().onBackPressed();
        // Each click handler does its work first and then reports the click to the analytics
        // helper.
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @SensorsDataInstrumented
    private void onStartClick(View view) {
        startRecord();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @SensorsDataInstrumented
    private void onStopClick(View view) {
        // The UI is reset when the end or failed broadcast arrives, not here.
        SdkEntry2.stopCapture(getContext());
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @SensorsDataInstrumented
    private void onPauseClick(View view) {
        // Nothing happens unless ScreenRecordManager reports a recording; the button is redrawn
        // from the manager's paused state right after the call.
        if (ScreenRecordManager.isRecording()) {
            if (ScreenRecordManager.isPaused()) {
                SdkEntry2.pauseRecording(getContext());
            } else {
                SdkEntry2.resumeRecording(getContext());
            }
            updatePauseButton();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @SensorsDataInstrumented
    private void onWmPermissionClick(View view) {
        requestPermissionCode(603);
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * While SdkEntry2.isRecordSupported() returns true, a toast is shown and neither popup opens.
     */
    @SensorsDataInstrumented
    private void onLayoutClick(View view) {
        if (SdkEntry2.isRecordSupported()) {
            onToast(R.string.sr_recording_cannot_update_param);
        } else {
            int id = view.getId();
            if (id == R.id.orientationLayout) {
                showOrientationPopup();
            } else if (id == R.id.qualityLayout) {
                showQualityPopup();
            }
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @SensorsDataInstrumented
    private void onVipClick(View view) {
        openVipActivity();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * Flips the stored mute flag first, then passes the new value to ScreenRecordManager only
     * while SdkEntry2.isRecordSupported() is true; the switch's own checked state is left to the
     * click.
     */
    @SensorsDataInstrumented
    private void onMuteClick(View view) {
        SrConfig.setMuted(!SrConfig.isMuted());
        if (SdkEntry2.isRecordSupported()) {
            ScreenRecordManager.setMuted(getContext(), SrConfig.isMuted());
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * Called by OrientationPopup once a choice is made; it re-reads the setting and puts back the
     * sr_open arrow that showOrientationPopup replaced with sr_close.
     */
    private void onOrientationChanged() {
        updateOrientationText();
        this.orientationText.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.sr_open, 0);
    }

    @SensorsDataInstrumented
    private void onFloatSwitchChanged(CompoundButton compoundButton, boolean checked) {
        onFloatToggle(checked);
        SensorsDataAutoTrackHelper.trackViewOnClick(compoundButton);
    }

    @SensorsDataInstrumented
    private void onPermissionDialogOk(int requestCode, DialogInterface dialogInterface, int which) {
        requestPermissionCode(requestCode);
        SensorsDataAutoTrackHelper.trackDialog(dialogInterface, which);
    }

    @SensorsDataInstrumented
    private void onPermissionDialogCancel(DialogInterface dialogInterface, int which) {
        onToast(getString(R.string.sr_no_float_permission));
        SensorsDataAutoTrackHelper.trackDialog(dialogInterface, which);
    }

    /**
     * Only a result of 0 starts capture; any other value does nothing.
     */
    private void onAudioPermissionResult(int result) {
        if (result == 0) {
            SdkEntry2.startCapture(getContext());
        }
    }

    public static RecordFragment newInstance() {
        Bundle args = new Bundle();
        RecordFragment fragment = new RecordFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Swaps the idle start layout for the recording controls and sets the pause button to the
     * current paused state.
     */
    private void showRecordingUi() {
        $(R.id.recStartLayout).setVisibility(View.GONE);
        $(R.id.recStartIngLayout).setVisibility(View.VISIBLE);
        updatePauseButton();
    }

    private void showOrientationPopup() {
        // The arrow switches to sr_close while the popup is open; onOrientationChanged restores
        // sr_open.
        this.orientationText.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.sr_close, 0);
        new OrientationPopup(getActivity(), () -> onOrientationChanged()).show(this.orientationText);
    }

    /**
     * When paused the button offers resume, with the resume text and icon; otherwise it offers
     * pause.
     */
    private void updatePauseButton() {
        this.pauseButton.setText(ScreenRecordManager.isPaused() ? R.string.sr_record_resume : R.string.sr_record_pause);
        this.pauseButton.setCompoundDrawablesWithIntrinsicBounds(0, ScreenRecordManager.isPaused() ? R.drawable.sr_main_resume : R.drawable.sr_main_pause, 0, 0);
    }

    /**
     * Turning the switch on goes through the permission check in syncFloatSwitch; turning it off
     * destroys the window straight away.
     */
    private void onFloatToggle(boolean checked) {
        if (checked) {
            syncFloatSwitch();
        } else {
            FloatWindowController.getInstance().destroy();
        }

    }

    /**
     * Same arrow handling as the orientation popup: sr_close while open, and the listener
     * refreshes the quality label and restores sr_open.
     */
    private void showQualityPopup() {
        this.qualityText.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.sr_close, 0);
        new SizePopup(getActivity(), new ChangeListener() {
            @Override
            public void onChanged() {
                RecordFragment.this.updateQualityText();
                RecordFragment.this.qualityText.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.sr_open, 0);
            }
        }).show(this.qualityText);
    }

    /**
     * Zeroes the progress before redrawing the duration so the idle layout shows zero, then shows
     * the start layout again.
     */
    private void resetRecordingUi() {
        this.recordProgress = 0;
        updateDurationText();
        $(R.id.recStartLayout).setVisibility(View.VISIBLE);
        $(R.id.recStartIngLayout).setVisibility(View.GONE);
    }

    /**
     * Code 604 has no branch in onActivityResult, so the result of this activity is not acted on.
     */
    private void openVipActivity() {
        startActivityForResult(new Intent(getContext(), SRVipActivity.class), 604);
    }

    /**
     * The dialog cannot be cancelled by back or by touching outside, so it closes only through a
     * button. Each button dismisses it before calling the given listener; both listeners are
     * called directly and must not be null.
     */
    private void showConfirmDialog(@StringRes int message, @StringRes int pos, final DialogInterface.OnClickListener okListener, @StringRes int neg, final DialogInterface.OnClickListener cancelListener) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext(), android.R.style.Theme_Material_Light_Dialog_NoActionBar);
        builder.setMessage(message);
        builder.setPositiveButton(pos, new DialogInterface.OnClickListener() {
            @SensorsDataInstrumented
            public void onClick(DialogInterface dialogInterface, int which) {
                dialogInterface.dismiss();
                okListener.onClick(dialogInterface, which);
                SensorsDataAutoTrackHelper.trackDialog(dialogInterface, which);
            }
        });
        builder.setNegativeButton(neg, new DialogInterface.OnClickListener() {
            @SensorsDataInstrumented
            public void onClick(DialogInterface dialogInterface, int which) {
                dialogInterface.dismiss();
                cancelListener.onClick(dialogInterface, which);
                SensorsDataAutoTrackHelper.trackDialog(dialogInterface, which);
            }
        });
        builder.setCancelable(false);
        builder.show().setCanceledOnTouchOutside(false);
    }

    private TextView durationLabelUnused;

    private void updateDurationText() {
        // Passes recordProgress with the flags false and true to TimeUtils.formatDuration.
        this.durationText.setText(TimeUtils.formatDuration(this.recordProgress, false, true));
    }

    private void showPermissionDialog(@StringRes int message, DialogInterface.OnClickListener okListener, DialogInterface.OnClickListener cancelListener) {
        showConfirmDialog(message, R.string.dialog_pos, okListener, R.string.dialog_neg, cancelListener);
    }

    /**
     * Picks the background-start message when the ROM needs background permission and lacks it, or
     * is an Oppo-family ROM without that permission; e.g. an Oppo-family ROM lacking it gets
     * float_bg_button_dialog. Either way OK requests overlay permission with requestCode and
     * Cancel shows a toast.
     */
    private void showFloatPermissionDialog(final int requestCode) {
        showPermissionDialog((!RomUtils.isBackgroundPermissionRom() || BackgroundPermissionUtil.canBackgroundStart(getContext())) && (!RomUtils.isOppoFamilyRom() || OppoPermissions.hasBackgroundStartPermission(getContext())) ? R.string.float_button_dialog : R.string.float_bg_button_dialog, new DialogInterface.OnClickListener() {
            @SensorsDataInstrumented
            public void onClick(DialogInterface dialogInterface, int which) {
                onPermissionDialogOk(requestCode,dialogInterface, which);
            }
        }, new DialogInterface.OnClickListener() {
            @SensorsDataInstrumented
            public void onClick(DialogInterface dialogInterface, int which) {
                onPermissionDialogCancel(dialogInterface,which);
            }
        });
    }

    /**
     * Views must be bound before refreshLayout, since it uses floatSwitch.
     */
    private void init() {
        this.sdSizeText = (TextView) $(R.id.tvSdSize);
        // Starts from the stored mute flag; onMuteClick toggles that flag on each click.
        this.muteSwitch = (Switch) $(R.id.ivMute);
        this.muteSwitch.setChecked(SrConfig.isMuted());
        this.muteSwitch.setOnClickListener(this.muteClickListener);
        this.durationText = (TextView) $(R.id.tvRecordDuration);
        this.orientationText = (TextView) $(R.id.tvOrientation);
        this.qualityText = (TextView) $(R.id.tvQuality);
        $(R.id.btnLeft).setOnClickListener(new View.OnClickListener() {
            @SensorsDataInstrumented
            @Override
            public void onClick(View view) {
                onBackClick(view);
            }
        });
        $(R.id.startRecord).setOnClickListener(new View.OnClickListener() {
            @SensorsDataInstrumented
            @Override
            public void onClick(View view) {
                onStartClick(view);
            }
        });
        this.floatSwitch = (Switch) $(R.id.swFloatWind);
        $(R.id.orientationLayout).setOnClickListener(this.layoutClickListener);
        $(R.id.qualityLayout).setOnClickListener(this.layoutClickListener);
        updateOrientationText();
        this.stopButton = (TextView) $(R.id.ivStop);
        this.stopButton.setOnClickListener(new View.OnClickListener() {
            @SensorsDataInstrumented
            @Override
            public void onClick(View view) {
                onStopClick(view);
            }
        });
        this.pauseButton = (TextView) $(R.id.ivPause);
        this.pauseButton.setOnClickListener(new View.OnClickListener() {
            @SensorsDataInstrumented
            @Override
            public void onClick(View view) {
                onPauseClick(view);
            }
        });
        // When a recording is already running, the stored progress and the recording layout are
        // restored so the screen does not show the idle state.
        if (ScreenRecordManager.isRecording()) {
            this.recordProgress = RecordHelper.getInstance().getRecordProgress();
            updateDurationText();
            showRecordingUi();
        }
        // Below API 23 or without overlay permission floatEnabled stays false; otherwise it
        // follows whether the window is already running.
        this.floatEnabled = false;
        if (Build.VERSION.SDK_INT >= 23 && PermissionHelper.getInstance().hasPermission(getContext())) {
            this.floatEnabled = FloatWindowController.getInstance().isRunning();
        }
        refreshLayout();
        $(R.id.btnWmPermission).setOnClickListener(new View.OnClickListener() {
            @SensorsDataInstrumented
            @Override
            public void onClick(View view) {
                onWmPermissionClick(view);
            }
        });
        $(R.id.ivVip).setOnClickListener(new View.OnClickListener() {
            @SensorsDataInstrumented
            @Override
            public void onClick(View view) {
                onVipClick(view);
            }
        });
        updateOrientationText();
        updateQualityText();
    }

    /**
     * Shows a preparing toast instead when RecordHelper reports a recording. An audio source of
     * -1, or an API level below 23, starts capture at once; otherwise RECORD_AUDIO is requested
     * under code 101 and capture starts from onAudioPermissionResult.
     */
    private void startRecord() {
        if (RecordHelper.getInstance().isRecording()) {
            onToast(R.string.sr_record_prepareing);
            return;
        }
        if (SrConfig.getAudioSource() == -1 || Build.VERSION.SDK_INT < 23) {
            SdkEntry2.startCapture(getContext());
        } else {
            PermissionUtils2.requestPermissions(getActivity(), 101, result -> onAudioPermissionResult(result), "android.permission.RECORD_AUDIO");
        }
    }

    @RequiresApi(api = Build.VERSION_CODES.M)
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Code 603 comes from the permission button: on grant it sets floatEnabled and lets
        // refreshLayout check the switch and attach the window; on denial it only clears the flag.
        if (requestCode == 603) {
            if (!PermissionHelper.getInstance().hasPermission(getContext())) {
                onToast(R.string.permission_failed);
                this.floatEnabled = false;
                return;
            } else {
                this.floatEnabled = true;
                refreshLayout();
                return;
            }
        }
        // Code 600 comes from the float-switch dialog: the switch is set to match the outcome, and
        // the window is attached only on grant.
        if (requestCode == 600) {
            if (!PermissionHelper.getInstance().hasPermission(getContext())) {
                onToast(R.string.permission_failed);
                floatSwitch.setChecked(false);
                return;
            } else {
                floatSwitch.setChecked(true);
                FloatWindowController.getInstance().attach(getContext());
                return;
            }
        }
        // Code 601 on grant also attaches the window and then calls startRecord.
        if (requestCode == 601) {
            if (!PermissionHelper.getInstance().hasPermission(getContext())) {
                onToast(R.string.permission_failed);
                return;
            } else {
                floatSwitch.setChecked(true);
                FloatWindowController.getInstance().attach(getContext());
                startRecord();
                return;
            }
        }
        // Code 101 calls startRecord again, which re-runs its guard and permission check.
        if (101 == requestCode) {
            startRecord();
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.sr_fragment_record_layout, container, false);
        init();
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the register in onViewCreated so the receiver no longer touches this view
        // after it is destroyed.
        LocalBroadcastManager.getInstance(getContext()).unregisterReceiver(recordReceiver);
    }

    @RequiresApi(api = Build.VERSION_CODES.M)
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode != 101) {
            if (requestCode == 602) {
                // Stops at the first denied permission, shows the toast for that permission, then
                // finishes the host activity if there is one, so later entries are not checked.
                int i = 0;
                while (true) {
                    if (i >= grantResults.length) {
                        break;
                    }
                    if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                        if (permissions[i].equals("android.permission.CAMERA"))
                            onToast(getString(R.string.permission_camera_error));
                        else if (permissions[i].equals("android.permission.READ_EXTERNAL_STORAGE")
                                || permissions[i].equals("android.permission.WRITE_EXTERNAL_STORAGE"))
                            onToast(getString(R.string.permission_write_exteranal_error));
                        else if (permissions[i].equals("android.permission.RECORD_AUDIO"))
                            onToast(getString(R.string.permission_audio_error));
                        if (getActivity() != null) {
                            getActivity().finish();
                            return;
                        }
                        return;
                    }
                    i++;
                }
                PermissionCallback granted = this.permissionCallback;
                if (granted != null) {
                    granted.onGranted();
                    return;
                }
                return;
            }
            return;
        }
        // For code 101 only RECORD_AUDIO gets a toast, but any denial still finishes the host
        // activity.
        for (int i = 0; i < grantResults.length; i++) {
            if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                if (permissions[i].equals("android.permission.RECORD_AUDIO")) {
                    onToast(getString(R.string.permission_audio_error));
                }
                if (getActivity() != null) {
                    getActivity().finish();
                    return;
                }
                return;
            }
        }
        PermissionCallback granted2 = this.permissionCallback;
        if (granted2 != null) {
            granted2.onGranted();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // On API 23+ a window left running after overlay permission was withdrawn is destroyed
        // before the switch is synced.
        if (Build.VERSION.SDK_INT >= 23 && !PermissionHelper.getInstance().hasPermission(getContext()) && FloatWindowController.getInstance().isRunning()) {
            FloatWindowController.getInstance().destroy();
        }
        // The switch is synced before the listener is set, so on the first resume this does not
        // call onFloatToggle; on later resumes the listener set last time is still attached, and a
        // new listener replaces it each time.
        this.floatSwitch.setChecked(FloatWindowController.getInstance().isRunning());
        this.floatSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @SensorsDataInstrumented
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                onFloatSwitchChanged(compoundButton,isChecked);

            }

        });
        // Refreshed on each resume so the figures follow a storage permission granted in the
        // meantime.
        updateSdSizeText();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Unregistering first keeps the receiver from being registered twice if the view is
        // created again.
        LocalBroadcastManager.getInstance(getContext()).unregisterReceiver(recordReceiver);
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("action_record_begin");
        intentFilter.addAction("action_record_end");
        intentFilter.addAction("action_record_status");
        intentFilter.addAction("action_record_failed");
        intentFilter.addAction("action_record_pause");
        LocalBroadcastManager.getInstance(getContext()).registerReceiver(recordReceiver, intentFilter);
    }
}
