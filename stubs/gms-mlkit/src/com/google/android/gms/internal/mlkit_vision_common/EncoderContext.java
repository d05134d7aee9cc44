// Stand-in for ML Kit's internal value-encoder context of ProtobufWriter (no file of the tree holds it),
// written from its callers: ProtobufWriter makes one per writer and calls beginField before a ValueEncoder
// writes the current field through it.
package com.google.android.gms.internal.mlkit_vision_common;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ValueEncoderContext;
import java.io.IOException;

final class EncoderContext implements ValueEncoderContext {
    private final ProtobufWriter writer;
    private FieldDescriptor field;
    private boolean skipDefault;

    EncoderContext(ProtobufWriter writer) {
        this.writer = writer;
    }

    /**
     * Unlike the value-encoder context of Firebase's protobuf encoder, which throws an
     * EncodingException when a second value is added for one field, this stub keeps no such flag,
     * so repeated add calls each write.
     */
    final void beginField(FieldDescriptor field, boolean skipDefault) {
        this.field = field;
        this.skipDefault = skipDefault;
    }

    @NonNull
    @Override
    public final ValueEncoderContext add(@Nullable String value) throws IOException {
        writer.encodeValue(field, value, skipDefault);
        return this;
    }

    @NonNull
    @Override
    public final ValueEncoderContext add(float value) throws IOException {
        writer.encodeFloat(field, value, skipDefault);
        return this;
    }

    @NonNull
    @Override
    public final ValueEncoderContext add(double value) throws IOException {
        writer.encodeDouble(field, value, skipDefault);
        return this;
    }

    @NonNull
    @Override
    public final ValueEncoderContext add(int value) throws IOException {
        writer.encodeInt32(field, value, skipDefault);
        return this;
    }

    @NonNull
    @Override
    public final ValueEncoderContext add(long value) throws IOException {
        writer.encodeInt64(field, value, skipDefault);
        return this;
    }

    @NonNull
    @Override
    public final ValueEncoderContext add(boolean value) throws IOException {
        writer.encodeInt32(field, value ? 1 : 0, skipDefault);
        return this;
    }

    @NonNull
    @Override
    public final ValueEncoderContext add(@NonNull byte[] value) throws IOException {
        writer.encodeValue(field, value, skipDefault);
        return this;
    }
}
