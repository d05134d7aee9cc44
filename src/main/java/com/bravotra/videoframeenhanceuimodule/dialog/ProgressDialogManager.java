/*
 * Keeps one shared loading dialog in a static field, so repeated show calls reuse the existing
 * dialog instead of stacking new ones. show builds a cancelable, indeterminate dialog whose cancel
 * listener clears the shared reference. dismiss cancels the dialog and clears the reference, so
 * the next show creates a new dialog.
 */
package com.bravotra.videoframeenhanceuimodule.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Looper;

import com.bravotra.videoframeenhanceuimodule.R;

public class ProgressDialogManager {

    /**
     * Null means no shared dialog exists; the next show call will build one.
     */
    private static ProgressDialog currentDialog;
    private static Handler mainHandler = new Handler(Looper.getMainLooper());

    public static ProgressDialog show(Context context, String message) {
        return showWithOptions(context, message, true, new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                // The identity check ignores cancels from a dialog that is no longer the shared
                // one.
                if (dialog == currentDialog) {
                    dismiss();
                }
            }
        });
    }

    public static ProgressDialog showWithOptions(Context context, String message,
                                                 boolean canCancel, DialogInterface.OnCancelListener cancelListener) {
        // An existing dialog is reused as is; this call's message, canCancel and cancel listener
        // are then ignored.
        if (currentDialog == null) {
            currentDialog = new ProgressDialog(context, R.style.dialogNoDim);
            currentDialog.setMessage(message);
            currentDialog.setIndeterminate(true);
            currentDialog.setCanceledOnTouchOutside(false);
            currentDialog.setCancelable(canCancel);
            currentDialog.setOnCancelListener(cancelListener);
            currentDialog.setCloseButtonHidden(true);
        }


        // Exceptions from show() are printed and the shared reference is cleared; the dialog is returned either way.
        ProgressDialog dialog = currentDialog;
        try {
            if (currentDialog != null) {
                currentDialog.show();
            }
        } catch (Exception e) {
            e.printStackTrace();
            // Clearing the reference lets the next call build a new dialog instead of reusing the
            // one that failed.
            currentDialog = null;
        }

        return dialog;
    }


    public static synchronized void dismiss() {
        if (currentDialog != null) {
            try {
                // Uses cancel rather than dismiss so the cancel listener fires. Exceptions are
                // swallowed, and the reference is cleared either way.
                currentDialog.cancel();
            } catch (Exception e) {
            }

            currentDialog = null;
        }
    }
}
