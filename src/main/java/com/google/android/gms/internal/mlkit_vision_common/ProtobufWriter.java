/*
 * Writes objects in protobuf wire format to an output stream, implementing ObjectEncoderContext so
 * that registered encoders call back into it field by field. Each field's tag and integer encoding
 * come from a ProtobufConfig property on its FieldDescriptor. encodeValue chooses the wire form
 * from the value's runtime type. A nested message is first sized by running its encoder against a
 * counting stream, then written after a length prefix; for that pass the output field is swapped
 * out and restored. The public add overloads skip default values, while collection and map
 * elements are written even when zero or empty.
 */
package com.google.android.gms.internal.mlkit_vision_common;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.firebase.encoders.EncodingException;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.Charset;
import java.util.Collection;
import java.util.Map;
import java.util.Set;

public final class ProtobufWriter implements com.google.firebase.encoders.ObjectEncoderContext {
    /**
     * Converts CharSequence fields into the bytes of a length-delimited field.
     */
    private static final Charset UTF_8 = Charset.forName("UTF-8");
    /**
     * Tags 1 and 2 used by mapEntryEncoder, so each map entry becomes a nested message with the
     * key as field 1 and the value as field 2.
     */
    private static final com.google.firebase.encoders.FieldDescriptor keyDescriptor;
    private static final com.google.firebase.encoders.FieldDescriptor valueDescriptor;
    private static final com.google.firebase.encoders.ObjectEncoder mapEntryEncoder;
    private final com.google.firebase.encoders.ObjectEncoder fallbackEncoder;
    /**
     * One context is reused for every ValueEncoder field; encodeWithValueEncoder calls beginField
     * on it before passing it to the encoder.
     */
    private final EncoderContext context = new EncoderContext(this);
    /**
     * Holds the ValueEncoders keyed by exact class; valueEncoders holds the ObjectEncoders.
     */
    private final Map objectEncoders;
    /**
     * Not final because measureSize points it at a CountingOutputStream for the sizing pass and
     * then restores it.
     */
    private OutputStream output;
    private final Map valueEncoders;

    static {
        com.google.firebase.encoders.FieldDescriptor.Builder keyBuilder = com.google.firebase.encoders.FieldDescriptor.builder("key");
        FieldConfigBuilder m = new FieldConfigBuilder();
        m.setTag(1);

        keyBuilder.withProperty(m.build());

        keyDescriptor = keyBuilder.build();

        com.google.firebase.encoders.FieldDescriptor.Builder valueBuilder = com.google.firebase.encoders.FieldDescriptor.builder("value");
        FieldConfigBuilder m2 = new FieldConfigBuilder();
        m2.setTag(2);

        valueBuilder.withProperty(m2.build());

        valueDescriptor = valueBuilder.build();

        // Writes a map entry as a nested message with "key" = 1 and "value" = 2
        mapEntryEncoder = (entry, ctx) -> {
            ((com.google.firebase.encoders.ObjectEncoderContext) ctx).add(keyDescriptor, ((Map.Entry) entry).getKey());
            ((com.google.firebase.encoders.ObjectEncoderContext) ctx).add(valueDescriptor, ((Map.Entry) entry).getValue());
        };
    }

    public ProtobufWriter(OutputStream outputStream, Map map, Map map2, com.google.firebase.encoders.ObjectEncoder fallback) {
        this.output = outputStream;
        this.valueEncoders = map;
        this.objectEncoders = map2;
        this.fallbackEncoder = fallback;
    }

    /**
     * A descriptor without a ProtobufConfig property makes encoding fail with EncodingException
     * instead of producing a field number.
     */
    private static int getTag(com.google.firebase.encoders.FieldDescriptor descriptor) {
        ProtobufConfig protobufConfig = descriptor.getProperty(ProtobufConfig.class);

        if (protobufConfig != null) {
            return protobufConfig.getTag();
        }

        throw new EncodingException("Field has no @Protobuf config");
    }

    /**
     * Like getTag, but returns the whole config because the integer encoders also need its
     * encoding.
     */
    private static ProtobufConfig getProtobufConfig(com.google.firebase.encoders.FieldDescriptor descriptor) {
        ProtobufConfig config = descriptor.getProperty(ProtobufConfig.class);

        if (config != null) {
            return config;
        }

        throw new EncodingException("Field has no @Protobuf config");
    }

