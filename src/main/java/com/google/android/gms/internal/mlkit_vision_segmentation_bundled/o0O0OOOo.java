package com.google.android.gms.internal.mlkit_vision_segmentation_bundled;

import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoderContext;
import java.io.IOException;

/**
 * Encoder for ooOOO00O values, shared through OooO00o because the constructor is private.
 */
final class o0O0OOOo implements com.google.firebase.encoders.ObjectEncoder
{
    static final o0O0OOOo OooO00o = new o0O0OOOo();
    
    private o0O0OOOo() {
    }
    
    static {
        // "modelType", "isSuccessful" and "modelName" get the numbers 1, 2 and 3 in declaration
        // order; each descriptor needs its own number.
        final FieldDescriptor.Builder modelTypeField = FieldDescriptor.builder("modelType");
        final o0000oo builder = new o0000oo();
        builder.OooO00o(1);
        modelTypeField.withProperty(builder.OooO0O0());
        modelTypeField.build();
        final FieldDescriptor.Builder isSuccessfulField = FieldDescriptor.builder("isSuccessful");
        final o0000oo builder2 = new o0000oo();
        builder2.OooO00o(2);
        isSuccessfulField.withProperty(builder2.OooO0O0());
        isSuccessfulField.build();
        final FieldDescriptor.Builder modelNameField = FieldDescriptor.builder("modelName");
        final o0000oo builder3 = new o0000oo();
        builder3.OooO00o(3);
        modelNameField.withProperty(builder3.OooO0O0());
        modelNameField.build();
    }
    
    @Override
    public final void encode(final Object o, final Object o2) throws IOException {
        final ooOOO00O emptyVisionHolderA = (ooOOO00O)o;
        final ObjectEncoderContext context = (ObjectEncoderContext)o2;
        throw null;
    }
}
