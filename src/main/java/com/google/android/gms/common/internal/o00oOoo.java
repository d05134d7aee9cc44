package com.google.android.gms.common.internal;

/**
 * Empty marker interface that SharedServiceConnection implements.
 */
public interface o00oOoo {
}
