/*
 * Base class whose package-private constructor limits subclasses to this package.
 */
package com.google.android.gms.internal.mlkit_common;

public class OooOOO {
    OooOOO() {
    }
}
