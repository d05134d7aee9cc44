/*
 * Null-tolerant equality and varargs hashing helpers.
 */
package app.signin.util;

import java.util.Arrays;

import org.checkerframework.checker.nullness.compatqual.NullableDecl;

public final class ObjectHelper extends ObjectsBase {
    public static boolean equal(@NullableDecl Object object, @NullableDecl Object object2) {
        // Identical references, including two nulls, are equal. A null first argument with a
        // non-null second is unequal.
        return object == object2 || (object != null && object.equals(object2));
    }

    public static int hash(@NullableDecl Object... objArr) {
        // With no arguments the array is empty, so the result is 1.
        return Arrays.hashCode(objArr);
    }
}
