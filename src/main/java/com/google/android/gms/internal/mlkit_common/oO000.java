/*
 * Singleton ObjectEncoder that writes an O0OO00 client record as fourteen tagged fields, with tags
 * 1 to 14. The static block builds one FieldDescriptor per field and stores each in a static
 * final. encode casts its arguments and adds every descriptor in tag order, taking eleven values
 * from O0OO00 getters. The other three, firebaseProjectId, gcmSenderId and apiKey, are passed as
 * null. The descriptor fields are set only during class initialization, and encode reads them
 * afterward.
 */
package com.google.android.gms.internal.mlkit_common;

import com.google.android.gms.internal.mlkit_vision_common.FieldConfigBuilder;

import java.io.IOException;

final class oO000 implements com.google.firebase.encoders.ObjectEncoder {
    /**
     * Static initializers run in textual order, so this instance is constructed before the
     * descriptors below are assigned. This is harmless only because the constructor reads none of
     * them.
     */
    static final oO000 OooO00o = new oO000();

    /**
     * One descriptor per tag, declared in tag order from appId (1) to optionalModuleVersion (14),
     * so each field's position in this list matches its tag.
     */
    private static final com.google.firebase.encoders.FieldDescriptor OooO0O0_3;
    private static final com.google.firebase.encoders.FieldDescriptor OooO0OO;
    private static final com.google.firebase.encoders.FieldDescriptor OooO0Oo;
    private static final com.google.firebase.encoders.FieldDescriptor OooO0o0;
    private static final com.google.firebase.encoders.FieldDescriptor OooO0o;
    private static final com.google.firebase.encoders.FieldDescriptor OooO0oO;
    private static final com.google.firebase.encoders.FieldDescriptor OooO0oo;
    private static final com.google.firebase.encoders.FieldDescriptor OooO;
    private static final com.google.firebase.encoders.FieldDescriptor OooOO0;
    private static final com.google.firebase.encoders.FieldDescriptor OooOO0O;
    private static final com.google.firebase.encoders.FieldDescriptor OooOO0o;
    private static final com.google.firebase.encoders.FieldDescriptor OooOOO0;
    private static final com.google.firebase.encoders.FieldDescriptor OooOOO;
    private static final com.google.firebase.encoders.FieldDescriptor OooOOOO;

    private oO000() {}

