/*
 * A floating button that the user can drag, hosted in a window whose LayoutParams the caller
 * supplies and this class changes in place. onTouchEvent drives it. DOWN records where the finger
 * sits inside the view and where the gesture started. MOVE repositions the window so it follows
 * the finger. UP or CANCEL pins the window to the right screen edge and reports a click if the
 * finger moved less than 10 px on both axes. The recording flag decides whether the duration text
 * or the cover image is visible, and setProgress writes the elapsed time into the text.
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

import com.sr.core.TimeUtils;
import com.sr.uisdk.R;

/**
 * desc   : 悬浮按钮窗
 */
public class FloatWindow extends LinearLayout {

    public interface ClickCallback {

        /**
         * 窗口被点击时回调
         */
        void onClick();
    }

    private ClickCallback clickCallback;
    private WindowManager windowManager;
    /**
     * Positions are written into this object and pushed with updateViewLayout, so the view must
     * already be attached to windowManager with these params.
     */
    private WindowManager.LayoutParams layoutParams;   //窗口布局参数

    //坐标参数
    private float touchX;
    /**
     * touchX and touchY hold the finger's offset inside this view at ACTION_DOWN. rawX and rawY
     * hold the latest screen position with the top inset subtracted.
     */
    private float touchY;
    private float rawX;
    private float rawY;

    //点击起始位置
    private float downRawX;
    /**
     * The gesture's start point, compared against the release point to tell a tap from a drag.
     */
    private float downRawY;

    private TextView durationText;
    private ImageView coverView;

    private Context context;

    private boolean recording = false;

    public FloatWindow(Context context, ClickCallback clickCallback, WindowManager.LayoutParams layoutParams) {
        super(context);
        this.windowManager = (WindowManager) context.getSystemService(context.WINDOW_SERVICE);
        this.layoutParams = layoutParams;
        this.context = context;
        this.clickCallback = clickCallback;
        initView();
    }

    private void initView() {
        View view = LayoutInflater.from(context).inflate(R.layout.float_main_button_layout, null);
        durationText = view.findViewById(R.id.tvFloatDuration);
        coverView = view.findViewById(R.id.flCover);
        addView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    private void fireClick() {
        clickCallback.onClick();
    }

    /**
     * 悬浮窗移动到屏幕边缘
     */
    private void snapToEdge() {
        DisplayMetrics displayMetrics = new DisplayMetrics();
        windowManager.getDefaultDisplay().getRealMetrics(displayMetrics);
        // Puts the view's right edge on the screen's right edge. With a 1080 px display and a 150
        // px wide view, x = 930. y keeps the vertical position reached by the drag.
        layoutParams.x = displayMetrics.widthPixels - getWidth();
        layoutParams.y = (int) (rawY - touchY);
        windowManager.updateViewLayout(this, layoutParams);
    }

    /**
     * 移动悬浮窗
     */
    private void moveTo() {
        // Keeps the grabbed point under the finger: a finger at raw x 500 that touched 40 px into
        // the view gives x = 460.
        layoutParams.x = (int) (rawX - touchX);
        layoutParams.y = (int) (rawY - touchY);
        windowManager.updateViewLayout(this, layoutParams);
    }

    private void updateVisibility() {
        if (recording) {
            durationText.setVisibility(View.VISIBLE);
            coverView.setVisibility(View.GONE);
        } else {
            durationText.setVisibility(View.GONE);
            coverView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Uses the width and height in layoutParams rather than the measured size. On a 2340 px tall
     * display with a 150 px tall window, y = 1170 - 150 = 1020, so the bottom edge sits at
     * mid-height.
     */
    public void resetPosition() {
        if (windowManager != null) {
            DisplayMetrics displayMetrics = new DisplayMetrics();
            windowManager.getDefaultDisplay().getRealMetrics(displayMetrics);
            layoutParams.x = displayMetrics.widthPixels - layoutParams.width;
            layoutParams.y = displayMetrics.heightPixels / 2 - layoutParams.height;
            // Any exception from updateViewLayout, such as the one for a view that is not
            // attached, is printed rather than thrown.
            try {
                windowManager.updateViewLayout(this, layoutParams);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        Rect frame = new Rect();
        // frame.top is the top inset of the visible area. It is subtracted from the raw y so rawY
        // is in the same space as the window's y offset.
        this.getWindowVisibleDisplayFrame(frame);
        final int statusHeight = frame.top;

        rawX = event.getRawX();
        rawY = event.getRawY() - statusHeight;

        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                touchX = event.getX();
                touchY = event.getY();
                downRawX = rawX;
                downRawY = rawY;
                break;
            case MotionEvent.ACTION_MOVE:
                moveTo();
                break;
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                // The window snaps to the edge on every release, even one that also counts as a
                // click.
                snapToEdge();
                // Tap test on both axes: moving 6 px right and 3 px down still fires the click,
                // while 12 px on either axis counts as a drag.
                if (Math.abs(rawX - downRawX) < 10 && Math.abs(rawY - downRawY) < 10) {
                    fireClick();
                }
                break;
            default:
                break;
        }
        // Consuming every event, ACTION_DOWN included, is what keeps the MOVE and UP events of the
        // gesture coming to this view.
        return true;
    }

    /**
     * The argument is not stored. Visibility is reapplied from the recording flag alone.
     */
    public void setPaused(boolean paused) {
        updateVisibility();
    }

    public void setProgress(int progress) {
        if (durationText != null) {
            // While recording, a progress update also makes the duration text visible if it is
            // hidden. When not recording, the text is still updated but stays hidden.
            if (recording && durationText.getVisibility() != View.VISIBLE) {
                durationText.setVisibility(View.VISIBLE);
                coverView.setVisibility(View.GONE);
            }

            durationText.setText(TimeUtils.formatDuration(progress, false, true, false, true));
        }
    }

    public void setRecording(boolean recording) {
        this.recording = recording;
        updateVisibility();
    }
}
