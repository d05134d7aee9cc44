/*
 * Firebase ObjectEncoder singleton for oO0Oo0o0 values. At class load its static block describes
 * three fields: options with tag 1, eventType with tag 2 and errorCode with tag 3. Each tag is set
 * through a FieldConfigBuilder attached as a descriptor property.
 */
package com.google.android.gms.internal.mlkit_vision_segmentation_bundled;

import com.google.android.gms.internal.mlkit_vision_common.FieldConfigBuilder;

import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoderContext;
import java.io.IOException;

final class o0O0o00O implements com.google.firebase.encoders.ObjectEncoder
{
    static final o0O0o00O OooO00o = new o0O0o00O();
    
    private o0O0o00O() {
    }
    
    static {
        final FieldDescriptor.Builder optionsField = FieldDescriptor.builder("options");
        final FieldConfigBuilder builder = new FieldConfigBuilder();
        builder.setTag(1);
        optionsField.withProperty(builder.build());
        optionsField.build();
        // Each descriptor gets its own FieldConfigBuilder, so setting tag 2 here leaves the tag of
        // options untouched.
        final FieldDescriptor.Builder eventTypeField = FieldDescriptor.builder("eventType");
        final FieldConfigBuilder builder2 = new FieldConfigBuilder();
        builder2.setTag(2);
        eventTypeField.withProperty(builder2.build());
        eventTypeField.build();
        final FieldDescriptor.Builder errorCodeField = FieldDescriptor.builder("errorCode");
        final FieldConfigBuilder builder3 = new FieldConfigBuilder();
        builder3.setTag(3);
        errorCodeField.withProperty(builder3.build());
        errorCodeField.build();
    }
    
    @Override
    public final void encode(final Object o, final Object o2) throws IOException {
        // Wrong argument types fail here with ClassCastException.
        final oO0Oo0o0 emptyMarkerTwelve = (oO0Oo0o0)o;
        final ObjectEncoderContext context = (ObjectEncoderContext)o2;
        throw null;
    }
}
