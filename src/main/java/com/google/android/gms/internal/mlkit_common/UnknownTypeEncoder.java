/*
 * Refuses every value by throwing an EncodingException that names the value's class.
 */
package com.google.android.gms.internal.mlkit_common;

import com.google.firebase.encoders.EncodingException;
import com.google.firebase.encoders.ObjectEncoder;

public final class UnknownTypeEncoder implements ObjectEncoder {

    public static final UnknownTypeEncoder INSTANCE = new UnknownTypeEncoder();

    private UnknownTypeEncoder() {
    }

    @Override
    public final void encode(Object obj, Object obj2) {
        // Reading this field initializes its class before the failure is raised.
        int initMarker = EncoderConfigBuilder.VERSION;
        // getCanonicalName returns null for anonymous and local classes, and String.valueOf then
        // makes the message end in "type null"; a null obj throws NullPointerException at getClass
        // instead.
        throw new EncodingException("Couldn't find encoder for type "
                .concat(String.valueOf(obj.getClass().getCanonicalName())));
    }
}