    /**
     * Protobuf fixed32, fixed64, float and double fields are little-endian, so every fixed-width
     * write goes through a buffer with this byte order.
     */
    private static ByteBuffer allocateLittleEndian(int capacity) {
        return ByteBuffer.allocate(capacity).order(ByteOrder.LITTLE_ENDIAN);
    }

    /**
     * Base-128 varint: seven bits per byte, lowest group first, with the high bit set on every
     * byte except the last. For 300, the first byte is 44 | 128 = 0xAC, then 300 >>> 7 = 2 is
     * written as 0x02. The unsigned shift makes negative values stop after five bytes; -1 gives
     * 0xFF 0xFF 0xFF 0xFF 0x0F.
     */
    private final void writeVarint32(int i) throws IOException {

        int i2 = i;

        while ((-128 & i2) != 0) {
            this.output.write((i2 & 127) | 128);
            i2 >>>= 7;
        }

        this.output.write(i2 & 127);
    }

    /**
     * Same scheme for 64-bit values; a negative long takes ten bytes because all 64 bits must be
     * emitted.
     */
    private final void writeVarint64(long j) throws IOException {

        long j2 = j;

        while ((j2 & -128) != 0) {
            this.output.write(((int) j2 & 127) | 128);
            j2 >>>= 7;
        }

        this.output.write(((int) j2) & 127);
    }

    // Runs the encoder against a counting stream to learn the encoded length
    private final long measureSize(com.google.firebase.encoders.ObjectEncoder encoder, Object obj) throws IOException {
        CountingOutputStream countingOutputStream = new CountingOutputStream();
        long count;

        try {

            OutputStream outputStream = this.output;
            // Swaps in the counter so the encoder's writes are counted but not emitted.
            this.output = countingOutputStream;

            try {

                encoder.encode(obj, this);

            } finally {
                // Restored in finally so that an encoder which throws does not leave later writes
                // going to the counter.
                this.output = outputStream;
            }

            count = countingOutputStream.getCount();

        } catch (Throwable th) {

            try {

                countingOutputStream.close();

            } catch (Throwable closeError) {

                try {

                    // Attaches the close failure to the original throwable through reflection; if
                    // that call fails, the original is still rethrown.
                    Throwable.class.getDeclaredMethod("addSuppressed", Throwable.class).invoke(th, closeError);

                } catch (Exception ignored) {
                }
            }
            throw th;
        }

        countingOutputStream.close();
        return count;
    }

    /**
     * Writes a length-delimited field: a key with wire type 2, the measured byte length as a
     * varint, then the body. The encoder therefore runs twice for each nested value and must write
     * the same bytes both times, or the length prefix will not match. For example, tag 3 gives key
     * (3 << 3) | 2 = 26.
     */
    private final ProtobufWriter encodeNestedObject(com.google.firebase.encoders.ObjectEncoder valueEncoder, com.google.firebase.encoders.FieldDescriptor descriptor, Object value, boolean alwaysAdd) throws IOException {
       long expectedSize = this.measureSize(valueEncoder, value);
        
        // When alwaysAdd is true, a nested value that encodes to zero bytes is left out entirely,
        // key included.
        if ((alwaysAdd) && (expectedSize == 0)) {
            return this;
        }

        this.writeVarint32((getTag(descriptor) << 3) | 2);
        this.writeVarint64(expectedSize);

        // Second pass, this time into the real output.
        valueEncoder.encode(value, this);
        return this;
    }

    /**
     * A ValueEncoder writes one value rather than fields, so it gets the shared context, first
     * primed with this descriptor and the alwaysAdd flag.
     */
    private final ProtobufWriter encodeWithValueEncoder(com.google.firebase.encoders.ValueEncoder valueEncoder, com.google.firebase.encoders.FieldDescriptor descriptor, Object value, boolean alwaysAdd) throws IOException {
        this.context.beginField(descriptor, alwaysAdd);
        valueEncoder.encode(value, this.context);
        return this;
    }

    @NonNull
    @Override
    public final com.google.firebase.encoders.ObjectEncoderContext add(@NonNull com.google.firebase.encoders.FieldDescriptor field, long value) throws IOException {
        // Every descriptor-based add overload passes alwaysAdd true, so zero, 0.0, false, null,
        // empty strings and empty byte arrays are omitted.
        return encodeInt64(field, value, true);
    }

