/*
 * Firebase ObjectEncoder for ooOOO00O values, reached through the singleton OooO00o. Its static
 * block prepares three field descriptors at class load: modelType with tag 1, isSuccessful with
 * tag 2 and modelName with tag 3. Each is tagged by attaching a built FieldConfigBuilder as a
 * property.
 */
package com.google.android.gms.internal.mlkit_vision_segmentation_bundled;

import com.google.android.gms.internal.mlkit_vision_common.FieldConfigBuilder;

import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoderContext;
import java.io.IOException;

final class o0O0OOOo implements com.google.firebase.encoders.ObjectEncoder
{
    static final o0O0OOOo OooO00o = new o0O0OOOo();
    
    private o0O0OOOo() {
    }
    
    static {
        final FieldDescriptor.Builder modelTypeField = FieldDescriptor.builder("modelType");
        final FieldConfigBuilder builder = new FieldConfigBuilder();
        builder.setTag(1);
        modelTypeField.withProperty(builder.build());
        modelTypeField.build();
        // As with modelType, each field gets a fresh FieldConfigBuilder, so one field's tag cannot
        // leak into another's.
        final FieldDescriptor.Builder isSuccessfulField = FieldDescriptor.builder("isSuccessful");
        final FieldConfigBuilder builder2 = new FieldConfigBuilder();
        builder2.setTag(2);
        isSuccessfulField.withProperty(builder2.build());
        isSuccessfulField.build();
        final FieldDescriptor.Builder modelNameField = FieldDescriptor.builder("modelName");
        final FieldConfigBuilder builder3 = new FieldConfigBuilder();
        builder3.setTag(3);
        modelNameField.withProperty(builder3.build());
        modelNameField.build();
    }
    
    @Override
    public final void encode(final Object o, final Object o2) throws IOException {
        // Both casts throw ClassCastException when the caller passes the wrong types.
        final ooOOO00O emptyVisionHolderA = (ooOOO00O)o;
        final ObjectEncoderContext context = (ObjectEncoderContext)o2;
        throw null;
    }
}
