package com.garsalix.teleprompter.share;

import android.content.Context;
import android.net.Uri;
import android.os.Build;

import androidx.core.content.FileProvider;

import java.io.File;

/**
 * A shareable URI of a file: through the app's FileProvider from Android 7 on, a file URI before.
 */
public class FileUriHelper {

    public static final String AUTHORITY = "com.garsalix.teleprompter.fileProvider";

    public static Uri getFileUri(Context context, String type, File file) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return FileProvider.getUriForFile(context, AUTHORITY, file);
        }
        return Uri.fromFile(file);
    }
}
