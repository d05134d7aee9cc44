// Stand-in for the Alipay SDK's dialog helper (not in the build): shows a two-button alert dialog.
package com.alipay.sdk.widget;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;

public class DialogHelper {
    public static AlertDialog showDialog(Activity activity, String title, String message, String positiveText, DialogInterface.OnClickListener positive, String negativeText, DialogInterface.OnClickListener negative) {
        AlertDialog dialog = new AlertDialog.Builder(activity).setTitle(title).setMessage(message)
                .setPositiveButton(positiveText, positive).setNegativeButton(negativeText, negative).create();
        dialog.show();
        return dialog;
    }
}
