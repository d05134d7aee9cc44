/*
 * Telemetry client parameterized by TelemetryOptions; OooO00o takes one TelemetryData and returns
 * a BaseTask<Void>.
 */
package com.google.android.gms.common.internal;

import androidx.annotation.NonNull;

import com.google.android.gms.common.api.OooOO0;
import com.google.android.gms.tasks.BaseTask;

public interface TelemetryClient extends OooOO0<TelemetryOptions> {

	@NonNull
	BaseTask<Void> OooO00o(@NonNull TelemetryData telemetryData);
}
