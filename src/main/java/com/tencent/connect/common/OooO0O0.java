package com.tencent.connect.common;

import java.io.File;

public class OooO0O0
{
	public static String OooO00o;
	public static String OooO0O0;

	static {
		// Relative path using the platform separator, e.g. "tencent/mobileqq/opensdk" on Android.
		OooO00o = "tencent" + File.separator + "mobileqq" + File.separator + "opensdk";
		OooO0O0 = "key_restore_landscape";
	}
}
