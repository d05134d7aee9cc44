/*
 * Thread-local flag whose value starts as Boolean.FALSE on every thread.
 */
package com.google.android.gms.common.api.internal;

final class o000OOo0 extends ThreadLocal {
    @Override
    protected final Object initialValue() {
        return Boolean.FALSE;
    }

    o000OOo0() {
    }
}
