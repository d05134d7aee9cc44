/*
 * Reads integer settings from a config object built for the current context and app id, treating a
 * zero value as unset and substituting a default.
 */
package com.tencent.open.b;

import android.content.Context;

public class ReportConfig {
	public static int getHttpRetryCount() {
		int retryCount = com.tencent.open.utils.OooO0O0.OooO0OO(com.tencent.open.utils.OooO00o.OooO00o(), null).OooO0O0(
				"Common_HttpRetryCount");
		return retryCount == 0 ? 2 : retryCount;
	}

	public static int getBusinessReportFrequency(String appid) {

		Context ctx = com.tencent.open.utils.OooO00o.OooO00o();
		// Without a stored context, the default of 100 is returned before any config lookup.
		if (ctx == null) {
			return 100;
		}

		int frequency = com.tencent.open.utils.OooO0O0.OooO0OO(com.tencent.open.utils.OooO00o.OooO00o(), appid).OooO0O0(
				"Common_BusinessReportFrequency");
		return frequency != 0 ? frequency : 100;
	}
}
