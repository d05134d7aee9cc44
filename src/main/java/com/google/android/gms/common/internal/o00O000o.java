/*
 * Immutable value holding a package name, an optional class name, an int and a boolean, each read
 * back through its own package-private getter.
 */
package com.google.android.gms.common.internal;

import androidx.annotation.Nullable;

public final class o00O000o {
	
	private final String OooO0O0;
	@Nullable
	private final String OooO00o;
	private final int OooO0OO;
	private final boolean OooO0Oo;
	
	public o00O000o(String packageName, @Nullable String className, boolean _skip, int version, boolean enabled) {
		this.OooO0O0 = packageName;
		this.OooO00o = className;
		this.OooO0OO = version;
		this.OooO0Oo = enabled;
	}
	
	final int OooO00o() {
		return OooO0OO;
	}
	
	final String OooO0O0() {
		return OooO0O0;
	}
	
	/**
	 * May return null, since the class name is optional.
	 */
	@Nullable
	final String OooO0OO() {
		return OooO00o;
	}
	
	final boolean OooO0Oo() {
		return OooO0Oo;
	}
	
}
