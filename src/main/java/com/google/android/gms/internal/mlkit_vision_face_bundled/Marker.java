/*
 * An empty public interface in this package that declares no methods or constants.
 */
package com.google.android.gms.internal.mlkit_vision_face_bundled;

public interface Marker {}
