/*
 * Process-wide holder for the current RootTelemetryConfiguration, reached through the lazily
 * created getInstance singleton; setConfig only moves to a newer version, while null resets it to
 * a fixed default.
 */
package com.google.android.gms.common.internal;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class RootTelemetryConfigHolder {

	@Nullable
	private static RootTelemetryConfigHolder instance;
	private static final RootTelemetryConfiguration DEFAULT_CONFIG = new RootTelemetryConfiguration(0, false, false, 0, 0);
	@Nullable
	private RootTelemetryConfiguration config;

	public final synchronized void setConfig(@Nullable RootTelemetryConfiguration configuration) {
		// A null argument skips the version check and always replaces the current configuration
		// with DEFAULT_CONFIG.
		if(configuration == null) {
			config = DEFAULT_CONFIG;
			return;
		}
		// keep the current configuration unless the new one has a higher version
		if(config != null && config.getVersion() >= configuration.getVersion())
			return;
		// With a current version of 5, a new version of 5 is dropped and a version of 6 is stored.
		config = configuration;
	}

	private RootTelemetryConfigHolder() {
		// getConfig returns null until the first setConfig call.
		config = null;
	}

	@NonNull
	public static synchronized RootTelemetryConfigHolder getInstance()
	{
		if(instance == null)
			instance = new RootTelemetryConfigHolder();
		return instance;
	}

	@Nullable
	public RootTelemetryConfiguration getConfig()
	{
		return config;
	}

}
