/*
 * Turns one O0OO00 object into fourteen tagged fields of a Firebase encoders ObjectEncoderContext.
 * The static block runs once, at class initialization, and fills the fourteen descriptors that
 * encode then reads on every call. encode keeps no other state. It writes the fields in tag order
 * from 1 to 14: eleven come from getters on the value and three are written as null.
 */
package com.google.android.gms.internal.mlkit_vision_segmentation_bundled;

import com.google.android.gms.internal.mlkit_common.O0OO00;

import com.google.android.gms.internal.mlkit_vision_common.FieldConfigBuilder;

import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

import java.io.IOException;

/**
 * Encoder for O0OO00, shared through the single stateless INSTANCE; each value is written under
 * the protobuf tag given to its descriptor in the static block.
 */
final class AppInfoEncoder implements ObjectEncoder {
    /**
     * The constructor is private, so this is the only instance; it holds no fields, and every call
     * reads only the static descriptors.
     */
    static final AppInfoEncoder INSTANCE = new AppInfoEncoder();
    /**
     * Each descriptor pairs a field name with a protobuf tag and is assigned exactly once in the
     * static block; the encoder context sees that name and tag, not the Java field name.
     */
    private static final FieldDescriptor APP_ID;
    private static final FieldDescriptor APP_VERSION;
    private static final FieldDescriptor FIREBASE_PROJECT_ID;
    private static final FieldDescriptor ML_SDK_VERSION;
    private static final FieldDescriptor TFLITE_SCHEMA_VERSION;
    private static final FieldDescriptor GCM_SENDER_ID;
    private static final FieldDescriptor API_KEY;
    private static final FieldDescriptor LANGUAGES;
    private static final FieldDescriptor ML_SDK_INSTANCE_ID;
    private static final FieldDescriptor IS_CLEARCUT_CLIENT;
    private static final FieldDescriptor IS_STANDALONE_MLKIT;
    private static final FieldDescriptor IS_JSON_LOGGING;
    private static final FieldDescriptor BUILD_LEVEL;
    private static final FieldDescriptor OPTIONAL_MODULE_VERSION;

    @Override
    public final void encode(Object value, Object context) throws IOException {
        // A value that is not an O0OO00, or a context that is not an ObjectEncoderContext, fails
        // with ClassCastException before anything is written.
        O0OO00 appInfo = (O0OO00)value;
        ObjectEncoderContext encoderContext = (ObjectEncoderContext)context;
        // A null value passes the cast above but throws NullPointerException at this first getter,
        // so nothing reaches the context. Each line pairs a descriptor with one getter, and that
        // pairing alone decides which value lands under which tag; for instance, OooO00o feeds
        // languages, tag 8.
        encoderContext.add(APP_ID, appInfo.OooO0oO());
        encoderContext.add(APP_VERSION, appInfo.OooO0oo());
        // Tags 3, 6 and 7 always receive null here, since no O0OO00 getter feeds them.
        encoderContext.add(FIREBASE_PROJECT_ID, null);
        encoderContext.add(ML_SDK_VERSION, appInfo.OooOO0());
        encoderContext.add(TFLITE_SCHEMA_VERSION, appInfo.OooOO0O());
        encoderContext.add(GCM_SENDER_ID, null);
        encoderContext.add(API_KEY, null);
        encoderContext.add(LANGUAGES, appInfo.OooO00o());
        encoderContext.add(ML_SDK_INSTANCE_ID, appInfo.OooO());
        encoderContext.add(IS_CLEARCUT_CLIENT, appInfo.OooO0O0());
        encoderContext.add(IS_STANDALONE_MLKIT, appInfo.OooO0Oo());
        encoderContext.add(IS_JSON_LOGGING, appInfo.OooO0OO());
        encoderContext.add(BUILD_LEVEL, appInfo.OooO0o0());
        encoderContext.add(OPTIONAL_MODULE_VERSION, appInfo.OooO0o());
    }

    // Field descriptors with their protobuf tags.
    static {
        // Every descriptor is built the same way: a builder named after the field, a new
        // FieldConfigBuilder given the tag, that config attached as a property, then build(); for
        // appId this yields tag 1.
        FieldDescriptor.Builder builder = FieldDescriptor.builder("appId");
        FieldConfigBuilder tag = new FieldConfigBuilder();
        tag.setTag(1);
        builder.withProperty(tag.build());
        APP_ID = builder.build();
        // The builder and tag variables are reassigned for each field, so each descriptor gets its
        // own config instead of sharing one.
        builder = FieldDescriptor.builder("appVersion");
        tag = new FieldConfigBuilder();
        tag.setTag(2);
        builder.withProperty(tag.build());
        APP_VERSION = builder.build();
        builder = FieldDescriptor.builder("firebaseProjectId");
        tag = new FieldConfigBuilder();
        tag.setTag(3);
        builder.withProperty(tag.build());
        FIREBASE_PROJECT_ID = builder.build();
        builder = FieldDescriptor.builder("mlSdkVersion");
        tag = new FieldConfigBuilder();
        tag.setTag(4);
        builder.withProperty(tag.build());
        ML_SDK_VERSION = builder.build();
        builder = FieldDescriptor.builder("tfliteSchemaVersion");
        tag = new FieldConfigBuilder();
        tag.setTag(5);
        builder.withProperty(tag.build());
        TFLITE_SCHEMA_VERSION = builder.build();
        builder = FieldDescriptor.builder("gcmSenderId");
        tag = new FieldConfigBuilder();
        tag.setTag(6);
        builder.withProperty(tag.build());
        GCM_SENDER_ID = builder.build();
        builder = FieldDescriptor.builder("apiKey");
        tag = new FieldConfigBuilder();
        tag.setTag(7);
        builder.withProperty(tag.build());
        API_KEY = builder.build();
        builder = FieldDescriptor.builder("languages");
        tag = new FieldConfigBuilder();
        tag.setTag(8);
        builder.withProperty(tag.build());
        LANGUAGES = builder.build();
        builder = FieldDescriptor.builder("mlSdkInstanceId");
        tag = new FieldConfigBuilder();
        tag.setTag(9);
        builder.withProperty(tag.build());
        ML_SDK_INSTANCE_ID = builder.build();
        builder = FieldDescriptor.builder("isClearcutClient");
        tag = new FieldConfigBuilder();
        tag.setTag(10);
        builder.withProperty(tag.build());
        IS_CLEARCUT_CLIENT = builder.build();
        builder = FieldDescriptor.builder("isStandaloneMlkit");
        tag = new FieldConfigBuilder();
        tag.setTag(11);
        builder.withProperty(tag.build());
        IS_STANDALONE_MLKIT = builder.build();
        builder = FieldDescriptor.builder("isJsonLogging");
        tag = new FieldConfigBuilder();
        tag.setTag(12);
        builder.withProperty(tag.build());
        IS_JSON_LOGGING = builder.build();
        builder = FieldDescriptor.builder("buildLevel");
        tag = new FieldConfigBuilder();
        tag.setTag(13);
        builder.withProperty(tag.build());
        BUILD_LEVEL = builder.build();
        builder = FieldDescriptor.builder("optionalModuleVersion");
        tag = new FieldConfigBuilder();
        tag.setTag(14);
        builder.withProperty(tag.build());
        // Tags run from 1 to 14 with no gap or repeat, matching the order in which encode adds the
        // fields.
        OPTIONAL_MODULE_VERSION = builder.build();
    }

    /**
     * Private, so that INSTANCE stays the only way to reach this encoder.
     */
    private AppInfoEncoder() {
    }
}
