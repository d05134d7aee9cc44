// Stand-in for an ML Kit internal field-number annotation of mlkit_vision_face that no file of the tree holds,
// written from its users (getters marked @FieldOrder(order = n)).
package com.google.android.gms.internal.mlkit_vision_face;

@interface FieldOrder {
    int order();
}
