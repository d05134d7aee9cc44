/*
 * Creates TelemetryClient instances: each call builds a new TelemetryLoggingClientImpl for the
 * context, and OooO00o uses the default options TelemetryOptions.OooOooo.
 */
package com.google.android.gms.common.internal;

import android.content.Context;

import androidx.annotation.NonNull;

public class o0OoOo0 {

	@NonNull
	public static TelemetryClient OooO00o(@NonNull Context context) {
		return OooO0O0(context, TelemetryOptions.OooOooo);
	}

	@NonNull
	public static TelemetryClient OooO0O0(@NonNull Context context, @NonNull TelemetryOptions settings) {
		return new com.google.android.gms.common.internal.service.TelemetryLoggingClientImpl(context, settings);
	}
}
