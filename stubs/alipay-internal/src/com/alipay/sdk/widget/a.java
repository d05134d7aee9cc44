// Stand-in for the Alipay SDK's loading dialog under its obfuscated name (not in the build): a
// dialog with a spinner and a message that the slice's H5 WebViewClient (com.alipay.sdk.app.OooO0O0)
// shows while a page loads and dismisses when it is done.
package com.alipay.sdk.widget;

import android.app.Activity;
import android.app.Dialog;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

public class a {
    private final Activity activity;
    private final String message;
    private boolean cancelable;
    private Dialog dialog;

    public a(Activity activity, String message) {
        this.activity = activity;
        this.message = message;
    }

    public void OooO0OO(boolean cancelable) {
        this.cancelable = cancelable;
    }

    public void OooO0o0() {
        if (activity.isFinishing()) {
            return;
        }
        if (dialog == null) {
            LinearLayout layout = new LinearLayout(activity);
            layout.addView(new ProgressBar(activity));
            TextView text = new TextView(activity);
            text.setText(message);
            layout.addView(text);
            dialog = new Dialog(activity);
            dialog.setContentView(layout);
        }
        dialog.setCancelable(cancelable);
        dialog.show();
    }

    public void OooO0oO() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
