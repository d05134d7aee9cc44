/*
 * A centered, fixed-size loading dialog with a message, a progress bar and an optional close
 * button. The setters store message, progress and indeterminate state in fields. Once onCreate has
 * found the views, the setters also push those values to them. onCreate replays the stored values,
 * so the setters work whether they are called before or after the dialog is first shown.
 * Close-button visibility and its listener are read only in onCreate, so they must be set before
 * the first show.
 */
package com.bravotra.videoframeenhanceuimodule.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.bravotra.videoframeenhanceuimodule.R;

/**
 * progressDialog
 */
public class ProgressDialog extends Dialog {

    private TextView messageView;

    /**
     * Progress is always clamped into the range 0 to max by setProgress.
     */
    private int max = 100;             // max progress value
    private int progress = 0;          

    private String message;
    private ProgressBar progressBar;
    /**
     * Stored so onCreate can apply it; when true, the stored progress is not pushed to the bar.
     */
    private boolean indeterminate;

    private ImageView closeButton;
    private View.OnClickListener closeListener;
    /**
     * Read only during onCreate; changing it after the dialog is created has no visible effect.
     */
    private boolean closeButtonHidden;

    public ProgressDialog(Context context, int theme) {
        super(context, theme);
    }

    public void setIndeterminate(boolean indeterminate) {
        this.indeterminate = indeterminate;
        if (this.progressBar != null) {
            this.progressBar.setIndeterminate(indeterminate);
        }
    }

    public void setCloseButtonHidden(boolean hidden) {
        this.closeButtonHidden = hidden;
    }

    public void setCloseListener(View.OnClickListener listener) {
        this.closeListener = listener;
    }

    /**
     * set loading text
     */
    public void setMessage(String message) {
        this.message = message;
        // messageView is null until onCreate runs; the text is kept in the field and applied then.
        if (this.messageView != null) {
            this.messageView.setText(message);

            // A null or empty message hides the text view with GONE, so it takes no layout space.
            this.messageView.setVisibility(
                    TextUtils.isEmpty(message) ? View.GONE : View.VISIBLE);

        }
    }

    /**
     * set progress
     */
    public void setProgress(int progress) {
        // Clamping example: 150 becomes 100, -5 becomes 0, and 42 stays 42.
        this.progress = Math.max(0, Math.min(max, progress));
        if (this.progressBar != null) {
            // Max is reapplied on every call so the bar's range always matches the max field.
            this.progressBar.setMax(max);
            this.progressBar.setProgress(this.progress);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        LayoutInflater inflater = LayoutInflater.from(getContext());
        View contentView = inflater.inflate(R.layout.dalrivio_frameenhanceui_ve_progress_dialog, null);

        messageView = (TextView) contentView.findViewById(R.id.tvMessage);

        closeButton = (ImageView) contentView.findViewById(R.id.imgclose);
        if (closeButtonHidden) {
            closeButton.setVisibility(View.GONE);
        } else {
            // A null closeListener leaves the visible button with no action.
            closeButton.setOnClickListener(closeListener);
            closeButton.setVisibility(View.VISIBLE);
        }

        progressBar = (ProgressBar) contentView.findViewById(R.id.pbProgress);

        // Replays a message set before creation; the views now exist, so setMessage updates them.
        setMessage(message);
        setContentView(contentView);

        // Indeterminate mode is applied first; stored determinate progress is replayed only when
        // indeterminate is off.
        setIndeterminate(indeterminate);
        if (!indeterminate) {
            setProgress(progress);
        }
        super.onCreate(savedInstanceState);

        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.gravity = Gravity.CENTER;
        // The window size comes from dimension resources in pixels, truncated to int.
        params.width = (int) getContext().getResources().getDimension(R.dimen.dp_161);
        params.height = (int) getContext().getResources().getDimension(R.dimen.dp_138);
        // Pushes the edited layout params to the window.
        this.onWindowAttributesChanged(params);
    }
}