    @NonNull
    @Override
    public final com.google.firebase.encoders.ObjectEncoderContext add(@NonNull com.google.firebase.encoders.FieldDescriptor descriptor,
            @Nullable Object value) throws IOException {
        return encodeValue(descriptor, value, true);
    }

    @NonNull
    @Override
    public final com.google.firebase.encoders.ObjectEncoderContext add(@NonNull com.google.firebase.encoders.FieldDescriptor descriptor, double value) throws IOException {
        return encodeDouble(descriptor, value, true);
    }

    @NonNull
    @Override
    public final com.google.firebase.encoders.ObjectEncoderContext add(@NonNull com.google.firebase.encoders.FieldDescriptor descriptor, float value) throws IOException {
        return encodeFloat(descriptor, value, true);
    }

    @NonNull
    @Override
    public final com.google.firebase.encoders.ObjectEncoderContext add(@NonNull com.google.firebase.encoders.FieldDescriptor descriptor, int value) throws IOException {
        return encodeInt32(descriptor, value, true);
    }

    @NonNull
    @Override
    public final com.google.firebase.encoders.ObjectEncoderContext add(@NonNull com.google.firebase.encoders.FieldDescriptor descriptor, boolean value) throws IOException {
        // true is written as varint 1; false becomes 0 and is therefore skipped.
        return encodeInt32(descriptor, value ? 1 : 0, true);
    }

    @NonNull
    @Override
    public final com.google.firebase.encoders.ObjectEncoderContext add(@NonNull String name, @Nullable Object value) throws IOException {
        // The name-based overloads wrap the name with FieldDescriptor.of and delegate. The
        // resulting descriptor still needs a ProtobufConfig property, or getTag and
        // getProtobufConfig throw.
        return add(com.google.firebase.encoders.FieldDescriptor.of(name), value);
    }

    @NonNull
    @Override
    public final com.google.firebase.encoders.ObjectEncoderContext add(@NonNull String name, double value) throws IOException {
        return add(com.google.firebase.encoders.FieldDescriptor.of(name), value);
    }

    @NonNull
    @Override
    public final com.google.firebase.encoders.ObjectEncoderContext add(@NonNull String name, int value) throws IOException {
        return add(com.google.firebase.encoders.FieldDescriptor.of(name), value);
    }

    @NonNull
    @Override
    public final com.google.firebase.encoders.ObjectEncoderContext add(@NonNull String name, long value) throws IOException {
        return add(com.google.firebase.encoders.FieldDescriptor.of(name), value);
    }

    @NonNull
    @Override
    public final com.google.firebase.encoders.ObjectEncoderContext add(@NonNull String name, boolean value) throws IOException {
        return add(com.google.firebase.encoders.FieldDescriptor.of(name), value);
    }

    @NonNull
    @Override
    public final com.google.firebase.encoders.ObjectEncoderContext inline(@Nullable Object value) throws IOException {
        // Writes the value's own fields directly into the current message, with no key or length
        // prefix, using the same exact-class ObjectEncoder lookup as the top level.
        return encodeTopLevel(value);
    }

    @NonNull
    @Override
    public final com.google.firebase.encoders.ObjectEncoderContext nested(@NonNull String name) throws IOException {
        return nested(com.google.firebase.encoders.FieldDescriptor.of(name));
    }

    @NonNull
    @Override
    public final com.google.firebase.encoders.ObjectEncoderContext nested(@NonNull com.google.firebase.encoders.FieldDescriptor descriptor) throws IOException {
        throw new EncodingException("nested() is not implemented for protobuf encoding.");
    }

