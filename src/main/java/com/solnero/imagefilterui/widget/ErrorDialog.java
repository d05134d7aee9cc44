/*
 * Shows a centred error dialog built from the filterui_dialog_error layout, whose confirm view
 * closes it. onCreate inflates the layout, wires the confirm click, sets the content and then
 * centres the window. Each confirm click dismisses the dialog and then reports the click to the
 * analytics helper.
 */
package com.solnero.imagefilterui.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.solnero.imagefilterui.R;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class ErrorDialog extends Dialog {
    private View dialogView;
    public ErrorDialog(@NonNull Context context) {
        super(context);
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        dialogView = LayoutInflater.from(getContext()).inflate(R.layout.filterui_dialog_error, null);
        TextView confirmTextView = dialogView.findViewById(R.id.confirm);
        confirmTextView.setOnClickListener(this::onConfirmClicked);
        setContentView(dialogView);
        // The window attributes are edited only after setContentView. They are then passed back
        // through onWindowAttributesChanged so the centre gravity is applied to the window.
        WindowManager.LayoutParams attribute = getWindow().getAttributes();
        attribute.gravity = Gravity.CENTER;
        onWindowAttributesChanged(attribute);
    }

    @SensorsDataInstrumented
    private void onConfirmClicked(View view){
        dismiss();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
