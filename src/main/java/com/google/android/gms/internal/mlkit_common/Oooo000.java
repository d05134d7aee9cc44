/*
 * Checks that the first length slots of an array are non-null and returns the same array. For {a,
 * null} with length 2, it throws NullPointerException with "at index 1".
 */
package com.google.android.gms.internal.mlkit_common;

public final class Oooo000 {
    static Object[] OooO00o(Object[] array, int length) {
        for (int index = 0; index < length; index++) {
            if (array[index] == null) {
                StringBuilder sb = new StringBuilder(20);
                sb.append("at index ");
                sb.append(index);
                throw new NullPointerException(sb.toString());
            }
        }
        return array;
    }
}
