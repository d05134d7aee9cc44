// Stand-in for the Alipay SDK's loading dialog (not in the build): a spinner dialog that the slice's
// ShowDialogTask, DismissDialogTask and DialogHandler show and dismiss.
package com.alipay.sdk.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.ProgressBar;

public class LoadingDialog {
    final Context context;
    SpinnerDialog dialog;
    boolean cancelable;
    final Handler handler = new Handler(Looper.getMainLooper());

    public LoadingDialog(Context context) {
        this.context = context;
    }

    public void dismiss() {
        if (dialog != null && dialog.isShowing()) {
            handler.removeMessages(1);
            dialog.dismiss();
        }
    }

    class SpinnerDialog extends Dialog {
        SpinnerDialog(Context context) {
            super(context);
            setContentView(new ProgressBar(context));
        }
    }
}
