/*
 * Shows a centered, non-cancelable dialog offering two QR actions, extract and generate, plus a
 * cancel button. The caller creates it, registers a ChoiceListener via setListener and shows it.
 * onCreate then sizes the window, finds the three views and binds their clicks. Each choice
 * dismisses the dialog first and then calls the matching listener method, while cancel only
 * dismisses.
 */
package com.bravotra.qrcodemoduleteleprom.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.bravotra.qrcodemoduleteleprom.R;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class QrChoiceDialog extends Dialog {
    public interface ChoiceListener {
        void onExtract();
        void onGenerate();
    }

    /**
     * Must be set before the user taps extract or generate, because both handlers call it without
     * a null check.
     */
    public ChoiceListener listener;

    private LinearLayout mExtractLayout;
    private LinearLayout mGenerateLayout;
    private Button mCancelButton;
    /**
     * Kept from the constructor to reach the window service when sizing the window in onCreate.
     */
    private Context mContext;

    public QrChoiceDialog(@NonNull Context context) {
        super(context, R.style.dialog_style);
        mContext = context;
    }

    private void findViews() {
        mExtractLayout = findViewById(R.id.ll_qr_extract);
        mGenerateLayout = findViewById(R.id.ll_qr_generate);
        mCancelButton = findViewById(R.id.btn_cancel);
    }

    private void bindClickListeners() {
        mExtractLayout.setOnClickListener(this::onExtractClicked);
        mGenerateLayout.setOnClickListener(this::onGenerateClicked);
        mCancelButton.setOnClickListener(this::onCancelClicked);
    }

    @SensorsDataInstrumented
    private void onExtractClicked(View view) {
        dismiss();
        listener.onExtract();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @SensorsDataInstrumented
    private void onGenerateClicked(View view) {
        dismiss();
        listener.onGenerate();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @SensorsDataInstrumented
    private void onCancelClicked(View view) {
        dismiss();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    public void setListener(ChoiceListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_qr);
        //获取对话框所在的窗体
        Window dialogWindow = this.getWindow();

        WindowManager m = (WindowManager) mContext.getSystemService(android.content.Context.WINDOW_SERVICE);
        DisplayMetrics dm = new DisplayMetrics();
        m.getDefaultDisplay().getMetrics(dm);
        Display d = m.getDefaultDisplay();

        WindowManager.LayoutParams p = dialogWindow.getAttributes();
        // Width is 80% of the default display width truncated to int; for example, a display 1080
        // px wide gives 864.
        p.width = (int) (d.getWidth() * 0.8); // 宽度为屏幕的80%
        dialogWindow.setGravity(Gravity.CENTER_VERTICAL);
        dialogWindow.setWindowAnimations(R.style.dialog_anim);
        // With touch-outside and back-key cancellation both off, the only ways out are the three
        // buttons.
        this.setCanceledOnTouchOutside(false);
        this.setCancelable(false);
        // Views are looked up only after setContentView above, since before that findViewById
        // finds nothing.
        findViews();
        bindClickListeners();
    }
}
