/*
 * Keeps at most one shared loading dialog in a static field and shows or cancels it through static
 * methods. showDialog creates a dialog only when none exists, so later calls reuse the current
 * dialog and drop their new message, cancel flag and listener. dismiss cancels the dialog and
 * clears the field, so the next show builds a fresh one.
 */
package com.bravotra.watermark.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.StringRes;

import com.bravotra.watermark.R;

public class LoadingDialogManager {

    private static LoadingDialog dialog;
    private static  Handler handler = new Handler(Looper.getMainLooper());


    public static synchronized void dismiss() {
        if (null != dialog) {
            try {
                // Any exception from cancel is swallowed so the field is still cleared below.
                dialog.cancel();
            } catch (Exception e) {
            }

            dialog = null;
        }
    }

    public static LoadingDialog showWithStringRes(Context context, @StringRes int msgRes) {
        return showWithMessage(context, context.getString(msgRes));
    }

    public static LoadingDialog showWithMessage(Context context, String message) {
        return showDialog(context, message, true, new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                // Compares with the static field so that cancelling an older, already replaced
                // dialog does not dismiss the current one.
                if (dialog == LoadingDialogManager.dialog) {
                    dismiss();
                }
            }
        });
    }

    public static LoadingDialog showDialog(Context context, String message, boolean cancleable, DialogInterface.OnCancelListener cancelListener) {
        if (null == dialog) {
            dialog = new LoadingDialog(context, R.style.dialogNoDim);
            dialog.setMessage(message);
            dialog.setIndeterminate(true);
            dialog.setCanceledOnTouchOutside(false);
            dialog.setCancelable(cancleable);
            dialog.setOnCancelListener(cancelListener);
            dialog.setHideClose(true);
        }
        try {
            if (null != dialog)
                dialog.show();
        } catch (Exception e) {
            // A failed show clears the field so the next call builds a new dialog, while the
            // failed instance is still returned to the caller.
            e.printStackTrace();
            LoadingDialog failed = dialog;
            dialog = null;
            return failed;
        }
        return dialog;
    }
}
