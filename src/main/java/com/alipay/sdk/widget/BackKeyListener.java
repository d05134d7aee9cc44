/*
 * Dialog key listener that consumes the Back key, so Back cannot close the dialog, and lets every
 * other key through.
 */
package com.alipay.sdk.widget;

import android.content.DialogInterface;
import android.view.KeyEvent;

final class BackKeyListener implements DialogInterface.OnKeyListener {
    BackKeyListener() {
    }

    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return true;
        }
        return false;
    }
}
