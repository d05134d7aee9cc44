/*
 * Firebase ObjectEncoder for oO0O0Oo0 values, held as the single instance OooO00o. Its static
 * block describes two fields, "type" with tag 1 and "dims" with tag 2. Each tag is set on a
 * FieldConfigBuilder, and the built config is attached to the descriptor as a property.
 */
package com.google.android.gms.internal.mlkit_vision_segmentation_bundled;

import com.google.android.gms.internal.mlkit_vision_common.FieldConfigBuilder;

import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoderContext;
import java.io.IOException;

final class o0O0O0Oo implements com.google.firebase.encoders.ObjectEncoder {
    static final o0O0O0Oo OooO00o = new o0O0O0Oo();
    
    private o0O0O0Oo() {
    }
    
    static {
        final FieldDescriptor.Builder typeField = FieldDescriptor.builder("type");
        final FieldConfigBuilder builder = new FieldConfigBuilder();
        builder.setTag(1);
        typeField.withProperty(builder.build());
        typeField.build();
        final FieldDescriptor.Builder dimsField = FieldDescriptor.builder("dims");
        final FieldConfigBuilder builder2 = new FieldConfigBuilder();
        builder2.setTag(2);
        dimsField.withProperty(builder2.build());
        dimsField.build();
    }
    
    @Override
    public final void encode(final Object o, final Object o2) throws IOException {
        // The casts fix the contract: the first argument must be an oO0O0Oo0 and the second an
        // ObjectEncoderContext, or a ClassCastException is thrown.
        final oO0O0Oo0 valueHolder = (oO0O0Oo0)o;
        final ObjectEncoderContext context = (ObjectEncoderContext)o2;
        throw null;
    }
}
