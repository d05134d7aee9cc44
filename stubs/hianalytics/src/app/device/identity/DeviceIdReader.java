// Stand-in for the HiAnalytics SDK's device id reader (the slice names it in this package; no file
// holds it): reads the ids the platform gives this app. IMEI and serial need a privileged permission
// from API 29 on and read "" when refused; a vendor UDID is not had on this platform (""); the id
// pair is the Settings.Secure ANDROID_ID with its type.
package app.device.identity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.Pair;

public final class DeviceIdReader {

    public static Pair<String, String> readKeySaltPair(Context context) {
        String androidId = "";
        if (context != null) {
            androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        }
        if (TextUtils.isEmpty(androidId)) {
            return new Pair<>("", "");
        }
        return new Pair<>(androidId, "android_id");
    }

    public static String readUdid() {
        return "";
    }

    @SuppressLint({"MissingPermission", "HardwareIds"})
    public static String readImei(Context context) {
        try {
            TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            String imei = tm == null ? null : tm.getImei();
            return imei == null ? "" : imei;
        } catch (Throwable e) {
            return "";
        }
    }

    @SuppressLint({"MissingPermission", "HardwareIds"})
    public static String readSn(Context context) {
        try {
            String serial = Build.getSerial();
            return Build.UNKNOWN.equals(serial) ? "" : serial;
        } catch (Throwable e) {
            return "";
        }
    }
}
