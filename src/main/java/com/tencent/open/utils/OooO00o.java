package com.tencent.open.utils;

import android.content.Context;

import java.io.File;

public final class OooO00o {
	private static Context OooO00o = null;

	public static final Context OooO00o() {
		if (OooO00o == null) {
			return null;
		}
		return OooO00o;
	}

	public static final File OooO0O0(String name) {
		return OooOO0.OooOOo0(
				OooO00o(), name);
	}

	public static final String OooO0OO() {
		// Without a context, the package name is empty and the files dir is null.
		if (OooO00o() == null)
			return "";
		return OooO00o().getPackageName();
	}

	public static final File OooO0Oo() {
		if (OooO00o() == null)
			return null;
		return OooO00o().getFilesDir();
	}

	public static final File OooO0o0() {
		return OooO0O0(null);
	}
}
