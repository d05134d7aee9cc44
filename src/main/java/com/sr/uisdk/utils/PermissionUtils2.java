/*
 * Asks only for the given permissions that are not yet granted; if all are granted, the callback
 * gets PERMISSION_GRANTED at once, otherwise the callback is not called here.
 */
package com.sr.uisdk.utils;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.pm.PackageManager;

import java.util.ArrayList;

public class PermissionUtils2 {

    public interface PermissionCallback {
        void onPermissionResult(int result);
    }

    /**
     * Suppresses the lint warning for Activity permission methods added in API level 23.
     */
    @SuppressLint("NewApi")
    public static void requestPermissions(Activity activity, int requestCode, PermissionCallback callback, String... permissions) {
        ArrayList<String> list = new ArrayList<>();
        // A null or empty permission list leaves nothing to request, so the callback reports
        // granted.
        if (permissions != null && permissions.length > 0) {
            for (int i = 0; i < permissions.length; i++) {
                if (activity.checkSelfPermission(permissions[i]) != PackageManager.PERMISSION_GRANTED) {
                    list.add(permissions[i]);
                }
            }
        }
        if (list.size() > 0) {
            activity.requestPermissions(list.toArray(new String[list.size()]), requestCode);
        } else {
            if (null != callback) {
                callback.onPermissionResult(PackageManager.PERMISSION_GRANTED);
            }
        }
    }
}