    /**
     * Picks the wire form from the encoding's ordinal. Ordinal 0 writes a plain varint, 1 writes a
     * zigzag varint, and 2 writes four little-endian bytes under wire type 5. With ordinal 0, a
     * negative value goes through writeVarint32 and so takes five bytes.
     */
    final ProtobufWriter encodeInt32(@NonNull com.google.firebase.encoders.FieldDescriptor field, int value, boolean alwaysAdd) throws IOException {
        ProtobufConfig protobufConfig;
        int intEncoding;

        // Checked before the config lookup, so a zero that is skipped never needs a
        // ProtobufConfig.
        if ((alwaysAdd) && (value == 0)) {
            return this;
        }

        protobufConfig = getProtobufConfig(field);
    
        intEncoding = protobufConfig.getEncoding().ordinal();

        if (intEncoding != 0) {
            if (intEncoding != 1) {
                if (intEncoding != 2) {
                    return this;
                }

                // Wire type 5 marks a 32-bit fixed field; tag 2 gives key (2 << 3) | 5 = 21.
                writeVarint32((protobufConfig.getTag() << 3) | 5);
                this.output.write(allocateLittleEndian(4).putInt(value).array());
                return this;
            }

            writeVarint32((protobufConfig.getTag() << 3));
            // Zigzag maps small magnitudes to small numbers: 1 becomes 2 ^ 0 = 2, -1 becomes -2 ^
            // -1 = 1, and -2 becomes -4 ^ -1 = 3.
            writeVarint32(((value + value) ^ (value >> 31)));
            return this;
        }

        // Wire type 0, so the key is just tag << 3; tag 1 gives 8.
        writeVarint32((protobufConfig.getTag() << 3));
        writeVarint32(value);
        
        return this;
    }

    /**
     * 64-bit counterpart of encodeInt32. Ordinal 2 writes eight little-endian bytes under wire
     * type 1, ordinal 1 zigzags with a 63-bit sign shift, and ordinal 0 writes a plain varint of
     * up to ten bytes.
     */
    final ProtobufWriter encodeInt64(@NonNull com.google.firebase.encoders.FieldDescriptor field, long value, boolean alwaysAdd) throws IOException {
        if ((alwaysAdd) && (value == 0)) {
            return this;
        }

        ProtobufConfig protobufConfig = getProtobufConfig(field);
        int intEncoding = protobufConfig.getEncoding().ordinal();
        if (intEncoding != 0) {
            if (intEncoding != 1) {
                if (intEncoding != 2) {
                    return this;
                }
                writeVarint32((protobufConfig.getTag() << 3) | 1);
                this.output.write(allocateLittleEndian(8).putLong(value).array());
                return this;
            }
            writeVarint32(protobufConfig.getTag() << 3);
            // For -3 this gives (-6) ^ (-1) = 5.
            writeVarint64(((value + value) ^ (value >> 63)));
            return this;
        }
        writeVarint32(protobufConfig.getTag() << 3);
        writeVarint64(value);
        return this;
    }

    /**
     * Always written as eight little-endian bytes with wire type 1; only the config's tag is read,
     * not its encoding.
     */
    final com.google.firebase.encoders.ObjectEncoderContext encodeDouble(@NonNull com.google.firebase.encoders.FieldDescriptor descriptor, double value, boolean alwaysAdd) throws IOException {
        if (alwaysAdd) {
            // -0.0 == 0.0 is true, so negative zero is skipped as well, while NaN compares unequal
            // and is written.
            if (value == 0.0d) {
                return this;
            }
        }

        writeVarint32((getTag(descriptor) << 3) | 1);
        this.output.write(allocateLittleEndian(8).putDouble(value).array());
        return this;
    }

    /**
     * Four little-endian bytes with wire type 5; the same zero test as in encodeDouble applies.
     */
    final com.google.firebase.encoders.ObjectEncoderContext encodeFloat(@NonNull com.google.firebase.encoders.FieldDescriptor descriptor, float value, boolean alwaysAdd) throws IOException {
        if (alwaysAdd) {
            if (value == 0.0f) {
                return this;
            }
        }

        writeVarint32((getTag(descriptor) << 3) | 5);
        this.output.write(allocateLittleEndian(4).putFloat(value).array());
        return this;
    }

