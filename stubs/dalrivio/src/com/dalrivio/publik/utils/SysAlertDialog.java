// Stand-in for the editing SDK's dialog helpers (com.dalrivio.publik): the progress dialog.
package com.dalrivio.publik.utils;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

import com.dalrivio.publik.ui.ExtProgressDialog;

public class SysAlertDialog {
    /** A progress dialog with the message; with a cancel listener it gets a cancel button. */
    public static ExtProgressDialog showProgressDialog(Context context, String message, boolean indeterminate,
                                                       boolean cancelable, DialogInterface.OnCancelListener cancelListener,
                                                       boolean showPercent, View.OnClickListener onCancel) {
        ExtProgressDialog dialog = new ExtProgressDialog(context);
        dialog.setMessage(message);
        dialog.setIndeterminate(indeterminate);
        dialog.setCancelable(cancelable);
        dialog.setOnCancelListener(cancelListener);
        if (onCancel != null) {
            dialog.setButton(DialogInterface.BUTTON_NEGATIVE, context.getString(android.R.string.cancel),
                    (d, which) -> onCancel.onClick(null));
        }
        dialog.show();
        return dialog;
    }
}
