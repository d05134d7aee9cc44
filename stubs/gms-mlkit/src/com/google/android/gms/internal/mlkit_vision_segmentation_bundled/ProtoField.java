// Stand-in for an ML Kit internal field-number annotation of mlkit_vision_segmentation_bundled that no file of the tree holds,
// written from its users (getters marked @ProtoField(tag = n)).
package com.google.android.gms.internal.mlkit_vision_segmentation_bundled;

@interface ProtoField {
    int tag();
}
