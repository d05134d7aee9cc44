/*
 * Options for telemetry clients holding one optional API name: OooO0OO exports it into a Bundle,
 * equals and hashCode look only at that name, and the nested OooO00o builder creates instances.
 * OooOooo is the shared default, built with no name.
 */
package com.google.android.gms.common.internal;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class TelemetryOptions implements com.google.android.gms.common.api.OooO00o.OooO0o_2 {

	@NonNull
	public static final TelemetryOptions OooOooo;
	@Nullable
	private final String OooOooO;
	
	@NonNull
	public final Bundle OooO0OO() {
		Bundle b = new Bundle();
		// With a null name the returned Bundle is empty; otherwise it holds the name under the key
		// "api".
		if (OooOooO != null) {
			b.putString("api", OooOooO);
		}
		return b;
	}
	
	@Override
	public final boolean equals(@Nullable Object obj) {
		if(obj == this) {
			return true;
		}
		if(!(obj instanceof TelemetryOptions)) {
			return false;
		}
		TelemetryOptions other = (TelemetryOptions) obj;
		return Objects.equal(OooOooO, other.OooOooO);
	}

	@Override
	public final int hashCode() {
		return Objects.hashCode(OooOooO);
	}

	TelemetryOptions(String apiName, o0ooOOo equatable) {
		this.OooOooO = apiName;
	}
	
	static {
		OooOooo = TelemetryOptions.OooO0O0().OooO00o();
	}

	@NonNull
	public static OooO00o OooO0O0() {
		return new OooO00o(null);
	}

	public static class OooO00o {
		@Nullable
		private String OooO00o;
		
		public @NonNull OooO00o OooO0O0(@Nullable String apiName) {
			// Returns the builder itself so calls can be chained before OooO00o.
			this.OooO00o = apiName;
			return this;
		}
		
		@NonNull
		public TelemetryOptions OooO00o() {
			return new TelemetryOptions(OooO00o, null);
		}

		OooO00o(o00oO0o builderMarker) {
		}
	}
}
