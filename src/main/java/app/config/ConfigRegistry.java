/*
 * Keeps one shared configuration object per package name, creating a resource-backed one on first
 * request and returning that same instance on every later call; subclasses answer string lookups
 * and can be fed a stream to read from.
 */
package app.config;

import android.content.Context;

import app.config.impl.ResourceConfig;

import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;

public abstract class ConfigRegistry {
	private static final Map<String, ConfigRegistry> registry = new HashMap<>();
	private static final Object registryLock = new Object();

	public static ConfigRegistry fromContext(Context context) {
		// Uses the application context when one is available, so the stored config holds that
		// context rather than the caller's.
		Context appContext = context.getApplicationContext();
		if (appContext != null)
			context = appContext;
		return forPackage(context, context.getPackageName());
	}

	public static ConfigRegistry forPackage(Context context, String packageName) {
		// The check and the insert share one lock, so concurrent callers for a package get a
		// single instance; a later call with another context still gets the first one.
		synchronized (registryLock) {
			ConfigRegistry cr = registry.get(packageName);
			if (cr == null) {
				cr = new ResourceConfig(context, packageName);
				registry.put(packageName, cr);
			}
			return cr;
		}
	}

	public abstract String lookupString(String key);

	public abstract void loadStream(InputStream is);
}
