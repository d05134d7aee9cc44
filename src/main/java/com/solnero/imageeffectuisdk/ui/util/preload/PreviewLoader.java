package com.solnero.imageeffectuisdk.ui.util.preload;

import android.content.Context;

/** The pager adapter's way to the one PreloadManager of the app. */
public final class PreviewLoader {
    private PreviewLoader() {
    }

    public static PreloadManager with(Context context) {
        return PreloadManager.getInstance(context);
    }
}
