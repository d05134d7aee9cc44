// Stand-in for the field-merger type of mlkit_vision_mediapipe (no file of the tree holds it), written from
// its users: EquatableSnapshot implements mergeFrom, SplitFieldMergerBuilder keeps one per field.
package com.google.android.gms.internal.mlkit_vision_mediapipe;

interface Merger {
    void mergeFrom(FieldDescriptor fieldDescriptor, Object target, Object source);
}
