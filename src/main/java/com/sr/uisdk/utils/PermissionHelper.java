/*
 * Checks and requests the permission to draw windows over other apps, choosing a ROM-specific
 * helper from the permission package or the platform overlay setting. Below API 23,
 * requestPermission and hasPermission try the RomDetector checks in a fixed order and use the
 * first match; from API 23 both go through requestOverlayPermission or hasOverlayPermission. The
 * platform branches cast the Context to Activity and use startActivityForResult, so requestCode
 * comes back in onActivityResult.
 */
package com.sr.uisdk.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;

import com.sr.uisdk.utils.permission.BackgroundPermissionUtil;
import com.sr.uisdk.utils.permission.HuaweiPermissions;
import com.sr.uisdk.utils.permission.MiuiPermissions;
import com.sr.uisdk.utils.permission.MiuiSettingsPermissions;
import com.sr.uisdk.utils.permission.OppoPermissions;
import com.sr.uisdk.utils.permission.RomDetector;
import com.sr.uisdk.utils.permission.RomUtils;
import com.sr.uisdk.utils.permission.VivoPermissions;

public class PermissionHelper {

    /**
     * Created eagerly at class load and returned by getInstance.
     */
    private static PermissionHelper instance = new PermissionHelper();

    /**
     * 权限检测
     */
    private boolean hasMiuiPermission(Context context) {
        return MiuiPermissions.checkPermission(context);
    }

    /**
     * 开启小米后台弹出权限
     */
    private void requestMiuiSettingsPermission(Context context, int requestCode) {
        MiuiSettingsPermissions.requestPermission(context, requestCode);
    }

