/*
 * Empty final class, taken as the ignored second parameter of o00O0O00's constructor.
 */
package com.google.android.gms.internal.mlkit_vision_segmentation_bundled;

public final class o00O0 {
}
