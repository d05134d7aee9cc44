/*
 * Pairs a FieldEntry with a boxed Long timestamp in two final fields; the third constructor
 * argument is not stored.
 */
package com.google.android.gms.internal.mlkit_vision_mediapipe;

final class TimestampedField {
    final FieldEntry descriptor;
    final Long timestamp;

    TimestampedField(FieldEntry fieldEntry, Long l, EmptyUtilityHolder emptyUtilityHolder) {
        this.descriptor = fieldEntry;
        this.timestamp = l;
    }
}
