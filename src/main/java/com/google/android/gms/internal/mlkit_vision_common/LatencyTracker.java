/*
 * forName returns the shared no-op tracker when DevProfilingConfig.isDevProfilingEnabled() is false. Otherwise it returns one
 * tracker kept in a static map under a fixed key. Callers either pair start() with close(), which
 * measures the time since start, or pass durations to addSample or recordSince directly. All times
 * are microseconds taken from SystemClock.elapsedRealtimeNanos.
 */
package com.google.android.gms.internal.mlkit_vision_common;

import android.os.SystemClock;
import com.google.android.gms.internal.mlkit_vision_mediapipe.DevProfilingConfig;

import java.io.Closeable;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

// Aggregates latency samples (count, min, max, average) and resets them periodically.
public class LatencyTracker implements Closeable {
  private static final Map<String, LatencyTracker> trackers = new HashMap();
  private final String name;

  // Every enabled tracker is registered under the same fixed key; the argument is not used.
  public static LatencyTracker forName(String name) {
    DevProfilingConfig.getInstance();
    if (!DevProfilingConfig.isDevProfilingEnabled()) {
      return NoOpLatencyTracker.getInstance();
    }
    // The tracker is created on the first enabled call, and every later call returns that same
    // object.
    if (trackers.get("detectorTaskWithResource#run") == null) {
      trackers.put("detectorTaskWithResource#run", new LatencyTracker("detectorTaskWithResource#run"));
    }
    return trackers.get("detectorTaskWithResource#run");
  }

  private LatencyTracker(String name) {
    this.name = name;
  }

  /**
   * This constructor lets subclasses such as NoOpLatencyTracker build an instance; it ignores both
   * of its arguments.
   */
  LatencyTracker(String name, PrivateConstructorTag tag) {
    this("unusedTag");
  }

  // Stats are reset when no sample arrived for this long.
  private static final int RESET_THRESHOLD_MICROS = 1_000_000; // 1s

  private static final int MAX_SAMPLE_COUNT = 500;

  private int count;
  private long lastSampleMicros;
  private double totalMicros;
  private long startMicros;
  /**
   * Min and max start at the int extremes so the first sample replaces both; a first sample of 300
   * gives min=max=300.
   */
  private long minMicros = Integer.MAX_VALUE;
  private long maxMicros = Integer.MIN_VALUE;

  public LatencyTracker start() {
    // Integer division truncates nanoseconds to whole microseconds, so 1,999 ns becomes 1 µs.
    this.startMicros = SystemClock.elapsedRealtimeNanos() / 1000;
    return this;
  }

  public void addSample(long durationInMicros) {
    long currentMicros = SystemClock.elapsedRealtimeNanos() / 1000;
    // A lastSampleMicros of 0 means no sample has been taken yet. Samples at 0.5 s and 2.0 s are
    // 1,500,000 µs apart, so the second sample clears the earlier stats before it is counted.
    if (lastSampleMicros != 0L && currentMicros - lastSampleMicros >= RESET_THRESHOLD_MICROS) {
      reset();
    }

    lastSampleMicros = currentMicros;
    ++count;
    totalMicros += durationInMicros;
    minMicros = Math.min(minMicros, durationInMicros);
    maxMicros = Math.max(maxMicros, durationInMicros);

    if (count % 50 == 0) {
      String.format(
          Locale.US,
          "[%s] cur=%dus, counts=%d, min=%dus, max=%dus, avg=%dus",
          name,
          durationInMicros,
          count, minMicros, maxMicros,
          (int) (totalMicros / count));
      DevProfilingConfig.getInstance();
    }
    // After 500 samples the stats start over, so count stays between 1 and 500. Reset also clears
    // startMicros, so a close() that triggers it makes the next close() throw unless start() runs
    // again.
    if (count % MAX_SAMPLE_COUNT == 0) {
      reset();
    }
  }

  public void recordSince(long startTimeInMicros) {
    addSample(SystemClock.elapsedRealtimeNanos() / 1000 - startTimeInMicros);
  }

  @Override
  public void close() {
    // A startMicros of 0 means start() has not run since construction or the last reset. close
    // leaves startMicros unchanged, so repeated close() calls each measure from the same start.
    if (startMicros == 0L) {
      throw new IllegalStateException("Did you forget to call start()?");
    }
    recordSince(startMicros);
  }

  /**
   * lastSampleMicros is not cleared, so the idle-gap check still measures from the last sample
   * taken.
   */
  private void reset() {
    count = 0;
    totalMicros = 0;
    startMicros = 0L;
    minMicros = Integer.MAX_VALUE;
    maxMicros = Integer.MIN_VALUE;
  }
}
