/*
 * Factories that create a k1 from an object's simple class name or from a given string. A null
 * object throws at getClass.
 */
package com.google.android.gms.internal.mlkit_common;

public final class l1 {
    public static k1 OooO00o(Object obj) {
        return new k1(obj.getClass().getSimpleName(), null);
    }

    public static k1 OooO0O0(String str) {
        return new k1(str, null);
    }
}
