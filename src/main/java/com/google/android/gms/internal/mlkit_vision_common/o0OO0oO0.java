package com.google.android.gms.internal.mlkit_vision_common;

import java.io.IOException;

/**
 * Encoder for CommonLogEventDetails values. Unlike the other encoders here, it keeps its fourteen descriptors in
 * fields so that encode can write each one.
 */
final class o0OO0oO0 implements com.google.firebase.encoders.ObjectEncoder {
    /**
     * Static initializers run in textual order, so this instance is created before the static
     * block below. The constructor must not read the descriptors, because they are still null at
     * that point.
     */
    static final o0OO0oO0 OooO00o = new o0OO0oO0();
    /**
     * There is one descriptor per field number, 1 through 14. Each is assigned exactly once in the
     * static block.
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
    static {
        // Field numbers count up from 1 in declaration order, so the last one,
        // optionalModuleVersion, is 14. A new field would take 15. Reusing a number would give two
        // names the same number.
        com.google.firebase.encoders.FieldDescriptor.Builder appIdBuilder = com.google.firebase.encoders.FieldDescriptor.builder("appId");
        FieldConfigBuilder appIdAnnotation = new FieldConfigBuilder();
        appIdAnnotation.setTag(1);
        appIdBuilder.withProperty(appIdAnnotation.build());
        OooO0O0_3 = appIdBuilder.build();
        com.google.firebase.encoders.FieldDescriptor.Builder appVersionBuilder = com.google.firebase.encoders.FieldDescriptor.builder("appVersion");
        FieldConfigBuilder appVersionAnnotation = new FieldConfigBuilder();
        appVersionAnnotation.setTag(2);
        appVersionBuilder.withProperty(appVersionAnnotation.build());
        OooO0OO = appVersionBuilder.build();
        com.google.firebase.encoders.FieldDescriptor.Builder firebaseProjectIdBuilder = com.google.firebase.encoders.FieldDescriptor.builder("firebaseProjectId");
        FieldConfigBuilder firebaseProjectIdAnnotation = new FieldConfigBuilder();
        firebaseProjectIdAnnotation.setTag(3);
        firebaseProjectIdBuilder.withProperty(firebaseProjectIdAnnotation.build());
        OooO0Oo = firebaseProjectIdBuilder.build();
        com.google.firebase.encoders.FieldDescriptor.Builder mlSdkVersionBuilder = com.google.firebase.encoders.FieldDescriptor.builder("mlSdkVersion");
        FieldConfigBuilder mlSdkVersionAnnotation = new FieldConfigBuilder();
        mlSdkVersionAnnotation.setTag(4);
        mlSdkVersionBuilder.withProperty(mlSdkVersionAnnotation.build());
        OooO0o0 = mlSdkVersionBuilder.build();
        com.google.firebase.encoders.FieldDescriptor.Builder tfliteSchemaVersionBuilder = com.google.firebase.encoders.FieldDescriptor.builder("tfliteSchemaVersion");
        FieldConfigBuilder tfliteSchemaVersionAnnotation = new FieldConfigBuilder();
        tfliteSchemaVersionAnnotation.setTag(5);
        tfliteSchemaVersionBuilder.withProperty(tfliteSchemaVersionAnnotation.build());
        OooO0o = tfliteSchemaVersionBuilder.build();
        com.google.firebase.encoders.FieldDescriptor.Builder gcmSenderIdBuilder = com.google.firebase.encoders.FieldDescriptor.builder("gcmSenderId");
        FieldConfigBuilder gcmSenderIdAnnotation = new FieldConfigBuilder();
        gcmSenderIdAnnotation.setTag(6);
        gcmSenderIdBuilder.withProperty(gcmSenderIdAnnotation.build());
        OooO0oO = gcmSenderIdBuilder.build();
        com.google.firebase.encoders.FieldDescriptor.Builder apiKeyBuilder = com.google.firebase.encoders.FieldDescriptor.builder("apiKey");
        FieldConfigBuilder apiKeyAnnotation = new FieldConfigBuilder();
        apiKeyAnnotation.setTag(7);
        apiKeyBuilder.withProperty(apiKeyAnnotation.build());
        OooO0oo = apiKeyBuilder.build();
        com.google.firebase.encoders.FieldDescriptor.Builder languagesBuilder = com.google.firebase.encoders.FieldDescriptor.builder("languages");
        FieldConfigBuilder languagesAnnotation = new FieldConfigBuilder();
        languagesAnnotation.setTag(8);
        languagesBuilder.withProperty(languagesAnnotation.build());
        OooO = languagesBuilder.build();
        com.google.firebase.encoders.FieldDescriptor.Builder mlSdkInstanceIdBuilder = com.google.firebase.encoders.FieldDescriptor.builder("mlSdkInstanceId");
        FieldConfigBuilder mlSdkInstanceIdAnnotation = new FieldConfigBuilder();
        mlSdkInstanceIdAnnotation.setTag(9);
        mlSdkInstanceIdBuilder.withProperty(mlSdkInstanceIdAnnotation.build());
        OooOO0 = mlSdkInstanceIdBuilder.build();
        com.google.firebase.encoders.FieldDescriptor.Builder isClearcutClientBuilder = com.google.firebase.encoders.FieldDescriptor.builder("isClearcutClient");
        FieldConfigBuilder isClearcutClientAnnotation = new FieldConfigBuilder();
        isClearcutClientAnnotation.setTag(10);
        isClearcutClientBuilder.withProperty(isClearcutClientAnnotation.build());
        OooOO0O = isClearcutClientBuilder.build();
        com.google.firebase.encoders.FieldDescriptor.Builder isStandaloneMlkitBuilder = com.google.firebase.encoders.FieldDescriptor.builder("isStandaloneMlkit");
        FieldConfigBuilder isStandaloneMlkitAnnotation = new FieldConfigBuilder();
        isStandaloneMlkitAnnotation.setTag(11);
        isStandaloneMlkitBuilder.withProperty(isStandaloneMlkitAnnotation.build());
        OooOO0o = isStandaloneMlkitBuilder.build();
        com.google.firebase.encoders.FieldDescriptor.Builder isJsonLoggingBuilder = com.google.firebase.encoders.FieldDescriptor.builder("isJsonLogging");
        FieldConfigBuilder isJsonLoggingAnnotation = new FieldConfigBuilder();
        isJsonLoggingAnnotation.setTag(12);
        isJsonLoggingBuilder.withProperty(isJsonLoggingAnnotation.build());
        OooOOO0 = isJsonLoggingBuilder.build();
        com.google.firebase.encoders.FieldDescriptor.Builder buildLevelBuilder = com.google.firebase.encoders.FieldDescriptor.builder("buildLevel");
        FieldConfigBuilder buildLevelAnnotation = new FieldConfigBuilder();
        buildLevelAnnotation.setTag(13);
        buildLevelBuilder.withProperty(buildLevelAnnotation.build());
        OooOOO = buildLevelBuilder.build();
        com.google.firebase.encoders.FieldDescriptor.Builder optionalModuleVersionBuilder = com.google.firebase.encoders.FieldDescriptor.builder("optionalModuleVersion");
        FieldConfigBuilder optionalModuleVersionAnnotation = new FieldConfigBuilder();
        optionalModuleVersionAnnotation.setTag(14);
        optionalModuleVersionBuilder.withProperty(optionalModuleVersionAnnotation.build());
        OooOOOO = optionalModuleVersionBuilder.build();
    }
    private o0OO0oO0() {}

    @Override
    public final void encode(Object obj, Object ctx) throws IOException {
        // A null argument fails at the first getter call. Any other type fails on the cast with a
        // ClassCastException.
        CommonLogEventDetails appInfo = (CommonLogEventDetails) obj;
        com.google.firebase.encoders.ObjectEncoderContext objectEncoderContext = (com.google.firebase.encoders.ObjectEncoderContext) ctx;
        // Writes run in field-number order, 1 to 14. Each descriptor is paired with its getter by
        // hand, and the getter names don't follow that order: appId comes from getNameA, while
        // languages comes from getAttribute. Swapping a getter sends a value under the wrong name
        // without any error.
        objectEncoderContext.add(OooO0O0_3, appInfo.getNameA());
        objectEncoderContext.add(OooO0OO, appInfo.getNameB());
        // Project id, sender id and api key are always written empty.
        objectEncoderContext.add(OooO0Oo, null);
        objectEncoderContext.add(OooO0o0, appInfo.getNameC());
        objectEncoderContext.add(OooO0o, appInfo.getNameE());
        objectEncoderContext.add(OooO0oO, null);
        objectEncoderContext.add(OooO0oo, null);
        // Fields 8 through 14 all take their values from getters; none of them is forced empty.
        objectEncoderContext.add(OooO, appInfo.getAttribute());
        objectEncoderContext.add(OooOO0, appInfo.getNameD());
        objectEncoderContext.add(OooOO0O, appInfo.getEnabledFlagB());
        objectEncoderContext.add(OooOO0o, appInfo.getFlagC());
        objectEncoderContext.add(OooOOO0, appInfo.getFlagA());
        objectEncoderContext.add(OooOOO, appInfo.getCountA());
        objectEncoderContext.add(OooOOOO, appInfo.getCountB());
    }
}
