/*
 * Shows a modal error dialog built from a layout, centered and about four-fifths of the screen
 * width. Back presses and taps outside do not close it; only the confirm button dismisses it.
 * onCreate sets the content view, sizes the window, then finds the button and binds its click
 * handler. The handler dismisses the dialog and reports the click to the analytics tracker.
 */
package com.bravotra.videoframeenhanceuimodule.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.bravotra.videoframeenhanceuimodule.R;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class ErrorDialog extends Dialog {

    /**
     * Kept from the constructor so onCreate can reach the window manager and read the screen
     * width.
     */
    private Context hostContext;
    private TextView confirmButton;


    public ErrorDialog(@NonNull Context context) {
        super(context,R.style.dialog_frameenhanceui_style);
        hostContext = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_frameenhanceui_error);

        DisplayMetrics dm = new DisplayMetrics();
        WindowManager windowManager = (WindowManager) hostContext.getSystemService(Context.WINDOW_SERVICE);
        windowManager.getDefaultDisplay().getMetrics(dm);
        Display display = windowManager.getDefaultDisplay();
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        // Width is 80% of the default display width: a 1080-pixel display gives 864, and the cast
        // truncates any fraction.
        lp.width = (int)(display.getWidth() * 0.8);

        getWindow().setGravity(Gravity.CENTER);
        setCanceledOnTouchOutside(false);
        setCancelable(false);

        // findViews must run before bindListeners, because binding reads confirmButton, which
        // stays null until found. Both depend on setContentView having run first.
        findViews();
        bindListeners();
    }

    private void findViews() {
        confirmButton = findViewById(R.id.confirm);
    }

    private void bindListeners() {
        confirmButton.setOnClickListener(this::onConfirmClick);
    }

    @SensorsDataInstrumented
    private void onConfirmClick(View v) {
        dismiss();
        // Click tracking runs after dismiss, still using the clicked view.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
