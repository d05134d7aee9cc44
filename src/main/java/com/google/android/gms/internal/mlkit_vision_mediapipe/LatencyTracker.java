/*
 * Measures repeated operation latencies under a name, keeping a running count, total, minimum and
 * maximum in microseconds read from SystemClock.elapsedRealtimeNanos. Callers get a tracker from
 * get and then either call start and close around the work, pass a duration to record, or pass a
 * start time to recordSince. close forwards to recordSince, which forwards to record.
 */
package com.google.android.gms.internal.mlkit_vision_mediapipe;

import android.os.SystemClock;

import java.io.Closeable;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

// Collects latency statistics in microseconds; resets after a second without samples or every 500 samples.
public class LatencyTracker implements Closeable {
    /**
     * Holds one tracker per name, created on the first get for that name and reused after that; it
     * is only used while profiling is enabled.
     */
    private static final Map instances = new HashMap();
    private int count;
    private double totalUs;
    private long startTimeUs = 0;
    private long lastRecordUs = 0;
    /**
     * The minimum and maximum start at the int extremes, so the first sample replaces both.
     */
    private long minUs = Integer.MAX_VALUE;
    private long maxUs = Integer.MIN_VALUE;
    private final String name;

    public static LatencyTracker get(String str) {
        DevProfilingConfig.getInstance();
        if (!DevProfilingConfig.isDevProfilingEnabled()) {
            return NoOpLatencyTracker.getInstance();
        }
        Map map = instances;
        if (map.get(str) == null) {
            map.put(str, new LatencyTracker(str));
        }
        return (LatencyTracker) map.get(str);
    }

    public LatencyTracker start() {
        this.startTimeUs = SystemClock.elapsedRealtimeNanos() / 1000;
        return this;
    }

    public void record(long j) {
        long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos() / 1000;
        long j2 = this.lastRecordUs;
        // lastRecordUs is zero before the first sample, so the first call never resets. Example:
        // last=5,000,000 and now=6,200,000 differ by 1,200,000, which is at least 1,000,000, so
        // the old statistics are dropped before this sample is counted.
        if (j2 != 0 && elapsedRealtimeNanos - j2 >= 1000000) {
            reset();
        }
        this.lastRecordUs = elapsedRealtimeNanos;
        this.count++;
        this.totalUs += j;
        this.minUs = Math.min(this.minUs, j);
        this.maxUs = Math.max(this.maxUs, j);
        if (this.count % 50 == 0) {
            // Every 50th sample builds a summary line. Its average is the total divided by the
            // count and truncated to int: a total of 1,234,567 over 50 samples gives 24,691.
            String.format(Locale.US, "[%s] cur=%dus, counts=%d, min=%dus, max=%dus, avg=%dus", this.name, Long.valueOf(j), Integer.valueOf(this.count), Long.valueOf(this.minUs), Long.valueOf(this.maxUs), Integer.valueOf((int) (this.totalUs / this.count)));
            DevProfilingConfig.getInstance();
        }
        if (this.count % 500 == 0) {
            // The reset comes after the 500th sample has been added and summarized, so that sample
            // still appears in the count-500 summary.
            reset();
        }
    }

    public void recordSince(long j) {
        // The argument must be a start time in microseconds on the same elapsedRealtime clock; the
        // difference from now becomes the sample.
        record((SystemClock.elapsedRealtimeNanos() / 1000) - j);
    }

    @Override // java.io.Closeable, java.lang.AutoCloseable
    public void close() {
        // startTimeUs is zero until start runs and again after any reset, so close throws
        // IllegalStateException unless start was called since the last reset.
        com.google.common.base.Preconditions.checkState(this.startTimeUs != 0, "Did you forget to call start()?");
        recordSince(this.startTimeUs);
    }

    private LatencyTracker(String str) {
        this.name = str;
    }

    LatencyTracker(String str, LatencyTrackerTag latencyTrackerTag) {
        this("unusedTag");
    }

    /**
     * lastRecordUs is left unchanged, so the one-second gap check still works across resets.
     */
    private final void reset() {
        this.count = 0;
        this.totalUs = 0.0d;
        this.startTimeUs = 0L;
        this.minUs = Integer.MAX_VALUE;
        this.maxUs = Integer.MIN_VALUE;
    }
}
