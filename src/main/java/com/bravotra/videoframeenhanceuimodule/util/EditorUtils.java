/*
 * Static editor helpers: one-time setup, a media-type check, a short vibration and
 * millisecond/second conversion. initialize sets up timeline options and core utilities, then
 * builds both size singletons. It should run before code reads PreviewSize or SizeConfig fields,
 * which hold defaults until then.
 */
package com.bravotra.videoframeenhanceuimodule.util;

import android.content.Context;
import android.os.Build;
import android.os.VibrationEffect;
import android.os.Vibrator;
import android.text.TextUtils;

import com.vecore.base.lib.utils.CoreUtils;
import com.vecore.models.MediaObject;
import com.vecore.models.MediaType;

import java.io.File;

public class EditorUtils {

    public static void initialize(Context context, String userPath) {
        // A null or empty userPath is passed on as null rather than as a File.
        TimelineOptions.init(context, TextUtils.isEmpty(userPath) ? null : new File(userPath));
        CoreUtils.init(context);
        // initialize configuration size
        PreviewSize.getInstance(context);
        // Called only to set the static sizes; the returned instance is discarded.
        SizeConfig.getInstance(context);

    }

    public static boolean isStaticImage(MediaObject mediaObject) {
        if (mediaObject.getMediaType() == MediaType.MEDIA_IMAGE_TYPE) {
            // Image types count as static unless the MIME contains "gif": "image/png" gives true,
            // "image/gif" gives false.
            return !mediaObject.getMime().contains("gif");
        }
        return false;
    }

    public static void vibrate(Context context){
        if(context != null){
            try{
                Vibrator vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
                // API 26 and later use VibrationEffect, older versions use the millisecond
                // overload; both vibrate for 50 ms, and any exception is swallowed.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    vibrator.vibrate(VibrationEffect.createOneShot(50, VibrationEffect.DEFAULT_AMPLITUDE));
                } else {
                    vibrator.vibrate(50);
                }
            }catch (Exception e){

            }
        }
    }

    public static float msToSeconds(int timeMs) {
        // Example: 1500 ms becomes 1.5f seconds.
        return timeMs / 1000.0f;
    }

    public static int secondsToMs(float seconds) {
        // The cast truncates toward zero: 1.2345 s becomes 1234 ms.
        return (int) (seconds * 1000);
    }
}
