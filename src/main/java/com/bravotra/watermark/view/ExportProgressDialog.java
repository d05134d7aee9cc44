/*
 * Shows a full-screen export dialog with a progress bar, a percentage label, a title and a cancel
 * icon whose clicks go to a registered listener. The views and the number format are only set up
 * in onCreate, so setMax, setProgressValue and setTitleText need the dialog to have been shown
 * once first. show and dismiss ignore repeat calls and swallow exceptions, and setShowing picks
 * one of them.
 */
package com.bravotra.watermark.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.bravotra.watermark.R;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.text.DecimalFormat;

public class ExportProgressDialog extends Dialog {

    public AppCompatImageView cancelIcon;

    private Activity activity;
    private ExportCancelListener cancelListener;
    private DecimalFormat percentFormat;

    public ProgressBar progressBar;
    public AppCompatTextView progressText;
    public AppCompatTextView titleText;

    public interface ExportCancelListener {
        void onCancel();
    }

    public ExportProgressDialog(@NonNull Context context) {
        this(context, 0);
    }

    /**
     * themeResId is not used: the style is always export_dialog. The context must be an Activity
     * or the cast throws ClassCastException.
     */
    public ExportProgressDialog(@NonNull Context context, int themeResId) {
        super(context, R.style.export_dialog);
        activity = (Activity) context;
    }

    @SensorsDataInstrumented
    private void onCancelClick(View view) {
        if (cancelListener != null) {
            cancelListener.onCancel();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    public void setShowing(boolean show) {
        if (show) {
            show();
        } else {
            dismiss();
        }
    }

    public void setCancelListener(ExportCancelListener cancelListener) {
        this.cancelListener = cancelListener;
    }

    /**
     * 设置进度最大值
     *
     * @param max
     */
    public void setMax(int max) {
        progressBar.setMax(max);
    }

    /**
     * 设置当前任务进度
     *
     * @param progress
     * @param total
     */
    public void setProgressValue(int progress, int total) {
        progressBar.setProgress(progress);
        // Example: progress 1 of total 3 gives 33.333…, which "#.##" formats as "33.33%", while
        // 50.0 becomes "50%". A total of zero gives a non-finite double rather than an exception.
        progressText.setText(percentFormat.format(progress / (total * 1.0d) * 100) + "%");
    }

    public void setTitleText(String text) {
        titleText.setText(text);
    }

    @Override
    public void dismiss() {
        try {
            // Because of the isShowing check, a second dismiss does nothing, and any exception is
            // printed instead of thrown.
            if (isShowing()) {
                super.dismiss();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        View view = View.inflate(activity, R.layout.dialog_export, null);
        setContentView(view);
        percentFormat = new DecimalFormat("#.##");

        progressBar = view.findViewById(R.id.progress);
        progressText = view.findViewById(R.id.tv_progress);
        titleText = view.findViewById(R.id.atv_title_show);
        cancelIcon = view.findViewById(R.id.iv_cancel);
        cancelIcon.setOnClickListener(this::onCancelClick);

        progressBar = view.findViewById(R.id.progress);
        // The back key cannot close the dialog, so it closes only through the cancel listener or
        // code.
        setCancelable(false);

        Display d = activity.getWindowManager().getDefaultDisplay(); //获取屏幕当前分辨率
        WindowManager.LayoutParams p = getWindow().getAttributes();  //获取对话框当前的参数值
        // Setting width and height to the display's pixel size makes the dialog fill the screen.
        p.width = d.getWidth();    //宽度为屏幕宽度
        p.height = d.getHeight();
        getWindow().setAttributes(p);                               //设置生效
    }

    @Override
    public void show() {
        try {
            // Same guard as dismiss: showing twice does nothing, and failures are printed.
            if (!isShowing()) {
                super.show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
