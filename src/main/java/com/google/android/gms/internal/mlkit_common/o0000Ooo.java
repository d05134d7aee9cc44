/*
 * Empty final class; o00's encoder casts the object it encodes to this type.
 */
package com.google.android.gms.internal.mlkit_common;

public final class o0000Ooo {

}
