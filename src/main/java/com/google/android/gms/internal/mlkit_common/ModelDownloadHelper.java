/*
 * Declares a public final class that holds no members.
 */
package com.google.android.gms.internal.mlkit_common;

public final class ModelDownloadHelper {
}
