/*
 * Immutable record of one event. Its constructor copies the six fields from an EventBuilder
 * through that builder's static accessors, and each getter returns one of them, annotated with a
 * tag from 1 to 6. A field the builder never set is null here.
 */
package com.google.android.gms.internal.mlkit_common;

import androidx.annotation.Nullable;

public final class EventMetadata {

    @Nullable
    private final InferenceEventWrapper modelInfo;
    @Nullable
    private final Long timestampMs;
    @Nullable
    private final Severity severity;
    @Nullable
    private final Long durationMs;
    @Nullable
    private final StatusCode status;
    @Nullable
    private final Long eventCount;

    /**
     * Package-private, so instances come from EventBuilder.build(), which passes null as the
     * second argument. The fields are read once, so later changes to the builder do not reach this
     * object.
     */
    EventMetadata(EventBuilder eventBuilder, EmptyStubC emptyStubC) {
        this.modelInfo = EventBuilder.modelInfoOf(eventBuilder);
        this.timestampMs = EventBuilder.timestampMsOf(eventBuilder);
        this.severity = EventBuilder.severityOf(eventBuilder);
        this.durationMs = EventBuilder.durationMsOf(eventBuilder);
        this.status = EventBuilder.statusOf(eventBuilder);
        this.eventCount = EventBuilder.eventCountOf(eventBuilder);
    }

    @Nullable
    @ProtoField(tag = 1)
    public final InferenceEventWrapper getModelInfo() {
        return modelInfo;
    }

    /**
     * When set, this value is never negative, because EventBuilder clears the sign bit.
     */
    @Nullable
    @ProtoField(tag = 2)
    public final Long getTimestampMs() {
        return timestampMs;
    }

    @Nullable
    @ProtoField(tag = 3)
    public final Severity getSeverity() {
        return severity;
    }

    /**
     * When set, this value is never negative, for the same reason as the timestamp.
     */
    @Nullable
    @ProtoField(tag = 4)
    public final Long getDurationMs() {
        return durationMs;
    }

    @Nullable
    @ProtoField(tag = 5)
    public final StatusCode getStatus() {
        return status;
    }

    @Nullable
    @ProtoField(tag = 6)
    public final Long getEventCount() {
        return eventCount;
    }
}
