/*
 * Firebase ObjectEncoder singleton for o00O0OO0 values, whose static block prepares a single field
 * descriptor, errorCode, carrying tag 1 through a FieldConfigBuilder property.
 */
package com.google.android.gms.internal.mlkit_vision_segmentation_bundled;

import com.google.android.gms.internal.mlkit_vision_common.FieldConfigBuilder;

import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoderContext;
import java.io.IOException;

final class o0O0o implements com.google.firebase.encoders.ObjectEncoder
{
    static final o0O0o OooO00o = new o0O0o();
    
    private o0O0o() {
    }
    
    static {
        final FieldDescriptor.Builder errorCodeField = FieldDescriptor.builder("errorCode");
        final FieldConfigBuilder builder = new FieldConfigBuilder();
        builder.setTag(1);
        errorCodeField.withProperty(builder.build());
        errorCodeField.build();
    }
    
    @Override
    public final void encode(final Object o, final Object o2) throws IOException {
        // encode expects an o00O0OO0 and an ObjectEncoderContext; any other argument types raise
        // ClassCastException at these casts.
        final o00O0OO0 emptyTypeG = (o00O0OO0)o;
        final ObjectEncoderContext context = (ObjectEncoderContext)o2;
        throw null;
    }
}
