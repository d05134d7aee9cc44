/*
 * Turns a CommonLogEventDetails into fourteen named fields on a Firebase ObjectEncoderContext.
 * Class initialization first creates INSTANCE and then builds every FieldDescriptor, each with a
 * tag number set through a FieldConfigBuilder. Callers pass a value and a context to encode, which
 * casts both and makes one add call per descriptor, in tag order. Three of the fourteen add calls
 * pass null instead of a getter result.
 */
package com.google.android.gms.internal.mlkit_vision_common;

import java.io.IOException;

/**
 * Encoder for CommonLogEventDetails values. Unlike the other encoders here, it keeps its fourteen descriptors in
 * fields so that encode can write each one.
 */
final class CommonLogEventDetailsEncoder implements com.google.firebase.encoders.ObjectEncoder {
    /**
     * Static initializers run in textual order, so this instance is created before the static
     * block below. The constructor must not read the descriptors, because they are still null at
     * that point.
     */
    static final CommonLogEventDetailsEncoder INSTANCE = new CommonLogEventDetailsEncoder();
    /**
     * There is one descriptor per field number, 1 through 14. Each is assigned exactly once in the
     * static block.
     */
    private static final com.google.firebase.encoders.FieldDescriptor appId;
    private static final com.google.firebase.encoders.FieldDescriptor appVersion;
    private static final com.google.firebase.encoders.FieldDescriptor firebaseProjectId;
    private static final com.google.firebase.encoders.FieldDescriptor mlSdkVersion;
    private static final com.google.firebase.encoders.FieldDescriptor tfliteSchemaVersion;
    private static final com.google.firebase.encoders.FieldDescriptor gcmSenderId;
    private static final com.google.firebase.encoders.FieldDescriptor apiKey;
    private static final com.google.firebase.encoders.FieldDescriptor languages;
    private static final com.google.firebase.encoders.FieldDescriptor mlSdkInstanceId;
    private static final com.google.firebase.encoders.FieldDescriptor isClearcutClient;
    private static final com.google.firebase.encoders.FieldDescriptor isStandaloneMlkit;
    private static final com.google.firebase.encoders.FieldDescriptor isJsonLogging;
    private static final com.google.firebase.encoders.FieldDescriptor buildLevel;
    private static final com.google.firebase.encoders.FieldDescriptor optionalModuleVersion;
    static {
        // Field numbers count up from 1 in declaration order, so the last one,
        // optionalModuleVersion, is 14. A new field would take 15. Reusing a number would give two
        // names the same number.
        com.google.firebase.encoders.FieldDescriptor.Builder appIdBuilder = com.google.firebase.encoders.FieldDescriptor.builder("appId");
        // A new FieldConfigBuilder is made for every field, so each config starts with no tag left
        // over from an earlier field.
        FieldConfigBuilder appIdAnnotation = new FieldConfigBuilder();
        appIdAnnotation.setTag(1);
        // The config is attached as a property before build is called, so the descriptor built on
        // the next line includes tag 1.
        appIdBuilder.withProperty(appIdAnnotation.build());
        appId = appIdBuilder.build();
        com.google.firebase.encoders.FieldDescriptor.Builder appVersionBuilder = com.google.firebase.encoders.FieldDescriptor.builder("appVersion");
        FieldConfigBuilder appVersionAnnotation = new FieldConfigBuilder();
        // Tag 2 pairs with the appVersion name only because both are written in the same four-line
        // group. Moving one line between groups would mismatch them.
        appVersionAnnotation.setTag(2);
        appVersionBuilder.withProperty(appVersionAnnotation.build());
        appVersion = appVersionBuilder.build();
        com.google.firebase.encoders.FieldDescriptor.Builder firebaseProjectIdBuilder = com.google.firebase.encoders.FieldDescriptor.builder("firebaseProjectId");
        FieldConfigBuilder firebaseProjectIdAnnotation = new FieldConfigBuilder();
        // firebaseProjectId keeps tag 3 and a descriptor even though encode passes only null for
        // it. Because each tag is a literal, removing this field would leave a gap at 3 rather
        // than renumber the later fields.
        firebaseProjectIdAnnotation.setTag(3);
        firebaseProjectIdBuilder.withProperty(firebaseProjectIdAnnotation.build());
        firebaseProjectId = firebaseProjectIdBuilder.build();
        com.google.firebase.encoders.FieldDescriptor.Builder mlSdkVersionBuilder = com.google.firebase.encoders.FieldDescriptor.builder("mlSdkVersion");
        FieldConfigBuilder mlSdkVersionAnnotation = new FieldConfigBuilder();
        mlSdkVersionAnnotation.setTag(4);
        mlSdkVersionBuilder.withProperty(mlSdkVersionAnnotation.build());
        mlSdkVersion = mlSdkVersionBuilder.build();
        com.google.firebase.encoders.FieldDescriptor.Builder tfliteSchemaVersionBuilder = com.google.firebase.encoders.FieldDescriptor.builder("tfliteSchemaVersion");
        FieldConfigBuilder tfliteSchemaVersionAnnotation = new FieldConfigBuilder();
        tfliteSchemaVersionAnnotation.setTag(5);
        tfliteSchemaVersionBuilder.withProperty(tfliteSchemaVersionAnnotation.build());
        tfliteSchemaVersion = tfliteSchemaVersionBuilder.build();
        com.google.firebase.encoders.FieldDescriptor.Builder gcmSenderIdBuilder = com.google.firebase.encoders.FieldDescriptor.builder("gcmSenderId");
        FieldConfigBuilder gcmSenderIdAnnotation = new FieldConfigBuilder();
        // Tags 6 and 7 belong to the other two fields that encode passes as null.
        gcmSenderIdAnnotation.setTag(6);
        gcmSenderIdBuilder.withProperty(gcmSenderIdAnnotation.build());
        gcmSenderId = gcmSenderIdBuilder.build();
        com.google.firebase.encoders.FieldDescriptor.Builder apiKeyBuilder = com.google.firebase.encoders.FieldDescriptor.builder("apiKey");
        FieldConfigBuilder apiKeyAnnotation = new FieldConfigBuilder();
        apiKeyAnnotation.setTag(7);
        apiKeyBuilder.withProperty(apiKeyAnnotation.build());
        apiKey = apiKeyBuilder.build();
        com.google.firebase.encoders.FieldDescriptor.Builder languagesBuilder = com.google.firebase.encoders.FieldDescriptor.builder("languages");
        FieldConfigBuilder languagesAnnotation = new FieldConfigBuilder();
        languagesAnnotation.setTag(8);
        languagesBuilder.withProperty(languagesAnnotation.build());
        languages = languagesBuilder.build();
        com.google.firebase.encoders.FieldDescriptor.Builder mlSdkInstanceIdBuilder = com.google.firebase.encoders.FieldDescriptor.builder("mlSdkInstanceId");
        FieldConfigBuilder mlSdkInstanceIdAnnotation = new FieldConfigBuilder();
        mlSdkInstanceIdAnnotation.setTag(9);
        mlSdkInstanceIdBuilder.withProperty(mlSdkInstanceIdAnnotation.build());
        mlSdkInstanceId = mlSdkInstanceIdBuilder.build();
        com.google.firebase.encoders.FieldDescriptor.Builder isClearcutClientBuilder = com.google.firebase.encoders.FieldDescriptor.builder("isClearcutClient");
        FieldConfigBuilder isClearcutClientAnnotation = new FieldConfigBuilder();
        // Tags 10, 11 and 12 go to the three is-prefixed fields, in the same order as their
        // declarations above.
        isClearcutClientAnnotation.setTag(10);
        isClearcutClientBuilder.withProperty(isClearcutClientAnnotation.build());
        isClearcutClient = isClearcutClientBuilder.build();
        com.google.firebase.encoders.FieldDescriptor.Builder isStandaloneMlkitBuilder = com.google.firebase.encoders.FieldDescriptor.builder("isStandaloneMlkit");
        FieldConfigBuilder isStandaloneMlkitAnnotation = new FieldConfigBuilder();
        isStandaloneMlkitAnnotation.setTag(11);
        isStandaloneMlkitBuilder.withProperty(isStandaloneMlkitAnnotation.build());
        isStandaloneMlkit = isStandaloneMlkitBuilder.build();
        com.google.firebase.encoders.FieldDescriptor.Builder isJsonLoggingBuilder = com.google.firebase.encoders.FieldDescriptor.builder("isJsonLogging");
        FieldConfigBuilder isJsonLoggingAnnotation = new FieldConfigBuilder();
        isJsonLoggingAnnotation.setTag(12);
        isJsonLoggingBuilder.withProperty(isJsonLoggingAnnotation.build());
        isJsonLogging = isJsonLoggingBuilder.build();
        com.google.firebase.encoders.FieldDescriptor.Builder buildLevelBuilder = com.google.firebase.encoders.FieldDescriptor.builder("buildLevel");
        FieldConfigBuilder buildLevelAnnotation = new FieldConfigBuilder();
        buildLevelAnnotation.setTag(13);
        buildLevelBuilder.withProperty(buildLevelAnnotation.build());
        buildLevel = buildLevelBuilder.build();
        com.google.firebase.encoders.FieldDescriptor.Builder optionalModuleVersionBuilder = com.google.firebase.encoders.FieldDescriptor.builder("optionalModuleVersion");
        FieldConfigBuilder optionalModuleVersionAnnotation = new FieldConfigBuilder();
        // Tag 14 is the highest in use. Adding a field needs three changes: a new descriptor
        // declaration, a new group here with tag 15, and a new add call at the end of encode.
        optionalModuleVersionAnnotation.setTag(14);
        optionalModuleVersionBuilder.withProperty(optionalModuleVersionAnnotation.build());
        optionalModuleVersion = optionalModuleVersionBuilder.build();
    }
    /**
     * The constructor is private and empty, so INSTANCE is the only object of this class. Because
     * the constructor reads nothing, it can run before the static block.
     */
    private CommonLogEventDetailsEncoder() {}

