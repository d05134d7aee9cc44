/*
 * Returns device details as strings: the screen size as width x height, the default locale's
 * language, and a query string of model, OS, API level, network, storage, display and maker
 * values. The screen size and the query string are kept in static fields after the first
 * successful build. The IMEI and Android ID getters and two others return empty strings.
 */
package com.tencent.open.b;

import android.content.Context;
import android.os.Build;
import android.os.Environment;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import java.util.Locale;

public class DeviceInfoUtils {
	private static String screenSize;

	public static String getScreenSize(Context context) {
		// Only a non-empty result is cached, so an empty one is looked up again on the next call.
		if (!TextUtils.isEmpty(screenSize)) {
			return screenSize;
		}
		// A null context returns empty without touching the cache.
		if (context == null) {
			return "";
		}
		// Reset to empty first, so without a WindowManager the method returns empty and the cache
		// check retries on the next call.
		screenSize = "";
		WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
		if (wm != null) {
			// For example "1080x1920", width first.
			screenSize = wm.getDefaultDisplay().getWidth() + "x"
					+ wm.getDefaultDisplay().getHeight();
		}
		return screenSize;
	}

	public static String getLanguage() {
		return Locale.getDefault().getLanguage();
	}

	public static String getImei(Context context) {
		return "";
	}

	public static String getAndroidId(Context context) {
		return "";
	}

	public static String OooO00o() {
		return "";
	}

	public static String OooO0o0(Context context) {
		return "";
	}

	private static String deviceInfo;

	public static String getDeviceInfo(Context context) {
		try {
			// Built once and cached, so later calls ignore their context.
			if (deviceInfo == null) {
				// A null context or WindowManager throws here; the catch then returns null and
				// leaves the cache unset for the next call.
				WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
				DisplayMetrics dm = new DisplayMetrics();
				wm.getDefaultDisplay().getMetrics(dm);
				String imei = getImei(context);
				String network = OooO00o.OooO0O0(context);
				// For example
				// imei=&model=...&os=...&apilevel=...&network=...&sdcard=1&display=1080*1920&manu=...&wifi=...;
				// imei is always empty because getImei returns an empty string, and sdcard is 1
				// only when external storage is mounted.
				deviceInfo = new StringBuilder().append("imei=")
						.append(imei).append('&')
						.append("model=").append(Build.MODEL).append('&')
						.append("os=").append(Build.VERSION.RELEASE).append('&')
						.append("apilevel=").append(Build.VERSION.SDK_INT).append('&')
						.append("network=").append(network == null ? "" : network).append('&')
						.append("sdcard=").append(Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED) ? 1 : 0).append('&')
						.append("display=").append(dm.widthPixels).append('*').append(dm.heightPixels).append('&')
						.append("manu=").append(Build.MANUFACTURER)
						.append("&").append("wifi=").append(OooO00o.OooO0o0(context)).toString();
			}
			return deviceInfo;
		} catch (Exception e) {
			return null;
		}
	}
}
