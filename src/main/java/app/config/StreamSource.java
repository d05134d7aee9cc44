/*
 * Wraps a lazily opened input stream: the first getStream call opens it through the subclass and
 * caches it, and closeStream closes whatever was opened.
 */
package app.config;

import android.content.Context;

import app.config.impl.StreamUtils;

import java.io.InputStream;

public abstract class StreamSource {
	private final Context context;
	private InputStream stream;

	public StreamSource(Context context) {
		this.context = context;
	}

	public final void closeStream() {
		StreamUtils.closeQuietly(stream);
	}

	public InputStream getStream() {
		if (stream == null) {
			stream = openStream(context);
		}
		return stream;
	}

	public abstract InputStream openStream(Context context);
}
