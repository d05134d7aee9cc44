/*
 * Writes an O0OO00 into a Firebase ObjectEncoderContext as named, tagged fields. The static block
 * builds one FieldDescriptor per field from its name plus a FieldConfigBuilder property carrying
 * the tag, and keeps each in a final static field. encode then calls context.add once per
 * descriptor in tag order, taking each value from an O0OO00 getter or passing null. The class
 * exposes its one instance through OooO00o.
 */
package com.google.android.gms.internal.mlkit_vision_face;

import com.google.android.gms.internal.mlkit_common.O0OO00;

import com.google.android.gms.internal.mlkit_vision_common.FieldConfigBuilder;

import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;
import java.io.IOException;

/**
 * Encodes an O0OO00 as fourteen named fields. The descriptors are numbered 1 to 14 in the same order
 * that encode adds them.
 */
final class oOo0000O implements ObjectEncoder {
    /**
     * The shared instance; the private constructor keeps it the only one.
     */
    static final oOo0000O OooO00o;
    /**
     * Descriptors by tag: OooO0O0_3 appId 1, OooO0OO appVersion 2, OooO0Oo firebaseProjectId 3,
     * OooO0o0 mlSdkVersion 4, OooO0o tfliteSchemaVersion 5, OooO0oO gcmSenderId 6, OooO0oo apiKey
     * 7, OooO languages 8, OooOO0 mlSdkInstanceId 9, OooOO0O isClearcutClient 10, OooOO0o
     * isStandaloneMlkit 11, OooOOO0 isJsonLogging 12, OooOOO buildLevel 13, OooOOOO
     * optionalModuleVersion 14.
     */
    private static final FieldDescriptor OooO0O0_3;
    private static final FieldDescriptor OooO0OO;
    private static final FieldDescriptor OooO0Oo;
    private static final FieldDescriptor OooO0o0;
    private static final FieldDescriptor OooO0o;
    private static final FieldDescriptor OooO0oO;
    private static final FieldDescriptor OooO0oo;
    private static final FieldDescriptor OooO;
    private static final FieldDescriptor OooOO0;
    private static final FieldDescriptor OooOO0O;
    private static final FieldDescriptor OooOO0o;
    private static final FieldDescriptor OooOOO0;
    private static final FieldDescriptor OooOOO;
    private static final FieldDescriptor OooOOOO;

    @Override
    public final void encode(Object o, Object o2) throws IOException {
        // The casts throw ClassCastException unless the arguments are an O0OO00 and an
        // ObjectEncoderContext.
        O0OO00 value = (O0OO00) o;
        ObjectEncoderContext context = (ObjectEncoderContext) o2;
        // Getter names on O0OO00 do not follow tag order: appId comes from OooO0oO, appVersion
        // from OooO0oo, mlSdkVersion from OooOO0 and tfliteSchemaVersion from OooOO0O.
        context.add(OooO0O0_3, value.OooO0oO());
        context.add(OooO0OO, value.OooO0oo());
        // firebaseProjectId, gcmSenderId and apiKey are always added as null, whatever the O0OO00
        // holds.
        context.add(OooO0Oo, null);
        context.add(OooO0o0, value.OooOO0());
        context.add(OooO0o, value.OooOO0O());
        context.add(OooO0oO, null);
        context.add(OooO0oo, null);
        // The remaining tags map as follows: languages from OooO00o, mlSdkInstanceId from OooO,
        // isClearcutClient from OooO0O0, isStandaloneMlkit from OooO0Oo, isJsonLogging from
        // OooO0OO, buildLevel from OooO0o0 and optionalModuleVersion from OooO0o. Changing a field
        // means editing its descriptor and this call together.
        context.add(OooO, value.OooO00o());
        context.add(OooOO0, value.OooO());
        context.add(OooOO0O, value.OooO0O0());
        context.add(OooOO0o, value.OooO0Oo());
        context.add(OooOOO0, value.OooO0OO());
        context.add(OooOOO, value.OooO0o0());
        context.add(OooOOOO, value.OooO0o());
    }

