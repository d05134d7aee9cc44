/*
 * Holds one process-wide Context, stored as its application context, and derives the package name
 * and file directories from it, with fallbacks when none is set.
 */
package com.tencent.open.utils;

import android.content.Context;

import java.io.File;

public final class OooO00o {
	private static Context context = null;

	public static final Context OooO00o() {
		if (context == null) {
			return null;
		}
		return context;
	}

	public static final void setContext(Context c) {
		// Storing getApplicationContext() avoids holding on to the caller's Activity, and passing
		// null clears the stored context.
		context = c == null ? null : c.getApplicationContext();
	}

	public static final File getExternalFile(String name) {
		return OooOO0.OooOOo0(
				OooO00o(), name);
	}

	public static final String getPackageName() {
		if (OooO00o() == null)
			return "";
		return OooO00o().getPackageName();
	}

	public static final File getFilesDir() {
		if (OooO00o() == null)
			return null;
		return OooO00o().getFilesDir();
	}

	public static final File getExternalFilesDir() {
		return getExternalFile(null);
	}
}
