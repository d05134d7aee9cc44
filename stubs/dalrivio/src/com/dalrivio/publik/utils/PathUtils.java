// Stand-in for the editing SDK's folders (com.dalrivio.publik): where AE templates are kept.
package com.dalrivio.publik.utils;

import android.content.Context;

import java.io.File;

public class PathUtils {
    private static File root;

    /** The app's files folder; the SDK's screens (BaseActivity) set it as they open. */
    public static void initialize(Context context) {
        root = context.getApplicationContext().getFilesDir();
    }

    /** The SDK's AE template folder (made when missing). */
    public static String getAEPath() {
        File dir = new File(root, "ae");
        dir.mkdirs();
        return dir.getAbsolutePath();
    }
}
