/*
 * Overrides start, record, recordSince and close to do nothing, so callers can time code the same
 * way whether or not profiling is on; start still returns this for chaining.
 */
package com.google.android.gms.internal.mlkit_vision_mediapipe;

// Returned while dev profiling is disabled; records nothing.
final class NoOpLatencyTracker extends LatencyTracker {
    /**
     * A single shared instance with no per-name state, so every name asked for while profiling is
     * off gets this object.
     */
    private static final NoOpLatencyTracker INSTANCE = new NoOpLatencyTracker("unusedTag");

    private NoOpLatencyTracker(String str) {
        super("unusedTag", null);
    }

    static NoOpLatencyTracker getInstance() {
        return INSTANCE;
    }

    @Override // com.google.android.gms.internal.mlkit_vision_mediapipe.LatencyTracker
    public final LatencyTracker start() {
        return this;
    }

    @Override // com.google.android.gms.internal.mlkit_vision_mediapipe.LatencyTracker
    public final void record(long j) {
    }

    @Override // com.google.android.gms.internal.mlkit_vision_mediapipe.LatencyTracker
    public final void recordSince(long j) {
    }

    /**
     * Skips the parent's start() check, so close never throws.
     */
    @Override // com.google.android.gms.internal.mlkit_vision_mediapipe.LatencyTracker
    public final void close() {
    }
}
