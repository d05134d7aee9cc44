package com.google.android.gms.internal.mlkit_vision_segmentation_bundled;

import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoderContext;
import java.io.IOException;

/**
 * Encoder for oO0Oo0o0 values, used through the singleton OooO00o.
 */
final class o0O0o00O implements com.google.firebase.encoders.ObjectEncoder
{
    static final o0O0o00O OooO00o = new o0O0o00O();
    
    private o0O0o00O() {
    }
    
    static {
        // "options", "eventType" and "errorCode" are numbered 1 to 3; "errorCode" is 3 here but 1
        // in o0O0o and 2 in o0O0oo0o, so the number belongs to each encoder rather than to the
        // field name.
        final FieldDescriptor.Builder optionsField = FieldDescriptor.builder("options");
        final o0000oo builder = new o0000oo();
        builder.OooO00o(1);
        optionsField.withProperty(builder.OooO0O0());
        optionsField.build();
        final FieldDescriptor.Builder eventTypeField = FieldDescriptor.builder("eventType");
        final o0000oo builder2 = new o0000oo();
        builder2.OooO00o(2);
        eventTypeField.withProperty(builder2.OooO0O0());
        eventTypeField.build();
        final FieldDescriptor.Builder errorCodeField = FieldDescriptor.builder("errorCode");
        final o0000oo builder3 = new o0000oo();
        builder3.OooO00o(3);
        errorCodeField.withProperty(builder3.OooO0O0());
        errorCodeField.build();
    }
    
    @Override
    public final void encode(final Object o, final Object o2) throws IOException {
        final oO0Oo0o0 emptyMarkerTwelve = (oO0Oo0o0)o;
        final ObjectEncoderContext context = (ObjectEncoderContext)o2;
        throw null;
    }
}
