// Stand-in for the editing SDK's runtime permission helper (com.dalrivio.addwork).
package com.dalrivio.addwork;

import android.app.Activity;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

public class SDKPermissionUtils {
    private static final int REQUEST_CODE = 1101;
    private static final SDKPermissionUtils INSTANCE = new SDKPermissionUtils();
    private OnPermissionsListener listener;

    public interface OnPermissionsListener {
        void authorizationSuccess();

        void authorizationFailure();
    }

    public static SDKPermissionUtils getInstance() {
        return INSTANCE;
    }

    public void setOnPermissionsListener(OnPermissionsListener listener) {
        this.listener = listener;
    }

    /** Asks for the permissions not held yet; with all held, the listener hears success at once. */
    public void getPermission(Activity activity, String[] permissions) {
        List<String> missing = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        if (missing.isEmpty()) {
            if (listener != null) listener.authorizationSuccess();
        } else {
            ActivityCompat.requestPermissions(activity, missing.toArray(new String[0]), REQUEST_CODE);
        }
    }

    public void onRequestPermissionsResult(Activity activity, int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode != REQUEST_CODE || listener == null) return;
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                listener.authorizationFailure();
                return;
            }
        }
        listener.authorizationSuccess();
    }
}
