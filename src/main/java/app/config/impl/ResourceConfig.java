/*
 * Serves configuration strings by path and picks its backing lookup on first use: a stream handed
 * over beforehand is read into a stream-based lookup, and otherwise the package's string resources
 * are queried. The choice is made once and kept, so loadStream only has an effect before the first
 * resolve.
 */
package app.config.impl;

import android.content.Context;

import app.config.ConfigRegistry;
import app.config.StreamSource;

import java.io.InputStream;
import java.util.Objects;

public class ResourceConfig extends ConfigRegistry {
	private final Context context;
	private final String packageName;

	private final Object lock = new Object();
	private volatile StringLookup lookup;
	private StreamSource pendingSource;

	public ResourceConfig(Context context, String packageName) {
		this.context = context;
		this.packageName = packageName;
	}

	// Strips leading slashes and prefixes exactly one.
	private static String normalizePath(String path) {
		int start = 0;
		if (path.length() > 0) {
			while (start < path.length() && path.charAt(start) == '/') {
				start++;
			}
		}
		// Examples: "//a/b" becomes "/a/b" and "" becomes "/", so "a" and "/a" resolve to the same
		// key.
		return '/' + path.substring(start);
	}

	private static StreamSource fromStream(Context context, final InputStream stream) {
		return new StreamSource(context) {
			@Override
			public InputStream openStream(Context ctx) {
				return stream;
			}
		};
	}

	@Override
	public String lookupString(String key) {
		return resolve(key, null);
	}

	@Override
	public void loadStream(InputStream is) {
		setPendingSource(fromStream(context, is));
	}

	public String resolve(String path, String def) {
		Objects.requireNonNull(path, "path must not be null.");

		// Double-checked locking: the volatile field is read without the lock and read again under
		// it, so only one thread builds the lookup.
		StringLookup lookup = this.lookup;
		if (lookup == null) {
			synchronized (lock) {
				lookup = this.lookup;
				if (lookup == null) {
					StreamSource source = pendingSource;
					if (source != null) {
						InputStream is = source.getStream();
						this.lookup = lookup = new StreamStringLookup(is);
						// The stream is closed and the source dropped as soon as the lookup is
						// built from it.
						pendingSource.closeStream();
						pendingSource = null;
					} else {
						this.lookup = lookup = new ResourceStringLookup(context, packageName);
					}
				}
			}
		}
		String lookupPath = normalizePath(path);
		return lookup.lookup(lookupPath, def);
	}

	public void setPendingSource(StreamSource source) {
		this.pendingSource = source;
	}
}
