package com.sr.uisdk.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;

/**
 * A single-choice list: the checked item marked; a tap tells the listener the item's index and
 * closes the list.
 */
public class ListDialog {
    private final AlertDialog dialog;

    public ListDialog(Context context, String title, String[] items, int checkedItem, final DialogInterface.OnClickListener listener) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        if (!TextUtils.isEmpty(title)) {
            builder.setTitle(title);
        }
        builder.setSingleChoiceItems(items, checkedItem, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface d, int which) {
                d.dismiss();
                listener.onClick(d, which);
            }
        });
        dialog = builder.create();
    }

    public void show() {
        dialog.show();
    }
}
