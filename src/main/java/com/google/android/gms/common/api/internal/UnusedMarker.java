/*
 * Empty final class with no members, state or behavior.
 */
package com.google.android.gms.common.api.internal;

public final class UnusedMarker {
}
