// Stand-in for the editing SDK's progress dialog (com.dalrivio.publik).
package com.dalrivio.publik.ui;

import android.app.ProgressDialog;
import android.content.Context;

public class ExtProgressDialog extends ProgressDialog {
    public ExtProgressDialog(Context context) {
        super(context);
        setProgressStyle(STYLE_HORIZONTAL);
    }
}
