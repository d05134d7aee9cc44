/*
 * Static helpers that show modal message and list dialogs, one shared loading dialog, and a
 * reusable custom toast. A toast request goes through showToastRes or showToastAsync, which
 * resolve the text and hand a ToastTask to a thread pool. That task posts a ShowToastRunnable to
 * the main thread, and the runnable, holding toastLock, reuses or rebuilds cachedToast and shows
 * it. The loading dialog lives in a static field: showLoadingDialog creates it only when the field
 * is null, and dismissLoading cancels it and clears the field so the next call builds a new one.
 */
package com.bravotra.vecamerateleprompter.dialog;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.DialogInterface.OnCancelListener;
import android.content.DialogInterface.OnClickListener;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.bravotra.vecamerateleprompter.R;
import com.vecore.base.lib.utils.ThreadPoolUtils;

import java.lang.ref.SoftReference;

public class DialogUtils {
    /**
     * 显示自动消失的dialog
     */
    static void showCustomToast(Context context, String title, String message,
                                  int duration) {

        // A new custom view is inflated on every call, so each toast gets the current title and
        // message without keeping old views around.
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View layout = inflater
                .inflate(R.layout.vepubtemprom_auto_hide_dialog, null);

        TextView text = (TextView) layout.findViewById(R.id.tvMessage);
        text.setText(message);

        TextView tvTitle = (TextView) layout.findViewById(R.id.tvTitle);
        if (!TextUtils.isEmpty(title)) {
            tvTitle.setText(title);
        } else {
            tvTitle.setVisibility(View.GONE);
        }

        // With nothing cached, createToast stores a new toast and calls back into this method, so
        // the second pass takes the else branch and installs its own view. The view inflated in
        // this first pass is then dropped.
        if (cachedToast == null) {
            createToast(context, title, message, duration);
        } else {
            // Swapping the whole view means the plain text given to Toast.makeText never shows,
            // and gravity and duration are reset on every reuse; showing the toast is left to the
            // caller.
            cachedToast.get().setView(layout);
            cachedToast.get().setGravity(Gravity.CENTER, 0, 0);
            cachedToast.get().setDuration(duration);
        }
    }

    /**
     * Bound to the main looper so toast work posted from pool threads runs on the UI thread.
     */
    static Handler mainHandler = new Handler(Looper.getMainLooper());


    /**
     * Cancel errors are swallowed so the field is always cleared, which is what lets
     * showLoadingDialog create a fresh dialog afterwards.
     */
    public static synchronized void dismissLoading() {
        if (null != loadingDialog) {
            try {
                loadingDialog.cancel();
            } catch (Exception e) {
            }
            loadingDialog = null;
        }
    }

    /**
     * At most one loading dialog exists at a time, shared by all callers, and it keeps the context
     * it was first built with.
     */
    private static ProgressDialog loadingDialog;

    /**
     * Builds the dialog but does not show it, so the caller decides when to call show.
     */
    public static Dialog createDialog(Context context, String title,
                                      String message, String positiveButton,
                                      OnClickListener positiveButtonClick, String negativeButton,
                                      OnClickListener negativeButtonClick, boolean cancelable,
                                      OnCancelListener onCancelListener) {
        MessageDialog messageDialog=new MessageDialog(context);

        messageDialog.setTitleText(title);
        messageDialog.setMessage(message);
        messageDialog.setPositiveButton(positiveButton, positiveButtonClick);
        messageDialog.setNegativeButton(negativeButton, negativeButtonClick);
        messageDialog.setCancelable(cancelable);
        messageDialog.setOnCancelListener(onCancelListener);

        return messageDialog;

    }

    @SuppressLint("ShowToast")
    static void createToast(Context context, String title, String message,
                              int duration) {
        try {
            Toast toast = Toast.makeText(context, message, duration);
            // A soft reference lets the garbage collector drop the toast under memory pressure,
            // and ShowToastRunnable then builds a new one.
            cachedToast = new SoftReference<Toast>(toast);
            showCustomToast(context, title, message, duration);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    static SoftReference<Toast> cachedToast = null;
    static final Object toastLock = new Object();


    /**
     * 显示一个提示提示框
     */
    public static Dialog showAlertDialog(Context context, String title,
                                         String message, String positiveBtn,
                                         OnClickListener onPosBtnClickListener, String negativeBtn,
                                         OnClickListener onNegBtnClickListener) {
        title = title.equals("") ? "" : title;
        // Alert dialogs are always cancelable and have no cancel listener.
        Dialog dialog = createDialog(context, title, message, positiveBtn,
                onPosBtnClickListener, negativeBtn,
                onNegBtnClickListener, true, null);
        // A failed show is only logged, and the dialog is still returned to the caller.
        try {
            dialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return dialog;
    }

    /**
     * 显示一个短暂消失的提示框
     */
    public static void showToastRes(final Context context, int title,
                                    int message, final int duration) {

        // An id of 0 becomes an empty string. For example, showToastRes(ctx, 0, id, d) gives an
        // empty title, which showCustomToast hides.
        showToastAsync(context, title == 0 ? "" : context.getString(title),
                message == 0 ? "" : context.getString(message), duration);
    }

    /**
     * 显示一个短暂消失的提示框（异步显示）
     */
    public static void showToastAsync(final Context context, final String title,
                                      final String message, final int duration) {
        // The work goes first to a pool thread and then back to the main thread, so this may be
        // called from any thread.
        ThreadPoolUtils.executeEx(new ToastTask(context, title, message,
                duration));

    }

    public static ProgressDialog showLoading(Context context, String message) {
        // The cancel listener clears the shared field, so after the user backs out the next call
        // creates a new dialog.
        return showLoadingDialog(context, message, true, new OnCancelListener() {

            @Override
            public void onCancel(DialogInterface paramDialogInterface) {
                dismissLoading();

            }
        });
    }

    /**
     * Shown at once and cancelable by back or an outside touch, but cancelCallback runs only from
     * the dialog's own cancel button.
     */
    public static Dialog showListDialog(Context context, String title, CharSequence[] items,
                                        OnClickListener itemClickListener, CancelCallback cancelCallback) {
        ListAlertDialog dlg = new ListAlertDialog(context, title, items, itemClickListener);
        dlg.setCancelCallback(cancelCallback);
        dlg.setCancelable(true);
        dlg.setCanceledOnTouchOutside(true);
        dlg.show();
        return dlg;
    }

    public interface CancelCallback {
        void cancel();
    }

    public static ProgressDialog showLoadingDialog(Context context, String message,
                                                   boolean isCancelable, OnCancelListener cancelLisetener) {
        // When a dialog already exists, message, isCancelable and the listener are ignored. For
        // example, showLoading(ctx, "A") followed by showLoadingDialog(ctx, "B", false, null)
        // shows "A" again, still cancelable.
        if (null == loadingDialog) {
            loadingDialog = new ProgressDialog(context,
                    R.style.dialogNoDim);

            loadingDialog.setMessage(message);
            loadingDialog.setIndeterminate(true);
            loadingDialog.setCanceledOnTouchOutside(false);
            loadingDialog.setCancelable(isCancelable);
            loadingDialog.setOnCancelListener(cancelLisetener);
            loadingDialog.setCloseHidden(true);
        }

        try {
            if (null != loadingDialog) {
                loadingDialog.show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Returns the shared instance, which may be the one left by an earlier call.
        return loadingDialog;
    }


}
