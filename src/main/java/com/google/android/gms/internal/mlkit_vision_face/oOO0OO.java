/*
 * Empty final class; oOO0OOO's constructor takes it as an unread parameter, and oOO0OO0O passes
 * null.
 */
package com.google.android.gms.internal.mlkit_vision_face;

public final class oOO0OO {}
