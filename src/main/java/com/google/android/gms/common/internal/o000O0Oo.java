/*
 * Declares an empty final class with no members.
 */
package com.google.android.gms.common.internal;

public final class o000O0Oo {
}
