/*
 * Small stream helpers: reading a whole byte stream into a string in a named charset, closing
 * without throwing, and copying characters through a fixed buffer.
 */
package app.config.impl;

import android.util.Log;

import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.StringWriter;
import java.io.UnsupportedEncodingException;
import java.io.Writer;

public final class StreamUtils {
	public static String readToString(InputStream is, String encoding) throws UnsupportedEncodingException, IOException {
		StringWriter writer = new StringWriter();
		// The reader is not closed here, so the caller stays responsible for closing the stream.
		copy(new InputStreamReader(is, encoding), writer);
		return writer.toString();
	}

	/**
	 * A null argument is ignored, and an IOException from close is logged rather than thrown.
	 */
	public static void closeQuietly(Closeable c) {
		if (c != null) {
			try {
				c.close();
			} catch (IOException e) {
				Log.e("Utils", "Exception when closing the 'Closeable'.");
			}
		}
	}

	public static void copy(Reader reader, Writer writer) throws IOException {
		char[] buf = new char[4096];
		copyWithBuffer(reader, writer, buf);
	}

	public static void copyWithBuffer(Reader reader, Writer writer, char[] buf) throws IOException {
		int len;
		// Only the len chars just read are written, so a short final read copies no stale buffer
		// content.
		while ((len = reader.read(buf)) != -1) {
			writer.write(buf, 0, len);
		}
	}
}
