package com.pelvovik.ui.loading;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

/**
 * The loading cover of a resource page (shown while it loads): loadError shows the message; a tap then
 * asks the listener to reload (when retry is allowed) or, when that can't be done, to cancel.
 */
public class CustomLoadingView extends TextView {
    private OnCustomLoadingListener mListener;
    private boolean mCanReload = true;

    public interface OnCustomLoadingListener {
        void onCancel();

        boolean reloadLoading();
    }

    public CustomLoadingView(Context context) {
        this(context, null);
    }

    public CustomLoadingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        setOnClickListener(v -> {
            if (null == mListener || TextUtils.isEmpty(getText())) return;
            if (mCanReload && mListener.reloadLoading()) setText(null);
            else mListener.onCancel();
        });
    }

    public void setListener(OnCustomLoadingListener listener) {
        mListener = listener;
    }

    public void loadError(String msg) {
        loadError(msg, true);
    }

    public void loadError(String msg, boolean canReload) {
        mCanReload = canReload;
        setText(msg);
    }
}
