/*
 * Shows a centered dialog that cannot be cancelled, with a progress bar, a percent label and a
 * close button. The Builder inflates the layout, routes the close button to an optional cancel
 * listener, and writes its bar and label into static fields. setProgress updates the views held in
 * those fields. create sizes the window to 80% of the screen width. onStart and onStop rebind and
 * clear those fields as dialogs show and hide.
 */
package com.elvivik.allcommon.dialog;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.elvivik.allcommon.R;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.vecore.base.lib.utils.CoreUtils;

public class DownloadProgressDialog extends Dialog {

    /**
     * Shared by every instance; each new Builder rebinds them, so setProgress updates the most
     * recently built dialog's views. They are cleared when that dialog stops and rebound when it starts.
     */
    @SuppressLint("StaticFieldLeak")
    public static ProgressBar progressBar;
    public static TextView progressText;


    /**
     * Does nothing while these fields are null (no Builder yet, or its dialog stopped). The label
     * shows the raw value, so 45 reads "45%".
     */
    public void setProgress(int progress) {
        if (progressBar == null || progressText == null) {
            return;
        }
        progressBar.setProgress(progress);
        progressText.setText(progress+"%");
    }

    public interface CancelListener {
        void onCancel();
    }

    /**
     * Private, so dialogs come only from Builder.create, which supplies the content view that
     * onStart and onStop look up.
     */
    private DownloadProgressDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Fills the fields only when they are empty, so a dialog starting later does not take them
        // from a newer Builder.
        if (progressBar == null) {
            progressBar = findViewById(R.id.pb_progress);
            progressText = findViewById(R.id.tv_progress);
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Clears the fields only if they still hold this dialog's own bar, so stopping an older
        // dialog leaves a newer Builder's views bound.
        if (progressBar != null && progressBar == findViewById(R.id.pb_progress)) {
            progressBar = null;
            progressText = null;
        }
    }

    /**
     * Each Builder inflates one view tree in its constructor, and create makes that tree the new
     * dialog's content.
     */
    public static class Builder {
        private final Context context;

        private final View contentView;
        private CancelListener cancelListener;

        @SuppressLint("InflateParams")
        public Builder(Context context) {
            this.context = context;

            LayoutInflater inflater = LayoutInflater.from(context);
            contentView = inflater.inflate(R.layout.dialog_download_progress, null);
            bindViews();
        }

        private void bindViews() {
            // Binding here points setProgress at this Builder's views even before the dialog is
            // shown.
            progressBar = contentView.findViewById(R.id.pb_progress);
            progressText = contentView.findViewById(R.id.tv_progress);

            // The close button only notifies the listener and does not dismiss the dialog; since
            // cancelling is disabled, closing is left to the caller.
            contentView.findViewById(R.id.tv_close)
                    .setOnClickListener(this::onCancelClick);
        }

        @SensorsDataInstrumented
        private void onCancelClick(View view) {
            if (cancelListener != null) {
                cancelListener.onCancel();
            }
            // The click is reported to the analytics helper whether or not a listener is set.
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        }


        public DownloadProgressDialog create() {
            DownloadProgressDialog dialog = new DownloadProgressDialog(context, R.style.dialog_style);
            dialog.setContentView(contentView);

            Window window = dialog.getWindow();
            if (window != null) {
                window.setBackgroundDrawableResource(android.R.color.transparent);
                // Example: a 1080-pixel-wide screen gives an 864-pixel window; the cast drops any
                // fraction.
                int width = (int) (CoreUtils.getMetrics().widthPixels * 0.8);
                window.setLayout(width, WindowManager.LayoutParams.WRAP_CONTENT);
                window.setGravity(Gravity.CENTER_VERTICAL);
                window.setWindowAnimations(R.style.allcom_rename_anim);

            }
            // Neither a back press nor an outside touch closes the dialog.
            dialog.setCanceledOnTouchOutside(false);
            dialog.setCancelable(false);
            return dialog;
        }

        /**
         * Can be set after create, because the click handler reads the field when the click
         * happens.
         */
        public Builder setCancelListener(CancelListener listener) {
            this.cancelListener = listener;
            return this;
        }
    }
}
