/*
 * Implements Merger with a mergeFrom that ignores all three arguments and does nothing.
 */
package com.google.android.gms.internal.mlkit_vision_mediapipe;

final class EquatableSnapshot implements Merger {
    @Override // com.google.android.gms.internal.mlkit_vision_mediapipe.Merger
    public final void mergeFrom(FieldDescriptor fieldDescriptor, Object obj, Object obj2) {
    }
}
