package com.google.android.gms.common.api.internal;

/**
 * Marker type for the package-private constructor of the task call builder.
 */
public final class UnusedMarkerTwo {
}
