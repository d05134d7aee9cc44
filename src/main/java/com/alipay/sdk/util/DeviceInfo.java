/*
 * Reads telephony identifiers and the Wi-Fi MAC address once into a lazily created shared
 * instance, normalizing each identifier to 15 characters. getDeviceId joins the two identifiers
 * with a pipe, and getDeviceKey cuts a short key from that string. The static helpers report the
 * network type and the locale without using the shared instance.
 */
package com.alipay.sdk.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

public class DeviceInfo {

    private static DeviceInfo sInstance;
    private String imsi;
    private String imei;

    private String macAddress; //Mac地址

    /**
     * The instance is created on the first call and reused after that, so contexts passed in later
     * calls are ignored.
     */
    public static DeviceInfo getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new DeviceInfo(context);
        }
        return sInstance;
    }

    /**
     * Any failure in the lookups is printed and swallowed. The finally block still runs, so
     * macAddress is never left empty even when a service call throws.
     */
    private DeviceInfo(Context context) {
        try {
            TelephonyManager telephonyManager = (TelephonyManager) context.getApplicationContext().getSystemService(Context.TELEPHONY_SERVICE);
            setImsi(telephonyManager.getDeviceId());
            setImei(telephonyManager.getSubscriberId());

            WifiManager wm = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
            macAddress = wm.getConnectionInfo().getMacAddress();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (TextUtils.isEmpty(macAddress))
                macAddress = "00:00:00:00:00:00";

        }
    }

    /**
     * A null active network, any type other than mobile or Wi-Fi, or any exception gives NONE.
     */
    public static NetworkType getNetworkType(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        try {
            NetworkInfo info = cm.getActiveNetworkInfo();
            if (info != null && info.getType() == ConnectivityManager.TYPE_MOBILE) {
                return NetworkType.fromSubtype(info.getSubtype());
            } else if (info != null && info.getType() == ConnectivityManager.TYPE_WIFI) {
                return NetworkType.WIFI;
            }
            return NetworkType.NONE;
        } catch (Exception e) {
            return NetworkType.NONE;
        }
    }

    /**
     * getDeviceId always returns 31 characters (15, then "|", then 15), so this cut cannot fail.
     * It keeps the first eight characters of the first field, e.g. "460001234500000|..." gives
     * "46000123".
     */
    public static String getDeviceKey(Context context) {
        DeviceInfo deviceInfo = DeviceInfo.getInstance(context);
        String key = deviceInfo.getDeviceId();
        key = key.substring(0, 8);
        return key;
    }

    /**
     * Returns an empty string for a null context or when reading the configuration throws.
     */
    public static String getLocale(Context context) {
        if (context == null) {
            return "";
        }
        String locale = "";
        try {
            locale = context.getResources().getConfiguration().locale.toString();
        } catch (Throwable e) {
        }

        return locale;
    }

    public String getMacAddress2() {
        return macAddress;
    }

    public String getImei() {
        if (TextUtils.isEmpty(imei))
            imei = "000000000000000";
        return imei;
    }

    /**
     * Null is stored as it is. Any other value is padded with zeros and cut to 15 characters, e.g.
     * "12345" becomes "123450000000000", and longer input loses its tail.
     */
    public void setImei(String imei2) {
        if (imei2 != null) {
            imei2 = (imei2 + "000000000000000").substring(0, 15);
        }
        this.imei = imei2;
    }

    /**
     * Each byte that is not an ASCII digit becomes '0' before the value is padded to 15, e.g.
     * "46a01" becomes "460010000000000".
     */
    public void setImsi(String imsi2) {
        if (imsi2 != null) {
            byte[] b2 = imsi2.getBytes();
            for (int i = 0; i < b2.length; i++) {
                if (b2[i] < '0' || b2[i] > '9') {
                    b2[i] = '0';
                }
            }
            imsi2 = new String(b2);
            imsi2 = (imsi2 + "000000000000000").substring(0, 15);
        }

        imsi = imsi2;
    }

    /**
     * A null or empty value is replaced by fifteen zeros, and the replacement is stored.
     */
    public String getImsi() {
        if (TextUtils.isEmpty(imsi))
            imsi = "000000000000000";
        return imsi;
    }

    public String getDeviceId() {
        StringBuilder deviceId = new StringBuilder();
        String subscriberId = getImsi();
        deviceId.append(subscriberId);
        deviceId.append("|");
        String imeiValue = getImei();
        if (TextUtils.isEmpty(imeiValue)) {
            deviceId.append("000000000000000");
        } else {
            deviceId.append(imeiValue);
        }
        return deviceId.toString();
    }

}
