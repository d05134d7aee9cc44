/*
 * Firebase ObjectEncoder for ooOOO0Oo values, exposed as the single instance OooO00o because the
 * constructor is private. When the class loads, the static block builds five field descriptors in
 * tag order: remoteModelOptions 1, localModelOptions 2, errorCodes 3, modelInitializationMs 4 and
 * isNnApiEnabled 5. encode receives the value and the ObjectEncoderContext as plain Objects and
 * casts them.
 */
package com.google.android.gms.internal.mlkit_vision_segmentation_bundled;

import com.google.android.gms.internal.mlkit_vision_common.FieldConfigBuilder;

import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoderContext;
import java.io.IOException;

final class o0O0OOO0 implements com.google.firebase.encoders.ObjectEncoder
{
    static final o0O0OOO0 OooO00o = new o0O0OOO0();
    
    static {
        // Each field follows the same three steps: create a named builder, attach a
        // FieldConfigBuilder result carrying the tag as a property, then build. The tag numbers
        // run from 1 to 5 without gaps or repeats.
        final FieldDescriptor.Builder remoteModelOptionsField = FieldDescriptor.builder("remoteModelOptions");
        final FieldConfigBuilder builder = new FieldConfigBuilder();
        builder.setTag(1);
        remoteModelOptionsField.withProperty(builder.build());
        remoteModelOptionsField.build();
        final FieldDescriptor.Builder localModelOptionsField = FieldDescriptor.builder("localModelOptions");
        final FieldConfigBuilder builder2 = new FieldConfigBuilder();
        builder2.setTag(2);
        localModelOptionsField.withProperty(builder2.build());
        localModelOptionsField.build();
        final FieldDescriptor.Builder errorCodesField = FieldDescriptor.builder("errorCodes");
        final FieldConfigBuilder builder3 = new FieldConfigBuilder();
        builder3.setTag(3);
        errorCodesField.withProperty(builder3.build());
        errorCodesField.build();
        final FieldDescriptor.Builder modelInitializationMsField = FieldDescriptor.builder("modelInitializationMs");
        final FieldConfigBuilder builder4 = new FieldConfigBuilder();
        builder4.setTag(4);
        modelInitializationMsField.withProperty(builder4.build());
        modelInitializationMsField.build();
        final FieldDescriptor.Builder isNnApiEnabledField = FieldDescriptor.builder("isNnApiEnabled");
        final FieldConfigBuilder builder5 = new FieldConfigBuilder();
        builder5.setTag(5);
        isNnApiEnabledField.withProperty(builder5.build());
        isNnApiEnabledField.build();
    }
    
    private o0O0OOO0() {
    }
    
    @Override
    public final void encode(final Object o, final Object o2) throws IOException {
        // A value of any other type fails here with ClassCastException before anything is written.
        final ooOOO0Oo emptyVisionHolderB = (ooOOO0Oo)o;
        final ObjectEncoderContext context = (ObjectEncoderContext)o2;
        throw null;
    }
}
