/*
 * Collects the six optional fields of an event through chained setters, each of which returns
 * this. build() hands the builder to the EventMetadata constructor, which reads every field back
 * through the package-private static accessors. Any field that was never set stays null in the
 * result.
 */
package com.google.android.gms.internal.mlkit_common;

import androidx.annotation.Nullable;

public final class EventBuilder {

    @Nullable
    private InferenceEventWrapper modelInfo;
    @Nullable
    private Long timestampMs;
    @Nullable
    private Severity severity;
    @Nullable
    private Long durationMs;
    @Nullable
    private Long eventCount;
    @Nullable
    private StatusCode status;

    public final EventBuilder setModelInfo(@Nullable InferenceEventWrapper modelInfo) {
        this.modelInfo = modelInfo;
        return this;
    }

    /**
     * The Long is unboxed for the mask, so passing null throws NullPointerException. For example,
     * -5 is stored as 9223372036854775803, and non-negative values are stored unchanged.
     */
    public final EventBuilder setTimestampMs(Long timestampMs) {
        // Clears the sign bit.
        this.timestampMs = timestampMs & 0x7fffffffffffffffL;
        return this;
    }

    public final EventBuilder setSeverity(@Nullable Severity severity) {
        this.severity = severity;
        return this;
    }

    /**
     * Same masking as setTimestampMs: null throws on unboxing, and a negative input becomes a
     * large positive value.
     */
    public final EventBuilder setDurationMs(Long durationMs) {
        // Clears the sign bit.
        this.durationMs = durationMs & 0x7fffffffffffffffL;
        return this;
    }

    public final EventBuilder setEventCount(@Nullable Long eventCount) {
        this.eventCount = eventCount;
        return this;
    }

    public final EventBuilder setStatus(@Nullable StatusCode status) {
        this.status = status;
        return this;
    }

    /**
     * Each call creates a new EventMetadata from the current field values, so the builder can be
     * changed and built again.
     */
    public final EventMetadata build() {
        return new EventMetadata(this, null);
    }

    /**
     * These static readers exist so EventMetadata can read the private fields.
     */
    static Severity severityOf(EventBuilder eventBuilder) {
        return eventBuilder.severity;
    }

    static StatusCode statusOf(EventBuilder eventBuilder) {
        return eventBuilder.status;
    }

    static InferenceEventWrapper modelInfoOf(EventBuilder eventBuilder) {
        return eventBuilder.modelInfo;
    }

    static Long eventCountOf(EventBuilder eventBuilder) {
        return eventBuilder.eventCount;
    }

    static Long durationMsOf(EventBuilder eventBuilder) {
        return eventBuilder.durationMs;
    }

    static Long timestampMsOf(EventBuilder eventBuilder) {
        return eventBuilder.timestampMs;
    }
}
