/*
 * Singleton ObjectEncoder whose encode accepts a z and an ObjectEncoderContext. It is declared
 * with four fields, name, type, version and featureLevel, tagged 1, 2, 3 and 4. Class
 * initialization stores the shared instance first, then builds one FieldDescriptor per field, each
 * carrying a FieldConfigBuilder property with its tag.
 */
package com.google.android.gms.internal.mlkit_vision_segmentation_bundled;

import com.google.android.gms.internal.mlkit_vision_common.FieldConfigBuilder;

import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

import java.io.IOException;

final class o0OOO0OO implements ObjectEncoder {
    /**
     * Final and set once in the static initializer; the private constructor rules out other
     * instances from outside the class.
     */
    static final o0OOO0OO OooO00o;

    /**
     * The parameter names are field names, not roles: the first argument is cast to z and the
     * second to the context, and either cast throws ClassCastException on a wrong type.
     */
    @Override
    public final void encode(Object name, Object type) throws IOException {
        z value;
        ObjectEncoderContext context;
        value = (z)name;
        context = (ObjectEncoderContext)type;
        throw null;
    }

    private o0OOO0OO() {
        super();
    }

    static {
        o0OOO0OO encoder = new o0OOO0OO();
        OooO00o = encoder;
        FieldDescriptor.Builder fieldBuilder = FieldDescriptor.builder("name");
        FieldConfigBuilder fieldDescriptorBuilder = new FieldConfigBuilder();
        fieldDescriptorBuilder.setTag(1);
        fieldBuilder.withProperty(fieldDescriptorBuilder.build());
        fieldBuilder.build();
        FieldDescriptor.Builder fieldBuilder2 = FieldDescriptor.builder("type");
        FieldConfigBuilder fieldDescriptorBuilder2 = new FieldConfigBuilder();
        fieldDescriptorBuilder2.setTag(2);
        fieldBuilder2.withProperty(fieldDescriptorBuilder2.build());
        fieldBuilder2.build();
        FieldDescriptor.Builder fieldBuilder3 = FieldDescriptor.builder("version");
        FieldConfigBuilder fieldDescriptorBuilder3 = new FieldConfigBuilder();
        fieldDescriptorBuilder3.setTag(3);
        fieldBuilder3.withProperty(fieldDescriptorBuilder3.build());
        fieldBuilder3.build();
        FieldDescriptor.Builder fieldBuilder4 = FieldDescriptor.builder("featureLevel");
        FieldConfigBuilder fieldDescriptorBuilder4 = new FieldConfigBuilder();
        fieldDescriptorBuilder4.setTag(4);
        fieldBuilder4.withProperty(fieldDescriptorBuilder4.build());
        fieldBuilder4.build();
    }
}
