/*
 * Shows a centred, fixed-size dialog with a circular progress bar, an optional message and an
 * optional close button. Values set before onCreate are kept in fields and applied to the views
 * when the layout is inflated. The message, progress and indeterminate setters also update the
 * views after that. setCloseHidden and setCloseListener are read only in onCreate, so they take
 * effect only if called first.
 */
package com.bravotra.vecamerateleprompter.dialog;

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

import com.bravotra.vecamerateleprompter.R;
import com.bravotra.vecamerateleprompter.ui.CircleProgressBar;

public class ProgressDialog extends Dialog {
    private TextView messageView;
    private String message;
    private boolean indeterminate;
    private CircleProgressBar progressBar;
    /**
     * Upper bound for progress; stored progress always lies between 0 and this value.
     */
    private int max = 100;
    private int progress = 0;
    private ImageView closeButton;

    public ProgressDialog(Context context, int theme) {
        super(context, theme);
    }

    public void setIndeterminate(boolean enabled) {
        indeterminate = enabled;
        if (progressBar != null) {
            progressBar.setIndeterminate(enabled);
        }
    }

    private boolean closeHidden;

    public void setCloseHidden(boolean hidden){
        closeHidden = hidden;
    }

    private View.OnClickListener closeListener;

    public void setCloseListener(View.OnClickListener listener) {
        closeListener = listener;
    }

    public void setMessage(String msg) {
        message = msg;
        if (messageView == null)
            return;
        // The text is set even when it is empty, so old text is cleared before the view is hidden.
        messageView.setText(msg);
        if (!TextUtils.isEmpty(msg)) {
            messageView.setVisibility(View.VISIBLE);
        } else
            messageView.setVisibility(View.GONE);
    }

    public void setProgress(int progress_) {
        // Clamps to 0..max; with max 100, an input of 150 becomes 100 and -5 becomes 0.
        progress = Math.max(0, Math.min(max, progress_));
        if (progressBar != null) {
            progressBar.setMax(max);
            progressBar.setProgress(progress);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        LayoutInflater inflater = LayoutInflater.from(getContext());
        View contentView = inflater.inflate(R.layout.vepubtemprom_ve_progress_dialog, null);
        messageView = (TextView) contentView.findViewById(R.id.tvMessage);
        closeButton = (ImageView) contentView.findViewById(R.id.imgclose);
        // When the close button is shown, its click goes to the listener given to setCloseListener.
        if(closeHidden){
            closeButton.setVisibility(View.GONE);
        }else{
            closeButton.setOnClickListener(closeListener);
            closeButton.setVisibility(View.VISIBLE);
        }

        progressBar = (CircleProgressBar) contentView.findViewById(R.id.pbProgress);
        setMessage(message);
        setContentView(contentView);
        setIndeterminate(indeterminate);
        // In indeterminate mode the stored progress is not pushed to the bar.
        if (!indeterminate) {
            setProgress(progress);
        }
        super.onCreate(savedInstanceState);
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.gravity = Gravity.CENTER;
        // Width and height come from dimension resources, so the dialog keeps the same size
        // whatever the message length.
        lp.width = (int) getContext().getResources().getDimension(R.dimen.dp_161);
        lp.height = (int) getContext().getResources().getDimension(R.dimen.dp_138);
        onWindowAttributesChanged(lp);
    }
}
