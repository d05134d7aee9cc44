/*
 * Fallback ObjectEncoder that ProtoEncoderBuilder gives to each ProtoEncoder it builds. It writes
 * nothing and throws an EncodingException naming the value's class, so reaching it means no
 * encoder was registered for that exact class.
 */
package com.google.android.gms.internal.mlkit_vision_common;

import com.google.firebase.encoders.EncodingException;

public final class UnknownTypeEncoder implements com.google.firebase.encoders.ObjectEncoder {
    public static final UnknownTypeEncoder INSTANCE = new UnknownTypeEncoder();

    private UnknownTypeEncoder() {
    }

    @Override
    public final void encode(Object obj, Object obj2) {
        com.google.firebase.encoders.ObjectEncoderContext context = (com.google.firebase.encoders.ObjectEncoderContext) obj2;
        int i = ProtoEncoderBuilder.FLAGS;
        // A class with no canonical name, such as an anonymous class, appears as the text null.
        String canonicalName = String.valueOf(obj.getClass().getCanonicalName());
        StringBuilder stringBuilder;
        if (canonicalName.length() != 0) {
            stringBuilder = new StringBuilder("Couldn't find encoder for type ".concat(canonicalName));
        } else {
            stringBuilder = new StringBuilder("Couldn't find encoder for type ");
        }
        throw new EncodingException(stringBuilder.toString());
    }
}
