/*
 * Writes one O0OO00 through the Firebase encoders API. The static initializer builds fourteen
 * FieldDescriptor constants, each a field name with a number attached as a property. encode reads
 * values from the O0OO00 getters and passes each to ObjectEncoderContext.add under its descriptor.
 * The descriptors are static and shared by every call, and encode keeps no state of its own
 * between calls. Fields are written in ascending number order from 1 to 14, whatever order the
 * constants are declared in.
 */
package com.google.android.gms.internal.mlkit_vision_face_bundled;

import com.google.android.gms.internal.mlkit_vision_common.FieldConfigBuilder;

import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

import java.io.IOException;

/**
 * Encodes an O0OO00 as fourteen named fields, numbered 1 to 14 in the static block below.
 */
final class oO00OOO implements ObjectEncoder {
    /**
     * The constants are not declared in number order. Only the assignments in the static block fix
     * each one's name and number: for example, OooO0o0 is mlSdkVersion, number 4, and OooO is
     * languages, number 8.
     */
    private static final FieldDescriptor OooO0o0;
    private static final FieldDescriptor OooO0o;
    private static final FieldDescriptor OooO;
    private static final FieldDescriptor OooOO0o;
    private static final FieldDescriptor OooOOO;
    private static final FieldDescriptor OooO0O0_3;
    private static final FieldDescriptor OooO0OO;
    private static final FieldDescriptor OooO0Oo;
    private static final FieldDescriptor OooO0oO;
    private static final FieldDescriptor OooO0oo;
    private static final FieldDescriptor OooOO0;
    private static final FieldDescriptor OooOO0O;
    private static final FieldDescriptor OooOOO0;
    private static final FieldDescriptor OooOOOO;
    /**
     * This is the shared instance. It is created before the static block assigns the descriptors.
     * That is harmless because the constructor reads none of them and nothing in static
     * initialization calls encode.
     */
    static final oO00OOO OooO00o = new oO00OOO();

    /**
     * Private, so that OooO00o remains the only instance.
     */
    private oO00OOO() {
    }

    @Override
    public final void encode(Object obj, Object obj2) throws IOException {
        com.google.android.gms.internal.mlkit_common.O0OO00 mlSdkContext = (com.google.android.gms.internal.mlkit_common.O0OO00) obj;
        ObjectEncoderContext objectEncoderContext = (ObjectEncoderContext) obj2;
        // Getter names do not follow field order: appId takes OooO0oO() and appVersion takes
        // OooO0oo(). When changing a field, go by its descriptor, not by where its getter sits.
        objectEncoderContext.add(OooO0O0_3, mlSdkContext.OooO0oO());
        objectEncoderContext.add(OooO0OO, mlSdkContext.OooO0oo());
        // Fields 3, 6 and 7 (firebaseProjectId, gcmSenderId and apiKey) are always given null, so
        // nothing from the O0OO00 reaches them.
        objectEncoderContext.add(OooO0Oo, null);
        objectEncoderContext.add(OooO0o0, mlSdkContext.OooOO0());
        objectEncoderContext.add(OooO0o, mlSdkContext.OooOO0O());
        objectEncoderContext.add(OooO0oO, null);
        objectEncoderContext.add(OooO0oo, null);
        // languages, number 8, takes OooO00o(). Every later field takes the getter on its own
        // line, such as isClearcutClient (10) from OooO0O0() and buildLevel (13) from OooO0o0().
        objectEncoderContext.add(OooO, mlSdkContext.OooO00o());
        objectEncoderContext.add(OooOO0, mlSdkContext.OooO());
        objectEncoderContext.add(OooOO0O, mlSdkContext.OooO0O0());
        objectEncoderContext.add(OooOO0o, mlSdkContext.OooO0Oo());
        objectEncoderContext.add(OooOOO0, mlSdkContext.OooO0OO());
        objectEncoderContext.add(OooOOO, mlSdkContext.OooO0o0());
        objectEncoderContext.add(OooOOOO, mlSdkContext.OooO0o());
    }

