/*
 * A centered overlay panel with a close button and two switches, built from a layout inflated with
 * a context wrapped by LocaleHelper for the stored language setting. show() sizes the window from
 * dimension resources, centers it on the real display and adds this view to the WindowManager.
 * Every click on the close button or either switch first calls dismiss(), which removes the view
 * and calls callback.close(). A switch click then also reports the switch's checked state. showing
 * records whether show() or dismiss() ran last, and dismiss() removes a view that show() must have
 * added.
 */
package com.sr.uisdk.widget;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.Switch;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.sr.uisdk.R;
import com.sr.uisdk.api.LocaleHelper;
import com.sr.uisdk.utils.Global;

/**
 * desc   : 录制工具悬浮窗
 */
public class FloatToolsWindow extends LinearLayout {
    public interface ToolsCallback {
        void onShotChanged(boolean checked);

        void onPaintChanged(boolean checked);

        void close();
    }

    private ToolsCallback callback;

    private Switch shotSwitch;
    private Switch paintSwitch;

    private WindowManager windowManager;
    private View toolsView;
    private Context context;
    private boolean showing = false;

    public FloatToolsWindow(Context context, ToolsCallback callback) {
        super(context);
        // Only inflation uses the wrapped context, so the panel's strings follow the language
        // setting. The WindowManager is taken from the context that was passed in.
        Context c = LocaleHelper.wrapContext(context,LocaleHelper.getLanguageSetting(context));
        this.windowManager = (WindowManager) context.getSystemService(context.WINDOW_SERVICE);
        this.context = c;
        this.callback = callback;

        initView();
    }

    private void initView() {
        toolsView = LayoutInflater.from(context).inflate(R.layout.float_tools_layout, null);

        View closeImg = toolsView.findViewById(R.id.ivClose);
        closeImg.setOnClickListener(new OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                dismiss();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        shotSwitch = toolsView.findViewById(R.id.swShot);
        shotSwitch.setOnClickListener(new OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                // The panel is removed and close() fires before onShotChanged, so the callback
                // sees close() first. A Switch toggles itself before its click listener runs, so
                // isChecked() is the new state.
                dismiss();
                if (callback != null) {
                    callback.onShotChanged(shotSwitch.isChecked());
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        paintSwitch = toolsView.findViewById(R.id.swPaint);
        paintSwitch.setOnClickListener(new OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                // Same order as the shot switch: close() first, then onPaintChanged with the state
                // after the toggle.
                dismiss();
                if (callback != null) {
                    callback.onPaintChanged(paintSwitch.isChecked());
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        addView(toolsView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    /**
     * Clears the flag before removeView so isShowing() reads false even while the removal runs.
     * close() is called on every dismissal, including the ones caused by the two switches.
     */
    public void dismiss() {
        showing = false;
        windowManager.removeView(this);
        if (callback != null) {
            callback.close();
        }
    }

    public boolean isShowing() {
        return showing;
    }

    public void show() {
        WindowManager.LayoutParams windowParams = Global.createWindowParams();
        // Width and height come from dimension resources, not from measuring the inflated layout.
        windowParams.width = getResources().getDimensionPixelSize(R.dimen.float_tools_w);
        windowParams.height = getResources().getDimensionPixelSize(R.dimen.float_tools_h);
        DisplayMetrics displayMetrics = new DisplayMetrics();
        // Real metrics include the system bar areas. This centering offset is measured against the
        // whole physical screen.
        windowManager.getDefaultDisplay().getRealMetrics(displayMetrics);
        // Centers horizontally: for a 1080 px wide display and a 600 px wide panel, x = (1080 -
        // 600) / 2 = 240.
        windowParams.x = (displayMetrics.widthPixels - windowParams.width) / 2;
        windowParams.y = (displayMetrics.heightPixels - windowParams.height) / 2;
        windowManager.addView(this, windowParams);
        showing = true;
    }
}
