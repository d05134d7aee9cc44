/*
 * Static helpers for the camera UI: converting between milliseconds and seconds, snapping sensor
 * angles to display rotations, building clock-style time strings, deleting files, starting storage
 * and the core library, opening the system app-details page, and publishing a recording to the
 * gallery. The methods are independent of each other, except that every formatTime call reuses one
 * shared builder and formatter.
 */
package com.bravotra.vecamerateleprompter.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.Surface;
import android.view.View;
import android.view.ViewGroup;

import com.bravotra.vecamerateleprompter.R;
import com.vecore.base.lib.utils.CoreUtils;
import com.vecore.base.lib.utils.InsertToGalleryUtils;

import java.io.File;
import java.util.Formatter;
import java.util.Locale;

public class CommonUtils2 {

    public static <T extends View> T findView(View view, int id) {
        return view.findViewById(id);
    }

    public static float msToSeconds(int milliseconds) {
        return milliseconds / 1000f;
    }

    public static int secondsToMs(float seconds) {
        // Truncates toward zero, so 1.9999 s becomes 1999 ms.
        return (int) (seconds * 1000);
    }

    // Snaps to the nearest multiple of 90 unless the previous orientation is within 50 degrees
    public static int snapRotation(int degrees, int snapModelDefaultOrient) {
        // A previous orientation of -1 means none is known, and the angle is then always snapped.
        boolean shouldSnap = snapModelDefaultOrient == -1;
        int delta = Math.abs(degrees - snapModelDefaultOrient);
        // Takes the shorter way round the circle: degrees 10 against a previous 350 gives 340,
        // which becomes 20, so 350 is kept.
        delta = Math.min(delta, 360 - delta);
        shouldSnap = shouldSnap || delta >= 50;

        if (shouldSnap) {
            // Adding 45 before integer division rounds to the nearest quarter turn: 100 gives
            // 145/90 = 1, so 90; 350 gives 395/90 = 4, so 360, which % 360 wraps to 0.
            return (degrees + 45) / 90 * 90 % 360;
        } else {
            return snapModelDefaultOrient;
        }
    }

    public static void deleteIfExists(String filename) {
        if (!TextUtils.isEmpty(filename)) {
            File file = new File(filename);
            if (file.exists()) {
                file.delete();
            }
        }
    }

    /**
     * * 获取获取当前设备默认旋转角度
     *
     * @param activity 传入上下文
     */

    public static int getDisplayRotation(Activity activity) {
        int rotation = activity.getWindowManager().getDefaultDisplay().getRotation();

        // Maps the Surface rotation constant to degrees, and any unknown value falls back to 0.
        switch (rotation) {
            case Surface.ROTATION_0:
                return 0;
            case Surface.ROTATION_90:
                return 90;
            case Surface.ROTATION_180:
                return 180;
            case Surface.ROTATION_270:
                return 270;
            default:
                return 0;
        }
    }

    static public View getContentView(Activity activity) {
        ViewGroup content = activity.findViewById(android.R.id.content);
        // The first child of android.R.id.content is the root view given to setContentView;
        // getChildAt returns null when no layout has been set.
        return content.getChildAt(0);
    }

    public static void initEnvironment(Context context, String projectPath) {
        // An empty path becomes null, which makes StorageUtils fall back to the app's external
        // "VECamera" folder; an IllegalAccessError for a missing write permission propagates out
        // before CoreUtils is initialised.
        StorageUtils.initStorage(context, TextUtils.isEmpty(projectPath) ? null : new File(projectPath));
        CoreUtils.init(context);
    }

    public static void openAppSettings(Context ctx, final String packageName) {
        try {
            Uri packageUri = Uri.parse("package:" + packageName);
            Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, packageUri);
            ctx.startActivity(intent);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Shared by every formatTime call; the formatter writes into formatBuilder using the default
     * locale.
     */
    private final static StringBuilder formatBuilder;
    private final static Formatter formatter;

    static {
        formatBuilder = new StringBuilder();
        formatter = new Formatter(formatBuilder, Locale.getDefault());
    }

    public static String formatTime(long milliSeconds, boolean showHour, boolean showMsec) {
        int seconds = (int) (milliSeconds / 1000);
        // Tenths of a second, truncated: 3723456 ms gives 3723 s and 4 tenths, that is 1 h, 2 min,
        // 3 s, or "01:02:03.4" with showMsec.
        int decimalSeconds = ((int) (milliSeconds % 1000)) / 100;
        int secs = seconds % 60;
        int mins = (seconds / 60) % 60;
        int hour = seconds / 3600;
        // Clears the previous call's text, because the formatter appends to the shared builder and
        // toString returns the whole buffer.
        formatBuilder.setLength(0);
        // Hours show when nonzero or when forced; otherwise the hour field is dropped, so 125000
        // ms gives "02:05".
        if (hour > 0 || showHour) {
            return showMsec ? formatter.format("%02d:%02d:%02d.%1d", hour, mins, secs, decimalSeconds).toString()
                    : formatter.format("%02d:%02d:%02d", hour, mins, secs).toString();
        }
        return showMsec ? formatter.format("%02d:%02d.%1d", mins, secs, decimalSeconds).toString()
                : formatter.format("%02d:%02d", mins, secs).toString();

    }

    public static String saveToGallery(Context context, String outputPath) {
        String relative = Environment.DIRECTORY_DCIM + "/VECamera";
        Uri uri = InsertToGalleryUtils.insertToGallery(context, outputPath, context.getString(R.string.app_name), relative);
        // A gallery Uri string comes back only on Android 10 and later; older versions, or a null
        // Uri from the insert, return the original file path.
        if (uri != null) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                return uri.toString();
            }
        }
        return outputPath;
    }
}
