/*
 * A floating control bar for screen recording with tools, record, camera and home or stop buttons,
 * all handled by one listener that dispatches on view id. Some actions go to the RecordCallback
 * and others go straight to SdkEntry2 static calls with the locale-wrapped context. The recording
 * and paused flags pick the icons and the timer-versus-cover visibility in updateUi. setRecording
 * always clears paused. Dragging works like the plain float button, with positions written into
 * the supplied LayoutParams. A tap on the bar itself reports onMenuClick.
 */
package com.sr.uisdk.widget;

import android.content.Context;
import android.graphics.Rect;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.sr.core.TimeUtils;
import com.sr.uisdk.R;
import com.sr.uisdk.api.LocaleHelper;
import com.sr.uisdk.api.SdkEntry2;

/**
 * desc   : 主界面录制悬浮窗
 */
public class MainSRFloatWindow extends LinearLayout {
    public interface RecordCallback {
        void onStartRecord();

        void onToolsClick();

        void onMenuClick();
    }

    private WindowManager windowManager;
    private WindowManager.LayoutParams layoutParams;

    private float rawX;
    private float rawY;

    private TextView durationText;
    private ImageView coverView;
    private ImageView recordIcon;
    private ImageView homeIcon;

    //坐标参数
    private float touchOffsetX;
    private float touchOffsetY;
    private float downRawX;
    private float downRawY;

    private Context context;

    private boolean recording = false;
    private boolean paused = false;

    private RecordCallback callback;

    public MainSRFloatWindow(Context context, RecordCallback callback, WindowManager.LayoutParams layoutParams) {
        super(context);
        // Inflation and every SdkEntry2 call use this wrapped context. The WindowManager comes
        // from the original one.
        Context c = LocaleHelper.wrapContext(context,LocaleHelper.getLanguageSetting(context));
        this.windowManager = (WindowManager) context.getSystemService(context.WINDOW_SERVICE);
        this.layoutParams = layoutParams;
        this.context = c;
        this.callback = callback;
        initView();
    }

    /**
     * While recording, the home icon becomes a stop icon and the record icon shows resume when
     * paused or pause otherwise. When idle, both icons return to home and record, and the cover
     * replaces the timer.
     */
    private void updateUi() {
        if (recording) {
            durationText.setVisibility(View.VISIBLE);
            coverView.setVisibility(View.GONE);
            homeIcon.setImageResource(R.drawable.sr_float_stop);
            if (paused) {
                recordIcon.setImageResource(R.drawable.sr_float_resume);
            } else {
                recordIcon.setImageResource(R.drawable.sr_float_pause);
            }
        } else {
            homeIcon.setImageResource(R.drawable.sr_float_home);
            recordIcon.setImageResource(R.drawable.float_ver_rec);
            durationText.setVisibility(View.GONE);
            coverView.setVisibility(View.VISIBLE);

        }
    }

    private void initView() {
        View contentView = LayoutInflater.from(context).inflate(R.layout.float_main_screen_capture_window_layout, null);
        // Only these four ids get the shared listener. Clicks on them are handled by their buttons
        // and do not reach this view's onTouchEvent.
        contentView.findViewById(R.id.float_tools).setOnClickListener(clickListener);
        contentView.findViewById(R.id.float_sr_record).setOnClickListener(clickListener);
        contentView.findViewById(R.id.float_camera).setOnClickListener(clickListener);
        contentView.findViewById(R.id.float_back_home).setOnClickListener(clickListener);
        coverView = contentView.findViewById(R.id.flCover);
        recordIcon = contentView.findViewById(R.id.ivSRRecord);
        homeIcon = contentView.findViewById(R.id.ivHome);
        durationText = contentView.findViewById(R.id.tvFloatDuration);
        addView(contentView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    private OnClickListener clickListener = new OnClickListener() {
        @Override
        @SensorsDataInstrumented
        public void onClick(View v) {
            int id = v.getId();
            if (id == R.id.float_tools) {
                callback.onToolsClick();
            } else if (id == R.id.float_sr_record) {
                if (recording) {
                    if (paused) {
                        SdkEntry2.pauseRecording(context);
                    } else {
                        SdkEntry2.resumeRecording(context);
                    }
                } else {
                    // The icons and timer do not change here. They change only when setRecording
                    // is called.
                    callback.onStartRecord();
                }
            } else if (id == R.id.float_centerMenu) {
                notifyMenuClick();
            } else if (id == R.id.float_camera) {
                SdkEntry2.openCamera(context);
            } else if (id == R.id.float_back_home) {
                // The home button first checks isRecordSupported(). If true, it stops capture and
                // resets the UI to idle, and setRecording(false) also clears paused. Otherwise it
                // reports a menu click and then opens the record activity.
                if (SdkEntry2.isRecordSupported()) {
                    SdkEntry2.stopCapture(context);
                    setRecording(false);
                } else {
                    notifyMenuClick();
                    SdkEntry2.startRecordActivity(context);
                }
            }
            // Analytics tracking runs after whichever branch handled the click.
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        }
    };

    private void notifyMenuClick() {
        callback.onMenuClick();
    }

    /**
     * 悬浮窗移动到屏幕边缘
     */
    private void snapToEdge() {
        DisplayMetrics displayMetrics = new DisplayMetrics();
        windowManager.getDefaultDisplay().getRealMetrics(displayMetrics);
        // Pins the right edge to the screen edge, for example x = 1080 - 200 = 880 for a 200 px
        // wide bar, and keeps the dragged y.
        layoutParams.x = displayMetrics.widthPixels - getWidth();
        layoutParams.y = (int) (rawY - touchOffsetY);
        windowManager.updateViewLayout(this, layoutParams);
    }

    /**
     * 移动悬浮窗
     */
    private void moveTo() {
        // The window's top-left corner becomes the finger position minus the offset recorded at
        // ACTION_DOWN.
        layoutParams.x = (int) (rawX - touchOffsetX);
        layoutParams.y = (int) (rawY - touchOffsetY);
        windowManager.updateViewLayout(this, layoutParams);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        Rect frame = new Rect();
        this.getWindowVisibleDisplayFrame(frame);
        // Subtracted from raw y so it matches the window's y offset space.
        final int statusHeight = frame.top;

        rawX = event.getRawX();
        rawY = event.getRawY() - statusHeight;

        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                touchOffsetX = event.getX();
                touchOffsetY = event.getY();
                downRawX = rawX;
                downRawY = rawY;
                break;
            case MotionEvent.ACTION_MOVE:
                moveTo();
                break;
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                snapToEdge();
                // A release within 10 px of the start on both axes counts as a tap on the bar and
                // reports onMenuClick. The snap to the edge happens either way.
                if (Math.abs(rawX - downRawX) < 10 && Math.abs(rawY - downRawY) < 10) {
                    notifyMenuClick();
                }
                break;
            default:
                break;
        }
        return true;
    }

    /**
     * The flag is stored even when idle, but it only affects the icons while recording is true.
     */
    public void setPaused(boolean paused) {
        this.paused = paused;
        updateUi();
    }

    public void setProgress(int progress) {
        if (durationText != null) {
            // A progress tick during recording restores the timer's visibility if something hid
            // it.
            if (recording && durationText.getVisibility() != VISIBLE) {
                durationText.setVisibility(View.VISIBLE);
                coverView.setVisibility(View.GONE);
            }

            durationText.setText(TimeUtils.formatDuration(progress, false, true, false, true));
        }
    }

    public void setRecording(boolean recording) {
        this.recording = recording;
        // A new recording state always starts unpaused, so the record icon shows pause right after
        // recording starts.
        this.paused = false;
        updateUi();
    }
}
