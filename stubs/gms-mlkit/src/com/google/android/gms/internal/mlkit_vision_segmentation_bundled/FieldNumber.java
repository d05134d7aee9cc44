// Stand-in for an ML Kit internal field-number annotation of mlkit_vision_segmentation_bundled that no file of the tree holds,
// written from its users (getters marked @FieldNumber(number = n)).
package com.google.android.gms.internal.mlkit_vision_segmentation_bundled;

@interface FieldNumber {
    int number();
}