    /**
     * Chooses the wire form by runtime type, in this order. Null writes nothing. Next come
     * CharSequence, Collection and Map. Double and Float are checked before other Numbers so that
     * longValue does not truncate them. Then come Boolean and byte[]. After that, a registered
     * ObjectEncoder and then a registered ValueEncoder, both looked up by exact class, so a
     * subclass does not match its parent's registration. Then Numbered and Enum. Last, the
     * fallback encoder is applied as a nested message.
     */
    final com.google.firebase.encoders.ObjectEncoderContext encodeValue(@NonNull com.google.firebase.encoders.FieldDescriptor descriptor, @Nullable Object value, boolean alwaysAdd) throws IOException {
        if (value != null) {
            if (value instanceof CharSequence) {
                CharSequence charSequence = (CharSequence) value;
                if (!alwaysAdd || charSequence.length() != 0) {
                    writeVarint32((getTag(descriptor) << 3) | 2);
                    // The length prefix counts UTF-8 bytes, not chars. Tag 1 with the text hi
                    // gives 0x0A, 0x02 and the two letters, while é alone has length 2.
                    byte[] bytes = charSequence.toString().getBytes(UTF_8);
                    writeVarint32(bytes.length);
                    this.output.write(bytes);
                    return this;
                }
                return this;
            } else if (value instanceof Collection) {

                // Each element becomes another occurrence of the same field. Each is passed with
                // alwaysAdd false, so zero and empty elements are kept. Numbered and enum elements
                // with number 0 are the exception, since their path always skips zero.
                for (Object o : (Collection) value) {
                    encodeValue(descriptor, o, false);
                }
            
            } else if (value instanceof Map) {
                
                for (Map.Entry next : (Set<Map.Entry>) ((Map) value).entrySet()) {
                    // Each entry is written as a nested message through mapEntryEncoder and sized
                    // like any other nested object; alwaysAdd false keeps entries that encode to
                    // zero bytes.
                    encodeNestedObject(mapEntryEncoder, descriptor, next, false);
                }

            } else {
                if (value instanceof Double) {
                    return encodeDouble(descriptor, ((Double) value).doubleValue(), alwaysAdd);
                }
                if (value instanceof Float) {
                    return encodeFloat(descriptor, ((Float) value).floatValue(), alwaysAdd);
                }
                if (value instanceof Number) {
                    // Integer, Long, Short and other Number types all take the 64-bit path, so the
                    // field's encoding is applied to the long value.
                    return encodeInt64(descriptor, ((Number) value).longValue(), alwaysAdd);
                }
                if (value instanceof Boolean) {
                    return encodeInt32(descriptor, ((Boolean) value).booleanValue() ? 1 : 0, alwaysAdd);
                }
                if (value instanceof byte[]) {
                    byte[] bArr = (byte[]) value;
                    if (!alwaysAdd || bArr.length != 0) {
                        writeVarint32((getTag(descriptor) << 3) | 2);
                        writeVarint32(bArr.length);
                        this.output.write(bArr);
                        return this;
                    }
                    return this;
                }
                // A match in valueEncoders, the ObjectEncoder map, is written as a
                // length-delimited nested message.
                com.google.firebase.encoders.ObjectEncoder objectEncoder = (com.google.firebase.encoders.ObjectEncoder) this.valueEncoders.get(value.getClass());
                if (objectEncoder != null) {
                    return encodeNestedObject(objectEncoder, descriptor, value, alwaysAdd);
                }
                com.google.firebase.encoders.ValueEncoder valueEncoder = (com.google.firebase.encoders.ValueEncoder) this.objectEncoders.get(value.getClass());
                if (valueEncoder != null) {
                    return encodeWithValueEncoder(valueEncoder, descriptor, value, alwaysAdd);
                }
                if (value instanceof Numbered) {
                    // Passes true instead of alwaysAdd, so a number or ordinal of 0 is never
                    // written, even inside a collection.
                    return encodeInt32(descriptor, ((Numbered) value).getNumber(), true);
                }
                if (value instanceof Enum) {
                    return encodeInt32(descriptor, ((Enum) value).ordinal(), true);
                }
                // With ProtoEncoderBuilder's default fallback this throws EncodingException, and
                // it does so during measureSize's sizing pass, before any key is written.
                return encodeNestedObject(this.fallbackEncoder, descriptor, value, alwaysAdd);
            }
        }
        return this;
    }

    /**
     * A top-level object needs an ObjectEncoder registered for its exact class; its fields go
     * straight to the stream with no enclosing key or length. A null object writes nothing.
     */
    public final ProtobufWriter encodeTopLevel(@Nullable Object obj) throws IOException {
        if (!(obj == null)) {
            com.google.firebase.encoders.ObjectEncoder encoder = (com.google.firebase.encoders.ObjectEncoder) this.valueEncoders.get(obj.getClass());
            if (encoder != null) {
                encoder.encode(obj, this);
                return this;
            }
            String valueOf = String.valueOf(obj.getClass());
            // The extra 15 is the length of the fixed prefix appended next.
            StringBuilder valueStringBuilder = new StringBuilder(String.valueOf(valueOf).length() + 15);
            valueStringBuilder.append("No encoder for ");
            valueStringBuilder.append(valueOf);
            throw new EncodingException(valueStringBuilder.toString());
        }
        return this;
    }
}
