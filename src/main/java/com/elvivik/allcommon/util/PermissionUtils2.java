/*
 * Requests Android runtime permissions and interprets the result, reporting through one static
 * Callback2 shared by all callers. requestPermissions asks for the whole array under request code
 * 100. The activity must pass its own onRequestPermissionsResult arguments to the method of the
 * same name here, which records each permission's state through PrefUtils, opens the app settings
 * page when needed and calls success or failure. PrefUtils.init must have run before results
 * arrive.
 */
package com.elvivik.allcommon.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.util.Log;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import kotlin.jvm.JvmStatic;

public class PermissionUtils2 {

    /**
     * Static, so only the most recently set callback receives results, and it is held until
     * replaced.
     */
    private static Callback2 callback;

    /**
     * 判断权限集合
     */
    public static boolean hasPermissions(Context context, String... permissions) {
        List<String> permissionss = new ArrayList<>();
        // Returns true for an empty array, since nothing is left ungranted.
        for (int i = 0; i < permissions.length; i++) { //以是否有不允许的选项 来判断是否已全部授权
            if (ContextCompat.checkSelfPermission(context, permissions[i]) != PackageManager.PERMISSION_GRANTED) {
                permissionss.add(permissions[i]);
            }
        }
        return permissionss.isEmpty();

    }


    public static void requestPermissions(Activity activity, String[] permissions) {
        List<String> permissionss = new ArrayList<>();
        for (int i = 0; i < permissions.length; i++) { //以是否有不允许的选项 来判断是否需要重新申请权限
            if (ContextCompat.checkSelfPermission(activity, permissions[i]) != PackageManager.PERMISSION_GRANTED) {
                permissionss.add(permissions[i]);
            }
        }
        // Below API 23 nothing is requested and no callback fires; when everything is already
        // granted, success is reported at once without a request.
        if (!permissionss.isEmpty()) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {//      申请权限，注意是申请全部权限
                activity.requestPermissions(permissions, 100);
            }
        } else {
            if (callback != null)
                callback.authorizationSuccess();
        }


    }


    @JvmStatic
    public final static void onRequestPermissionsResult(final Activity activity, int requestCode, String[] permissions, int[] grantResults) {
        HashMap<String, String> permissionMsnHashMap = new HashMap<>();
        // Any request code other than 100 leaves the map empty, so the code below reports success.
        switch (requestCode) {
            case 100:
                // An empty result array is reported as failure.
                if (grantResults.length == 0) {
                    if (callback != null) {
                        callback.authorizationFailure();
                    }
                    return;
                }
                for (int i = 0, len = grantResults.length; i < len; i++) {
                    // A denial whose rationale check returns false is stored as "forbid", meaning
                    // denied with do-not-ask-again.
                    if (grantResults[i] == PackageManager.PERMISSION_DENIED) {
                        //被禁止且不再提示时为false
                        boolean showRequestPermission = ActivityCompat.shouldShowRequestPermissionRationale(activity, permissions[i]);
                        if (showRequestPermission == false) {
                            Log.e("apptag", "有禁止选项");
                            permissionMsnHashMap.put(permissions[i], "forbid");//禁止则为存入
                        } else {
                            Log.e("apptag", "无有禁止选项");
                            permissionMsnHashMap.put(permissions[i], "allow");//无禁止则为存入
                        }
                    } else {

                        // Granted permissions are marked true in preferences, so a later denial
                        // with do-not-ask-again counts as a first-time one again.
                        PrefUtils.putBoolean2(permissions[i], true);
                    }
                }
                break;
        }

        //记录是否有权限是首次被禁止不再提示
        boolean allow = false;
        // Sets allow when a permission is forbidden for the first time, that is, when its stored
        // flag (default true) is still true. The flag is then stored as false, while permissions
        // denied with a rationale are stored as true. For example, camera forbidden twice in a row
        // gives allow true on the first result and false on the second.
        for (Object o : permissionMsnHashMap.keySet()) {
            if ("forbid".equals(permissionMsnHashMap.get((o).toString()))) {
                if ( PrefUtils.getBoolean(o.toString(), true)) {
                    allow = true;
                }
                PrefUtils.putBoolean2(o.toString(), false);
            }else{
                PrefUtils.putBoolean2(o.toString(), true);
            }

        }

        if (permissionMsnHashMap.isEmpty()) {
            if (callback != null) {
                callback.authorizationSuccess();
            }
        } else {
            boolean jump = false;
            // Each permission denied with a rationale shows its own toast, and a first-time forbid
            // shows neither the settings page nor a toast. Failure is reported after the loop in
            // every case.
            for (Object o : permissionMsnHashMap.keySet()) {
                if ("forbid".equals(permissionMsnHashMap.get(o.toString()))) {
                    //没有首次被禁止不再提示的权限时跳转到应用设置页，只跳转一次
                    if (!allow && !jump) {
                        try {
                            // A failure to start the settings screen is only printed, and jump is
                            // still set, so no second attempt is made.
                            Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                            Uri uri = Uri.fromParts("package", activity.getPackageName(), null);
                            intent.setData(uri);
                            activity.startActivity(intent);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        jump = true;
                    }

                    continue;
                }
                Toast.makeText(activity, "请授予权限", Toast.LENGTH_LONG).show();
            }
            if (callback != null) {
                callback.authorizationFailure();
            }
        }
    }


    public static void setCallback(Callback2 callback) {
        PermissionUtils2.callback = callback;
    }

    public interface Callback2 {
        void authorizationSuccess();

        void authorizationFailure();
    }
}