    static {
        // OooO00o is assigned before any descriptor, so code running inside this block would still
        // see null descriptors. Callers elsewhere see them filled, because class initialization
        // completes before they can obtain OooO00o.
        OooO00o = new oOo0000O();
        // Every descriptor follows the same three steps: start a builder with the field name,
        // attach a fresh FieldConfigBuilder property whose tag is the field number, then build it
        // and keep the result in its static field.
        final FieldDescriptor.Builder builder = FieldDescriptor.builder("appId");
        FieldConfigBuilder property = new FieldConfigBuilder();
        property.setTag(1);
        builder.withProperty(property.build());
        OooO0O0_3 = builder.build();
        final FieldDescriptor.Builder builder2 = FieldDescriptor.builder("appVersion");
        FieldConfigBuilder property2 = new FieldConfigBuilder();
        property2.setTag(2);
        builder2.withProperty(property2.build());
        OooO0OO = builder2.build();
        final FieldDescriptor.Builder builder3 = FieldDescriptor.builder("firebaseProjectId");
        FieldConfigBuilder property3 = new FieldConfigBuilder();
        property3.setTag(3);
        builder3.withProperty(property3.build());
        OooO0Oo = builder3.build();
        final FieldDescriptor.Builder builder4 = FieldDescriptor.builder("mlSdkVersion");
        FieldConfigBuilder property4 = new FieldConfigBuilder();
        property4.setTag(4);
        builder4.withProperty(property4.build());
        OooO0o0 = builder4.build();
        final FieldDescriptor.Builder builder5 = FieldDescriptor.builder("tfliteSchemaVersion");
        FieldConfigBuilder property5 = new FieldConfigBuilder();
        property5.setTag(5);
        builder5.withProperty(property5.build());
        OooO0o = builder5.build();
        final FieldDescriptor.Builder builder6 = FieldDescriptor.builder("gcmSenderId");
        FieldConfigBuilder property6 = new FieldConfigBuilder();
        property6.setTag(6);
        builder6.withProperty(property6.build());
        OooO0oO = builder6.build();
        final FieldDescriptor.Builder builder7 = FieldDescriptor.builder("apiKey");
        FieldConfigBuilder property7 = new FieldConfigBuilder();
        property7.setTag(7);
        builder7.withProperty(property7.build());
        OooO0oo = builder7.build();
        final FieldDescriptor.Builder builder8 = FieldDescriptor.builder("languages");
        FieldConfigBuilder property8 = new FieldConfigBuilder();
        property8.setTag(8);
        builder8.withProperty(property8.build());
        OooO = builder8.build();
        final FieldDescriptor.Builder builder9 = FieldDescriptor.builder("mlSdkInstanceId");
        FieldConfigBuilder property9 = new FieldConfigBuilder();
        property9.setTag(9);
        builder9.withProperty(property9.build());
        OooOO0 = builder9.build();
        final FieldDescriptor.Builder builder10 = FieldDescriptor.builder("isClearcutClient");
        FieldConfigBuilder property10 = new FieldConfigBuilder();
        property10.setTag(10);
        builder10.withProperty(property10.build());
        OooOO0O = builder10.build();
        final FieldDescriptor.Builder builder11 = FieldDescriptor.builder("isStandaloneMlkit");
        FieldConfigBuilder property11 = new FieldConfigBuilder();
        property11.setTag(11);
        builder11.withProperty(property11.build());
        OooOO0o = builder11.build();
        final FieldDescriptor.Builder builder12 = FieldDescriptor.builder("isJsonLogging");
        FieldConfigBuilder property12 = new FieldConfigBuilder();
        property12.setTag(12);
        builder12.withProperty(property12.build());
        OooOOO0 = builder12.build();
        final FieldDescriptor.Builder builder13 = FieldDescriptor.builder("buildLevel");
        FieldConfigBuilder property13 = new FieldConfigBuilder();
        property13.setTag(13);
        builder13.withProperty(property13.build());
        OooOOO = builder13.build();
        // Tags run from 1 to 14 without gaps. A new field needs its own descriptor here and a
        // matching context.add in encode.
        final FieldDescriptor.Builder builder14 = FieldDescriptor.builder("optionalModuleVersion");
        FieldConfigBuilder property14 = new FieldConfigBuilder();
        property14.setTag(14);
        builder14.withProperty(property14.build());
        OooOOOO = builder14.build();
    }

    private oOo0000O() {
    }
}