    private void requestOverlayPermission(Context context, int requestCode) {
        // Order matters: a MIUI ROM or a background-permission ROM goes to its helper before the
        // RomUtils family check and the platform branches are tried.
        if (RomDetector.isMiuiRom()) {
            requestMiuiPermission(context, requestCode);
        } else if (RomUtils.isBackgroundPermissionRom()) {
            requestOverlayAlternate(context, requestCode);
        } else if (RomUtils.isOppoFamilyRom() && !OppoPermissions.hasPermissionPage(context)) {
            // For that ROM family without its own permission page, the app details screen opens
            // instead; the Activity cast throws ClassCastException if context is not an Activity.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                Uri packageURI = Uri.parse("package:" + context.getPackageName());
                ((Activity) context).startActivityForResult(new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, packageURI), requestCode);
            }
        } else {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                Uri packageURI = Uri.parse("package:" + context.getPackageName());
                try {
                    // Opens the platform overlay screen for this package; if starting it throws,
                    // e.g. no activity handles the intent, the app details screen opens with the
                    // same requestCode.
                    Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, packageURI);
                    ((Activity) context).startActivityForResult(intent, requestCode);
                } catch (Exception e) {
                    e.printStackTrace();
                    ((Activity) context).startActivityForResult(new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, packageURI), requestCode);
                }
            }
        }
    }

    /**
     * 单例
     */
    public static PermissionHelper getInstance() {
        return instance;
    }

    /**
     * 当前手机权限
     */
    private boolean hasOverlayPermission(Context context) {
        // Checks follow the same ROM order as requestOverlayPermission: MIUI uses its helper, and
        // a background-permission ROM counts as granted only when the status is 0.
        if (RomDetector.isMiuiRom()) {
            return hasMiuiPermission(context);
        } else if (RomUtils.isBackgroundPermissionRom()) {
            boolean isAllow = (BackgroundPermissionUtil.getPermissionStatus(context) == 0);
            return isAllow;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // If canDrawOverlays throws, the error is printed and the result stays true.
            boolean retVal = true;
            try {
                retVal = Settings.canDrawOverlays(context);
            } catch (Exception e) {
                e.printStackTrace();
            }
            return retVal;
        }

        // Below API 23 with no matching ROM, overlay drawing is treated as granted.
        return true;
    }

    /**
     * 华为权限判断
     */
    private boolean hasHuaweiPermission(Context context) {
        return HuaweiPermissions.checkPermission(context);
    }

    /**
     * 开启华为权限
     */
    private void requestHuaweiPermission(Context context, int requestCode) {
        HuaweiPermissions.requestPermission(context, requestCode);
    }

    /**
     * 开启小米权限
     */
    private void requestMiuiPermission(Context context, int requestCode) {
        MiuiPermissions.requestPermission(context, requestCode);
    }

    /**
     * 判断OPPO权限
     */
    private boolean hasOppoPermission(Context context) {
        return OppoPermissions.checkPermission(context);
    }

    /**
     * 开启OPPO权限
     */
    private void requestOppoPermission(Context context, int requestCode) {
        OppoPermissions.requestPermission(context, requestCode);
    }

    /**
     * 判断VIVO权限
     */
    private boolean hasVivoPermission(Context context) {
        return VivoPermissions.checkPermission(context);
    }

    /**
     * 开启VIVO权限
     */
    private void requestVivoPermission(Context context, int requestCode) {
        VivoPermissions.requestPermission(context, requestCode);
    }

    /**
     * 检测MIUI壳悬框窗权限
     */
    private boolean hasMiuiSettingsPermission(Context context) {
        return MiuiSettingsPermissions.checkPermission(context);
    }

    /**
     * 请求悬浮窗权限
     */
    private void requestOverlayLegacy(Context context, int requestCode) {
        BackgroundPermissionUtil.requestPermissionLegacy(context, requestCode);
    }

    /**
     * 请求悬浮窗权限
     */
    private void requestOverlayAlternate(Context context, int requestCode) {
        BackgroundPermissionUtil.requestPermission(context, requestCode);
    }

    /**
     * 权限申请
     */
    public void requestPermission(Context context, int requestCode) {
        // Below API 23 the first matching RomDetector check, in the order written, picks the
        // helper; a ROM matching none of them and not flagged by
        // RomUtils.isBackgroundPermissionRom gets no request.
        if (Build.VERSION.SDK_INT < 23) {
            if (RomDetector.isOppoRom()) {
                requestOppoPermission(context, requestCode);
            } else if (RomDetector.isMiuiRom()) {
                requestMiuiPermission(context, requestCode);
            } else if (RomDetector.isHuaweiRom()) {
                requestHuaweiPermission(context, requestCode);
            } else if (RomDetector.isMiuiSettingsRom()) {
                requestMiuiSettingsPermission(context, requestCode);
            } else if (RomDetector.isVivoRom()) {
                requestVivoPermission(context, requestCode);
            } else {
                if (RomUtils.isBackgroundPermissionRom()) {
                    requestOverlayLegacy(context, requestCode);
                }
            }
        } else {
            requestOverlayPermission(context, requestCode);
        }
    }

    /**
     * 是否有权限
     */
    public boolean hasPermission(Context context) {
        // Mirrors requestPermission's order below API 23, so check and request use the same
        // helper; an unmatched ROM falls through to hasOverlayPermission, which returns true on
        // those versions.
        if (Build.VERSION.SDK_INT < 23) {
            if (RomDetector.isOppoRom()) {
                return hasOppoPermission(context);
            } else if (RomDetector.isMiuiRom()) {
                return hasMiuiPermission(context);
            } else if (RomDetector.isHuaweiRom()) {
                return hasHuaweiPermission(context);
            } else if (RomDetector.isMiuiSettingsRom()) {
                return hasMiuiSettingsPermission(context);
            } else if (RomDetector.isVivoRom()) {
                return hasVivoPermission(context);
            } else {
                if (RomUtils.isBackgroundPermissionRom()) {
                    boolean isAllow = (BackgroundPermissionUtil.getPermissionStatus(context) == 0);
                    return isAllow;
                }
            }
        }
        return hasOverlayPermission(context);
    }
}
