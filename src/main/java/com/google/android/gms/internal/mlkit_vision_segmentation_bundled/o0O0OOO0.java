package com.google.android.gms.internal.mlkit_vision_segmentation_bundled;

import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoderContext;
import java.io.IOException;

/**
 * Stateless encoder for ooOOO0Oo values; OooO00o is its only instance because the constructor is
 * private.
 */
final class o0O0OOO0 implements com.google.firebase.encoders.ObjectEncoder
{
    static final o0O0OOO0 OooO00o = new o0O0OOO0();
    
    static {
        // The five descriptors are numbered 1 to 5 in the order listed, from "remoteModelOptions"
        // to "isNnApiEnabled"; each number is distinct, so keep them apart when adding or
        // reordering fields.
        final FieldDescriptor.Builder remoteModelOptionsField = FieldDescriptor.builder("remoteModelOptions");
        final o0000oo builder = new o0000oo();
        builder.OooO00o(1);
        remoteModelOptionsField.withProperty(builder.OooO0O0());
        remoteModelOptionsField.build();
        final FieldDescriptor.Builder localModelOptionsField = FieldDescriptor.builder("localModelOptions");
        final o0000oo builder2 = new o0000oo();
        builder2.OooO00o(2);
        localModelOptionsField.withProperty(builder2.OooO0O0());
        localModelOptionsField.build();
        final FieldDescriptor.Builder errorCodesField = FieldDescriptor.builder("errorCodes");
        final o0000oo builder3 = new o0000oo();
        builder3.OooO00o(3);
        errorCodesField.withProperty(builder3.OooO0O0());
        errorCodesField.build();
        final FieldDescriptor.Builder modelInitializationMsField = FieldDescriptor.builder("modelInitializationMs");
        final o0000oo builder4 = new o0000oo();
        builder4.OooO00o(4);
        modelInitializationMsField.withProperty(builder4.OooO0O0());
        modelInitializationMsField.build();
        final FieldDescriptor.Builder isNnApiEnabledField = FieldDescriptor.builder("isNnApiEnabled");
        final o0000oo builder5 = new o0000oo();
        builder5.OooO00o(5);
        isNnApiEnabledField.withProperty(builder5.OooO0O0());
        isNnApiEnabledField.build();
    }
    
    private o0O0OOO0() {
    }
    
    @Override
    public final void encode(final Object o, final Object o2) throws IOException {
        final ooOOO0Oo emptyVisionHolderB = (ooOOO0Oo)o;
        final ObjectEncoderContext context = (ObjectEncoderContext)o2;
        throw null;
    }
}
