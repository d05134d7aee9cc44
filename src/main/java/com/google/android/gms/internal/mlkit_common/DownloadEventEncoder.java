/*
 * Encodes an EventMetadata value into an ObjectEncoderContext by writing six of its getter results
 * and one null under seven named, tagged field descriptors. The static initializer builds each
 * descriptor from a field name and a FieldConfigBuilder tag, numbered 1 to 7 in the order the
 * fields are later written, and stores it in a static final field. encode is the single entry
 * point and keeps no state of its own, so the shared INSTANCE can serve any number of events.
 */
package com.google.android.gms.internal.mlkit_common;

import com.google.android.gms.internal.mlkit_vision_common.FieldConfigBuilder;

import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;
import java.io.IOException;

final class DownloadEventEncoder implements ObjectEncoder {
    /**
     * INSTANCE is created before the static block assigns the descriptors, which is harmless
     * because the constructor reads none of them; encode can only run after class initialization
     * has finished and every descriptor is set.
     */
    static final DownloadEventEncoder INSTANCE = new DownloadEventEncoder();
    private static final FieldDescriptor optionsDescriptor;
    private static final FieldDescriptor roughDownloadDurationMsDescriptor;
    private static final FieldDescriptor errorCodeDescriptor;
    private static final FieldDescriptor exactDownloadDurationMsDescriptor;
    private static final FieldDescriptor downloadStatusDescriptor;
    private static final FieldDescriptor downloadFailureStatusDescriptor;
    private static final FieldDescriptor mddDownloadErrorCodesDescriptor;

    static {
        // Each descriptor is made the same way: name the field, set its tag on a fresh
        // FieldConfigBuilder, attach that config with withProperty, then build. For example, the
        // options field gets tag 1.
        FieldDescriptor.Builder optionsBuilder = FieldDescriptor.builder("options");
        FieldConfigBuilder optionsTagBuilder = new FieldConfigBuilder();
        optionsTagBuilder.setTag(1);
        optionsBuilder.withProperty(optionsTagBuilder.build());
        optionsDescriptor = optionsBuilder.build();
        FieldDescriptor.Builder roughDownloadDurationMsBuilder = FieldDescriptor.builder("roughDownloadDurationMs");
        FieldConfigBuilder roughDownloadDurationMsTagBuilder = new FieldConfigBuilder();
        roughDownloadDurationMsTagBuilder.setTag(2);
        roughDownloadDurationMsBuilder.withProperty(roughDownloadDurationMsTagBuilder.build());
        roughDownloadDurationMsDescriptor = roughDownloadDurationMsBuilder.build();
        FieldDescriptor.Builder errorCodeBuilder = FieldDescriptor.builder("errorCode");
        FieldConfigBuilder errorCodeTagBuilder = new FieldConfigBuilder();
        errorCodeTagBuilder.setTag(3);
        errorCodeBuilder.withProperty(errorCodeTagBuilder.build());
        errorCodeDescriptor = errorCodeBuilder.build();
        FieldDescriptor.Builder exactDownloadDurationMsBuilder = FieldDescriptor.builder("exactDownloadDurationMs");
        FieldConfigBuilder exactDownloadDurationMsTagBuilder = new FieldConfigBuilder();
        exactDownloadDurationMsTagBuilder.setTag(4);
        exactDownloadDurationMsBuilder.withProperty(exactDownloadDurationMsTagBuilder.build());
        exactDownloadDurationMsDescriptor = exactDownloadDurationMsBuilder.build();
        FieldDescriptor.Builder downloadStatusBuilder = FieldDescriptor.builder("downloadStatus");
        FieldConfigBuilder downloadStatusTagBuilder = new FieldConfigBuilder();
        downloadStatusTagBuilder.setTag(5);
        downloadStatusBuilder.withProperty(downloadStatusTagBuilder.build());
        downloadStatusDescriptor = downloadStatusBuilder.build();
        FieldDescriptor.Builder downloadFailureStatusBuilder = FieldDescriptor.builder("downloadFailureStatus");
        FieldConfigBuilder downloadFailureStatusTagBuilder = new FieldConfigBuilder();
        downloadFailureStatusTagBuilder.setTag(6);
        downloadFailureStatusBuilder.withProperty(downloadFailureStatusTagBuilder.build());
        downloadFailureStatusDescriptor = downloadFailureStatusBuilder.build();
        FieldDescriptor.Builder mddDownloadErrorCodesBuilder = FieldDescriptor.builder("mddDownloadErrorCodes");
        FieldConfigBuilder mddDownloadErrorCodesTagBuilder = new FieldConfigBuilder();
        mddDownloadErrorCodesTagBuilder.setTag(7);
        mddDownloadErrorCodesBuilder.withProperty(mddDownloadErrorCodesTagBuilder.build());
        mddDownloadErrorCodesDescriptor = mddDownloadErrorCodesBuilder.build();
    }

    private DownloadEventEncoder() {
    }

    @Override
    public final void encode(Object component, Object output) throws IOException {
        // A component that is not EventMetadata makes this cast throw ClassCastException before
        // anything is written to the context.
        EventMetadata eventMetadata = (EventMetadata) component;
        ObjectEncoderContext encoder = (ObjectEncoderContext) output;
        // Each add pairs one descriptor with one getter result, in tag order 1 to 7, and each
        // getter is called once, in this sequence.
        encoder.add(optionsDescriptor, eventMetadata.getModelInfo());
        encoder.add(roughDownloadDurationMsDescriptor, eventMetadata.getTimestampMs());
        encoder.add(errorCodeDescriptor, eventMetadata.getSeverity());
        encoder.add(exactDownloadDurationMsDescriptor, eventMetadata.getDurationMs());
        encoder.add(downloadStatusDescriptor, eventMetadata.getStatus());
        encoder.add(downloadFailureStatusDescriptor, eventMetadata.getEventCount());
        // Tag 7 always receives null here, whatever the event holds.
        encoder.add(mddDownloadErrorCodesDescriptor, null);
    }
}
