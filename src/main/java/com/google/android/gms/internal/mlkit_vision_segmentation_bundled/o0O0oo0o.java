/*
 * Firebase ObjectEncoder singleton for oOo0oooO values. Its static block describes two fields at
 * class load, options with tag 1 and errorCode with tag 2. Each tag is set on a new
 * FieldConfigBuilder, and the result is attached to the descriptor as a property.
 */
package com.google.android.gms.internal.mlkit_vision_segmentation_bundled;

import com.google.android.gms.internal.mlkit_vision_common.FieldConfigBuilder;

import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoderContext;
import java.io.IOException;

final class o0O0oo0o implements com.google.firebase.encoders.ObjectEncoder
{
    static final o0O0oo0o OooO00o = new o0O0oo0o();
    
    private o0O0oo0o() {
    }
    
    static {
        final FieldDescriptor.Builder optionsField = FieldDescriptor.builder("options");
        final FieldConfigBuilder builder = new FieldConfigBuilder();
        builder.setTag(1);
        optionsField.withProperty(builder.build());
        optionsField.build();
        final FieldDescriptor.Builder errorCodeField = FieldDescriptor.builder("errorCode");
        final FieldConfigBuilder builder2 = new FieldConfigBuilder();
        builder2.setTag(2);
        errorCodeField.withProperty(builder2.build());
        errorCodeField.build();
    }
    
    @Override
    public final void encode(final Object o, final Object o2) throws IOException {
        // The casts require an oOo0oooO and an ObjectEncoderContext; anything else raises
        // ClassCastException.
        final oOo0oooO emptyHolderI = (oOo0oooO)o;
        final ObjectEncoderContext context = (ObjectEncoderContext)o2;
        throw null;
    }
}
