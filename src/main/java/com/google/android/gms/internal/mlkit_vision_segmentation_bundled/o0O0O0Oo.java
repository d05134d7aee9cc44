package com.google.android.gms.internal.mlkit_vision_segmentation_bundled;

import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoderContext;
import java.io.IOException;

/**
 * Encoder shared through the singleton OooO00o, since the private constructor allows no other
 * instance.
 */
final class o0O0O0Oo implements com.google.firebase.encoders.ObjectEncoder {
    static final o0O0O0Oo OooO00o = new o0O0O0Oo();
    
    private o0O0O0Oo() {
    }
    
    static {
        // "type" and "dims" take the numbers 1 and 2, following their order here.
        final FieldDescriptor.Builder typeField = FieldDescriptor.builder("type");
        final o0000oo builder = new o0000oo();
        builder.OooO00o(1);
        typeField.withProperty(builder.OooO0O0());
        typeField.build();
        final FieldDescriptor.Builder dimsField = FieldDescriptor.builder("dims");
        final o0000oo builder2 = new o0000oo();
        builder2.OooO00o(2);
        dimsField.withProperty(builder2.OooO0O0());
        dimsField.build();
    }
    
    @Override
    public final void encode(final Object o, final Object o2) throws IOException {
        final oO0O0Oo0 valueHolder = (oO0O0Oo0)o;
        final ObjectEncoderContext context = (ObjectEncoderContext)o2;
        throw null;
    }
}
