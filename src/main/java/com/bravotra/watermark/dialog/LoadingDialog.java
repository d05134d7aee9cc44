/*
 * Shows a centered loading dialog with a message, a circular progress bar and an optional close
 * button. Each setter stores its value in a field and pushes it to the matching view only once
 * that view exists, so setters may be called before or after onCreate. onCreate inflates the
 * layout, looks up the views and replays the stored state into them. The window is then centered
 * and sized from dimension resources.
 */
package com.bravotra.watermark.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.bravotra.watermark.R;
import com.bravotra.watermark.ui.CircleProgressBar;

public class LoadingDialog extends Dialog {

    private String message;
    private TextView messageView;
    private boolean indeterminate;
    private CircleProgressBar progressBar;
    private int max = 100;
    private int progress = 0;
    private boolean hideClose;

    private ImageView closeView;
    private View.OnClickListener closeListener;


    public LoadingDialog(Context context, int theme) {
        super(context, theme);
    }

    public void setIndeterminate(boolean indeterminate) {
        this.indeterminate = indeterminate;
        if (this.progressBar != null)
            progressBar.setIndeterminate(indeterminate);
    }

    /**
     * Read only in onCreate, so a change made after the dialog has been created has no effect.
     */
    public void setHideClose(boolean hideClose) {
        this.hideClose = hideClose;
    }

    public void setMessage(String message) {
        this.message = message;
        if (this.messageView != null) {
            messageView.setText(message);
            // An empty or null message hides the text view entirely instead of leaving a blank
            // line.
            messageView.setVisibility(TextUtils.isEmpty(message) ? View.GONE
                    : View.VISIBLE);
        }
    }

    public void setProgress(int progress) {
        // Clamps into 0..max, so with max 100 a value of 150 becomes 100 and -5 becomes 0.
        this.progress = Math.max(0, Math.min(max, progress));
        if (this.progressBar != null) {
            progressBar.setMax(max);
            progressBar.setProgress(this.progress);
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        View view = LayoutInflater.from(getContext()).inflate(
                R.layout.dalrivio_ve_progress_dialog, null);
        messageView = (TextView) view.findViewById(R.id.tvMessage);
        closeView = (ImageView) view.findViewById(R.id.imgclose);
        if (hideClose) {
            closeView.setVisibility(View.GONE);
        } else {
            closeView.setOnClickListener(closeListener);
            closeView.setVisibility(View.VISIBLE);
        }

        progressBar = (CircleProgressBar) view.findViewById(R.id.pbProgress);
        setMessage(message);
        setContentView(view);
        setIndeterminate(indeterminate);
        // Stored progress is pushed only in determinate mode, so a value set before creation shows
        // up on first display.
        if (!indeterminate) {
            setProgress(progress);
        }
        super.onCreate(savedInstanceState);
        // Attributes are changed after super.onCreate and applied through
        // onWindowAttributesChanged, giving a centered window of fixed resource size.
        WindowManager.LayoutParams attr = getWindow().getAttributes();
        attr.gravity = Gravity.CENTER;
        attr.width = (int) getContext().getResources().getDimension(R.dimen.dp_161);
        attr.height = (int) getContext().getResources().getDimension(R.dimen.dp_138);
        this.onWindowAttributesChanged(attr);
    }


}
