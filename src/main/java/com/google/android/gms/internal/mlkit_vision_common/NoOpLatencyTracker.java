/*
 * There is one shared instance. start returns it, and addSample, recordSince and close do nothing,
 * so close never raises the missing-start error.
 */
package com.google.android.gms.internal.mlkit_vision_common;

// Tracker that records nothing; returned when latency tracking is disabled.
final class NoOpLatencyTracker extends LatencyTracker {

  private static final NoOpLatencyTracker INSTANCE = new NoOpLatencyTracker("unusedTag");

  /**
   * The argument is ignored, and the parent constructor also ignores its own arguments, storing
   * "unusedTag" as the name.
   */
  private NoOpLatencyTracker(String ignored) {
    super("unusedTag", null);
  }

  static NoOpLatencyTracker getInstance() {
    return INSTANCE;
  }

  @Override
  public final LatencyTracker start() {
    return this;
  }

  @Override
  public final void addSample(long durationInMicros) {}

  @Override
  public final void recordSince(long startTimeInMicros) {}

  @Override
  public final void close() {}
}
