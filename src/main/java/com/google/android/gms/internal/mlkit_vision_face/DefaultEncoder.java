/*
 * Supplies one shared ObjectEncoder whose encode never writes to the context and instead throws an
 * EncodingException that names the class of the value passed in.
 */
package com.google.android.gms.internal.mlkit_vision_face;

import com.google.firebase.encoders.EncodingException;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

// Fallback encoder that rejects every type.
public final class DefaultEncoder implements ObjectEncoder {
    public static final DefaultEncoder INSTANCE = new DefaultEncoder();

    @Override
    public final void encode(Object obj, Object encoderContext) {
        ObjectEncoderContext context = (ObjectEncoderContext) encoderContext;
        int ignored = EncoderConstants.defaultValue;
        // Calls getClass, so obj must not be null; a class without a canonical name yields the
        // text "null".
        String valueOf = String.valueOf(obj.getClass().getCanonicalName());
        throw new EncodingException(valueOf.length() != 0 ? "Couldn't find encoder for type ".concat(valueOf)
                : new String("Couldn't find encoder for type "));
    }

    private DefaultEncoder() {}
}
