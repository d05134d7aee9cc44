package com.google.android.gms.common.internal;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class RootTelemetryConfigHolder {

	@Nullable
	private static RootTelemetryConfigHolder OooO0O0;
	private static final RootTelemetryConfiguration OooO0OO = new RootTelemetryConfiguration(0, false, false, 0, 0);
	@Nullable
	private RootTelemetryConfiguration OooO00o;

	public final synchronized void OooO0OO(@Nullable RootTelemetryConfiguration configuration) {
		if(configuration == null) {
			// Null always resets to the all-zero default, even over a newer configuration.
			OooO00o = OooO0OO;
			return;
		}
		// keep the current configuration unless the new one has a higher version
		if(OooO00o != null && OooO00o.getVersion() >= configuration.getVersion())
			return;
		OooO00o = configuration;
	}

	private RootTelemetryConfigHolder() {
		OooO00o = null;
	}

	@NonNull
	public static synchronized RootTelemetryConfigHolder OooO0O0()
	{
		if(OooO0O0 == null)
			OooO0O0 = new RootTelemetryConfigHolder();
		return OooO0O0;
	}

	@Nullable
	public RootTelemetryConfiguration OooO00o()
	{
		return OooO00o;
	}

}
