package com.google.android.gms.common.internal;

/**
 * Empty marker interface that o000OOo0 implements.
 */
public interface o00oOoo {
}
