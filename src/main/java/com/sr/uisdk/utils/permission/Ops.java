/*
 * Shared helpers for the ROM permission classes. mode reads an app-op through the hidden
 * checkOpNoThrow method, and canDrawOverlays picks the public overlay check or that app-op by API
 * level. open starts the first workable settings screen from a list, and component builds an
 * explicit intent to a maker's page.
 */
package com.sr.uisdk.utils.permission;

import android.app.Activity;
import android.app.AppOpsManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Binder;
import android.os.Build;
import android.provider.Settings;

import java.lang.reflect.Method;

/**
 * What the ROM permission classes share: an app-op check and opening a settings screen.
 */
class Ops {
    static final int OP_SYSTEM_ALERT_WINDOW = 24;

    /** AppOpsManager mode of the op for this app: 0 allowed, other values refused, -1 unknown. */
    static int mode(Context context, int op) {
        try {
            AppOpsManager manager = (AppOpsManager) context.getSystemService(Context.APP_OPS_SERVICE);
            Method check = AppOpsManager.class.getMethod("checkOpNoThrow", int.class, int.class, String.class);
            // Reflection is used because checkOpNoThrow with an int op is hidden; any failure,
            // including a missing method, gives -1.
            return (Integer) check.invoke(manager, op, Binder.getCallingUid(), context.getPackageName());
        } catch (Exception e) {
            return -1;
        }
    }

    static boolean canDrawOverlays(Context context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            return Settings.canDrawOverlays(context);
        }
        // Below Android M the overlay app-op is read, and -1 is not MODE_ALLOWED, so it counts as
        // refused.
        return mode(context, OP_SYSTEM_ALERT_WINDOW) == AppOpsManager.MODE_ALLOWED;
    }

    /** Opens the first screen that resolves: the given one, else the overlay or app details page. */
    static void open(Context context, int requestCode, Intent... intents) {
        Uri packageUri = Uri.parse("package:" + context.getPackageName());
        Intent overlay = Build.VERSION.SDK_INT >= Build.VERSION_CODES.M
                ? new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, packageUri)
                : new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, packageUri);
        // The caller's intents come first, then the overlay page, then the app details page; for
        // example two caller intents give an array of four.
        Intent[] all = new Intent[intents.length + 2];
        System.arraycopy(intents, 0, all, 0, intents.length);
        all[intents.length] = overlay;
        all[intents.length + 1] = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, packageUri);
        for (Intent intent : all) {
            // Intents that resolve to no activity are skipped, but the last one is always tried; a
            // start that throws moves on to the next intent.
            if (intent.resolveActivity(context.getPackageManager()) == null && intent != all[all.length - 1]) {
                continue;
            }
            try {
                if (context instanceof Activity) {
                    ((Activity) context).startActivityForResult(intent, requestCode);
                } else {
                    // Starting an activity from a context that is not an Activity needs
                    // FLAG_ACTIVITY_NEW_TASK.
                    context.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                }
                return;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    static Intent component(String pkg, String cls, Context context) {
        return new Intent().setComponent(new ComponentName(pkg, cls)).putExtra("packageName", context.getPackageName());
    }
}