    static {
        // Each descriptor is built in the same four steps: start a builder with the field name,
        // set the number on a FieldConfigBuilder, attach the built config as a property, then
        // store the result in the constant that encode uses.
        FieldDescriptor.Builder builder = FieldDescriptor.builder("appId");
        FieldConfigBuilder protoFieldBuilder = new FieldConfigBuilder();
        // No two descriptors here share a number, and the numbers run from 1 to 14 with none
        // skipped.
        protoFieldBuilder.setTag(1);
        builder.withProperty(protoFieldBuilder.build());
        OooO0O0_3 = builder.build();
        FieldDescriptor.Builder builder2 = FieldDescriptor.builder("appVersion");
        FieldConfigBuilder protoFieldBuilder2 = new FieldConfigBuilder();
        protoFieldBuilder2.setTag(2);
        builder2.withProperty(protoFieldBuilder2.build());
        OooO0OO = builder2.build();
        FieldDescriptor.Builder builder3 = FieldDescriptor.builder("firebaseProjectId");
        FieldConfigBuilder protoFieldBuilder3 = new FieldConfigBuilder();
        protoFieldBuilder3.setTag(3);
        builder3.withProperty(protoFieldBuilder3.build());
        OooO0Oo = builder3.build();
        FieldDescriptor.Builder builder4 = FieldDescriptor.builder("mlSdkVersion");
        FieldConfigBuilder protoFieldBuilder4 = new FieldConfigBuilder();
        protoFieldBuilder4.setTag(4);
        builder4.withProperty(protoFieldBuilder4.build());
        OooO0o0 = builder4.build();
        FieldDescriptor.Builder builder5 = FieldDescriptor.builder("tfliteSchemaVersion");
        FieldConfigBuilder protoFieldBuilder5 = new FieldConfigBuilder();
        protoFieldBuilder5.setTag(5);
        builder5.withProperty(protoFieldBuilder5.build());
        OooO0o = builder5.build();
        FieldDescriptor.Builder builder6 = FieldDescriptor.builder("gcmSenderId");
        FieldConfigBuilder protoFieldBuilder6 = new FieldConfigBuilder();
        protoFieldBuilder6.setTag(6);
        builder6.withProperty(protoFieldBuilder6.build());
        OooO0oO = builder6.build();
        FieldDescriptor.Builder builder7 = FieldDescriptor.builder("apiKey");
        FieldConfigBuilder protoFieldBuilder7 = new FieldConfigBuilder();
        protoFieldBuilder7.setTag(7);
        builder7.withProperty(protoFieldBuilder7.build());
        OooO0oo = builder7.build();
        FieldDescriptor.Builder builder8 = FieldDescriptor.builder("languages");
        FieldConfigBuilder protoFieldBuilder8 = new FieldConfigBuilder();
        protoFieldBuilder8.setTag(8);
        builder8.withProperty(protoFieldBuilder8.build());
        OooO = builder8.build();
        FieldDescriptor.Builder builder9 = FieldDescriptor.builder("mlSdkInstanceId");
        FieldConfigBuilder protoFieldBuilder9 = new FieldConfigBuilder();
        protoFieldBuilder9.setTag(9);
        builder9.withProperty(protoFieldBuilder9.build());
        OooOO0 = builder9.build();
        FieldDescriptor.Builder builder10 = FieldDescriptor.builder("isClearcutClient");
        FieldConfigBuilder protoFieldBuilder10 = new FieldConfigBuilder();
        protoFieldBuilder10.setTag(10);
        builder10.withProperty(protoFieldBuilder10.build());
        OooOO0O = builder10.build();
        FieldDescriptor.Builder builder11 = FieldDescriptor.builder("isStandaloneMlkit");
        FieldConfigBuilder protoFieldBuilder11 = new FieldConfigBuilder();
        protoFieldBuilder11.setTag(11);
        builder11.withProperty(protoFieldBuilder11.build());
        OooOO0o = builder11.build();
        FieldDescriptor.Builder builder12 = FieldDescriptor.builder("isJsonLogging");
        FieldConfigBuilder protoFieldBuilder12 = new FieldConfigBuilder();
        protoFieldBuilder12.setTag(12);
        builder12.withProperty(protoFieldBuilder12.build());
        OooOOO0 = builder12.build();
        FieldDescriptor.Builder builder13 = FieldDescriptor.builder("buildLevel");
        FieldConfigBuilder protoFieldBuilder13 = new FieldConfigBuilder();
        protoFieldBuilder13.setTag(13);
        builder13.withProperty(protoFieldBuilder13.build());
        OooOOO = builder13.build();
        FieldDescriptor.Builder builder14 = FieldDescriptor.builder("optionalModuleVersion");
        FieldConfigBuilder protoFieldBuilder14 = new FieldConfigBuilder();
        protoFieldBuilder14.setTag(14);
        builder14.withProperty(protoFieldBuilder14.build());
        OooOOOO = builder14.build();
    }
}
