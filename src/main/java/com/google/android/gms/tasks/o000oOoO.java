/*
 * Empty public final class with no fields, methods or constructor declared.
 */
package com.google.android.gms.tasks;

public final class o000oOoO {
}