    static {
        // Every block repeats one pattern: name the field, attach a property carrying its tag from
        // FieldConfigBuilder, then build and store it. Adding a field means a new static final, a
        // new block with the next unused tag (15), and a matching add call in encode.
        com.google.firebase.encoders.FieldDescriptor.Builder builder = com.google.firebase.encoders.FieldDescriptor.builder("appId");
        FieldConfigBuilder fieldBuilder = new FieldConfigBuilder();
        fieldBuilder.setTag(1);
        builder.withProperty(fieldBuilder.build());
        OooO0O0_3 = builder.build();

        com.google.firebase.encoders.FieldDescriptor.Builder builder2 = com.google.firebase.encoders.FieldDescriptor.builder("appVersion");
        FieldConfigBuilder fieldBuilder2 = new FieldConfigBuilder();
        fieldBuilder2.setTag(2);
        builder2.withProperty(fieldBuilder2.build());
        OooO0OO = builder2.build();

        com.google.firebase.encoders.FieldDescriptor.Builder builder3 = com.google.firebase.encoders.FieldDescriptor.builder("firebaseProjectId");
        FieldConfigBuilder fieldBuilder3 = new FieldConfigBuilder();
        fieldBuilder3.setTag(3);
        builder3.withProperty(fieldBuilder3.build());
        OooO0Oo = builder3.build();

        com.google.firebase.encoders.FieldDescriptor.Builder builder4 = com.google.firebase.encoders.FieldDescriptor.builder("mlSdkVersion");
        FieldConfigBuilder fieldBuilder4 = new FieldConfigBuilder();
        fieldBuilder4.setTag(4);
        builder4.withProperty(fieldBuilder4.build());
        OooO0o0 = builder4.build();

        com.google.firebase.encoders.FieldDescriptor.Builder builder5 = com.google.firebase.encoders.FieldDescriptor.builder("tfliteSchemaVersion");
        FieldConfigBuilder fieldBuilder5 = new FieldConfigBuilder();
        fieldBuilder5.setTag(5);
        builder5.withProperty(fieldBuilder5.build());
        OooO0o = builder5.build();

        com.google.firebase.encoders.FieldDescriptor.Builder builder6 = com.google.firebase.encoders.FieldDescriptor.builder("gcmSenderId");
        FieldConfigBuilder fieldBuilder6 = new FieldConfigBuilder();
        fieldBuilder6.setTag(6);
        builder6.withProperty(fieldBuilder6.build());
        OooO0oO = builder6.build();

        com.google.firebase.encoders.FieldDescriptor.Builder builder7 = com.google.firebase.encoders.FieldDescriptor.builder("apiKey");
        FieldConfigBuilder fieldBuilder7 = new FieldConfigBuilder();
        fieldBuilder7.setTag(7);
        builder7.withProperty(fieldBuilder7.build());
        OooO0oo = builder7.build();

        com.google.firebase.encoders.FieldDescriptor.Builder builder8 = com.google.firebase.encoders.FieldDescriptor.builder("languages");
        FieldConfigBuilder fieldBuilder8 = new FieldConfigBuilder();
        fieldBuilder8.setTag(8);
        builder8.withProperty(fieldBuilder8.build());
        OooO = builder8.build();

        com.google.firebase.encoders.FieldDescriptor.Builder builder9 = com.google.firebase.encoders.FieldDescriptor.builder("mlSdkInstanceId");
        FieldConfigBuilder fieldBuilder9 = new FieldConfigBuilder();
        fieldBuilder9.setTag(9);
        builder9.withProperty(fieldBuilder9.build());
        OooOO0 = builder9.build();

        com.google.firebase.encoders.FieldDescriptor.Builder builder10 = com.google.firebase.encoders.FieldDescriptor.builder("isClearcutClient");
        FieldConfigBuilder fieldBuilder10 = new FieldConfigBuilder();
        fieldBuilder10.setTag(10);
        builder10.withProperty(fieldBuilder10.build());
        OooOO0O = builder10.build();

        com.google.firebase.encoders.FieldDescriptor.Builder builder11 = com.google.firebase.encoders.FieldDescriptor.builder("isStandaloneMlkit");
        FieldConfigBuilder fieldBuilder11 = new FieldConfigBuilder();
        fieldBuilder11.setTag(11);
        builder11.withProperty(fieldBuilder11.build());
        OooOO0o = builder11.build();

        com.google.firebase.encoders.FieldDescriptor.Builder builder12 = com.google.firebase.encoders.FieldDescriptor.builder("isJsonLogging");
        FieldConfigBuilder fieldBuilder12 = new FieldConfigBuilder();
        fieldBuilder12.setTag(12);
        builder12.withProperty(fieldBuilder12.build());
        OooOOO0 = builder12.build();

        com.google.firebase.encoders.FieldDescriptor.Builder builder13 = com.google.firebase.encoders.FieldDescriptor.builder("buildLevel");
        FieldConfigBuilder fieldBuilder13 = new FieldConfigBuilder();
        fieldBuilder13.setTag(13);
        builder13.withProperty(fieldBuilder13.build());
        OooOOO = builder13.build();

        com.google.firebase.encoders.FieldDescriptor.Builder builder14 = com.google.firebase.encoders.FieldDescriptor.builder("optionalModuleVersion");
        FieldConfigBuilder fieldBuilder14 = new FieldConfigBuilder();
        fieldBuilder14.setTag(14);
        builder14.withProperty(fieldBuilder14.build());
        OooOOOO = builder14.build();
    }

    @Override
    public final void encode(Object obj, Object obj2) throws IOException {
        // A ClassCastException is thrown here if obj is not an O0OO00 or obj2 is not an
        // ObjectEncoderContext.
        O0OO00 clientInfo = (O0OO00) obj;
        com.google.firebase.encoders.ObjectEncoderContext encoder = (com.google.firebase.encoders.ObjectEncoderContext) obj2;
        // Getter names do not follow tag order: appId comes from OooO0oO, appVersion from OooO0oo,
        // mlSdkVersion from OooOO0 and tfliteSchemaVersion from OooOO0O. The mapping has to be
        // kept by hand.
        encoder.add(OooO0O0_3, clientInfo.OooO0oO());
        encoder.add(OooO0OO, clientInfo.OooO0oo());
        // firebaseProjectId (tag 3) gets null on every call rather than a value from clientInfo.
        encoder.add(OooO0Oo, null);
        encoder.add(OooO0o0, clientInfo.OooOO0());
        encoder.add(OooO0o, clientInfo.OooOO0O());
        // gcmSenderId (tag 6) and apiKey (tag 7) are likewise passed as null regardless of the
        // input.
        encoder.add(OooO0oO, null);
        encoder.add(OooO0oo, null);
        // languages (tag 8) is read from OooO00o and mlSdkInstanceId (tag 9) from OooO.
        encoder.add(OooO, clientInfo.OooO00o());
        encoder.add(OooOO0, clientInfo.OooO());
        // Tags 10 to 12 come from OooO0O0, OooO0Oo and OooO0OO, in that order, so the getter
        // letters do not run alphabetically with the tags.
        encoder.add(OooOO0O, clientInfo.OooO0O0());
        encoder.add(OooOO0o, clientInfo.OooO0Oo());
        encoder.add(OooOOO0, clientInfo.OooO0OO());
        // buildLevel (13) uses OooO0o0 and optionalModuleVersion (14) uses OooO0o. Each descriptor
        // is added exactly once per call.
        encoder.add(OooOOO, clientInfo.OooO0o0());
        encoder.add(OooOOOO, clientInfo.OooO0o());
    }
}