    @Override
    public final void encode(Object obj, Object ctx) throws IOException {
        // A null argument fails at the first getter call. Any other type fails on the cast with a
        // ClassCastException.
        CommonLogEventDetails appInfo = (CommonLogEventDetails) obj;
        // The context is cast as well. An argument that is not an ObjectEncoderContext throws
        // ClassCastException here, after the value cast and before any field is added.
        com.google.firebase.encoders.ObjectEncoderContext objectEncoderContext = (com.google.firebase.encoders.ObjectEncoderContext) ctx;
        // Writes run in field-number order, 1 to 14. Each descriptor is paired with its getter by
        // hand. Swapping a getter sends a value under the wrong name
        // without any error.
        objectEncoderContext.add(appId, appInfo.getAppId());
        // Example: for details whose appId is "a" and appVersion is "1", the context receives "a"
        // under tag 1, then "1" under tag 2, then null for firebaseProjectId under tag 3.
        objectEncoderContext.add(appVersion, appInfo.getAppVersion());
        // Project id, sender id and api key are always written empty.
        objectEncoderContext.add(firebaseProjectId, null);
        // mlSdkVersion and tfliteSchemaVersion are read from their getters and passed on as they
        // are. This method does no checking or conversion.
        objectEncoderContext.add(mlSdkVersion, appInfo.getMlSdkVersion());
        objectEncoderContext.add(tfliteSchemaVersion, appInfo.getTfliteSchemaVersion());
        // These null writes sit in their slots between fields 5 and 8, so the add calls still run
        // strictly in tag order.
        objectEncoderContext.add(gcmSenderId, null);
        objectEncoderContext.add(apiKey, null);
        // Fields 8 through 14 all take their values from getters; none of them is forced empty.
        objectEncoderContext.add(languages, appInfo.getLanguages());
        // Each getter is called once per encode call, in the order written here.
        objectEncoderContext.add(mlSdkInstanceId, appInfo.getMlSdkInstanceId());
        // Fields 10 to 12 take the three is-prefixed getters, in the same order as their tags.
        objectEncoderContext.add(isClearcutClient, appInfo.isClearcutClient());
        objectEncoderContext.add(isStandaloneMlkit, appInfo.isStandaloneMlkit());
        objectEncoderContext.add(isJsonLogging, appInfo.isJsonLogging());
        objectEncoderContext.add(buildLevel, appInfo.getBuildLevel());
        // Field 14 ends the sequence. Nothing is written after it, and encode returns once this
        // fourteenth add completes.
        objectEncoderContext.add(optionalModuleVersion, appInfo.getOptionalModuleVersion());
    }
}
