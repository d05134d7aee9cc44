package com.google.android.gms.internal.mlkit_vision_face_bundled;

import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

import java.io.IOException;

/**
 * Encodes an i as fourteen named fields, numbered 1 to 14 in the static block below.
 */
final class oO00OOO implements ObjectEncoder {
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
     * This instance is created before the static block assigns the descriptors. The constructor
     * must not read them, because they are still null at that point.
     */
    static final oO00OOO OooO00o = new oO00OOO();

    private oO00OOO() {
    }

    @Override
    public final void encode(Object obj, Object obj2) throws IOException {
        // Both casts throw ClassCastException on wrong argument types, before anything is added to
        // the context.
        i mlSdkContext = (i) obj;
        ObjectEncoderContext objectEncoderContext = (ObjectEncoderContext) obj2;
        // Calls run in descriptor-number order, 1 through 14. Getter names do not follow that
        // order, so pair each getter with its descriptor, not with its position.
        objectEncoderContext.add(OooO0O0_3, mlSdkContext.OooO0oO());
        objectEncoderContext.add(OooO0OO, mlSdkContext.OooO0oo());
        // Fields 3, 6 and 7 (firebaseProjectId, gcmSenderId and apiKey) are always given null, so
        // nothing from i reaches them.
        objectEncoderContext.add(OooO0Oo, null);
        objectEncoderContext.add(OooO0o0, mlSdkContext.OooOO0());
        objectEncoderContext.add(OooO0o, mlSdkContext.OooOO0O());
        objectEncoderContext.add(OooO0oO, null);
        objectEncoderContext.add(OooO0oo, null);
        objectEncoderContext.add(OooO, mlSdkContext.OooO00o());
        objectEncoderContext.add(OooOO0, mlSdkContext.OooO());
        objectEncoderContext.add(OooOO0O, mlSdkContext.OooO0O0());
        objectEncoderContext.add(OooOO0o, mlSdkContext.OooO0Oo());
        objectEncoderContext.add(OooOOO0, mlSdkContext.OooO0OO());
        objectEncoderContext.add(OooOOO, mlSdkContext.OooO0o0());
        objectEncoderContext.add(OooOOOO, mlSdkContext.OooO0o());
    }

    static {
        // Each name is paired with a property built after passing a number to OooO00o. The numbers
        // run 1 to 14 with no gaps or repeats, in the same order as the encode calls.
        FieldDescriptor.Builder builder = FieldDescriptor.builder("appId");
        o0000O0 protoFieldBuilder = new o0000O0();
        protoFieldBuilder.OooO00o(1);
        builder.withProperty(protoFieldBuilder.OooO0O0());
        OooO0O0_3 = builder.build();
        FieldDescriptor.Builder builder2 = FieldDescriptor.builder("appVersion");
        o0000O0 protoFieldBuilder2 = new o0000O0();
        protoFieldBuilder2.OooO00o(2);
        builder2.withProperty(protoFieldBuilder2.OooO0O0());
        OooO0OO = builder2.build();
        FieldDescriptor.Builder builder3 = FieldDescriptor.builder("firebaseProjectId");
        o0000O0 protoFieldBuilder3 = new o0000O0();
        protoFieldBuilder3.OooO00o(3);
        builder3.withProperty(protoFieldBuilder3.OooO0O0());
        OooO0Oo = builder3.build();
        FieldDescriptor.Builder builder4 = FieldDescriptor.builder("mlSdkVersion");
        o0000O0 protoFieldBuilder4 = new o0000O0();
        protoFieldBuilder4.OooO00o(4);
        builder4.withProperty(protoFieldBuilder4.OooO0O0());
        OooO0o0 = builder4.build();
        FieldDescriptor.Builder builder5 = FieldDescriptor.builder("tfliteSchemaVersion");
        o0000O0 protoFieldBuilder5 = new o0000O0();
        protoFieldBuilder5.OooO00o(5);
        builder5.withProperty(protoFieldBuilder5.OooO0O0());
        OooO0o = builder5.build();
        FieldDescriptor.Builder builder6 = FieldDescriptor.builder("gcmSenderId");
        o0000O0 protoFieldBuilder6 = new o0000O0();
        protoFieldBuilder6.OooO00o(6);
        builder6.withProperty(protoFieldBuilder6.OooO0O0());
        OooO0oO = builder6.build();
        FieldDescriptor.Builder builder7 = FieldDescriptor.builder("apiKey");
        o0000O0 protoFieldBuilder7 = new o0000O0();
        protoFieldBuilder7.OooO00o(7);
        builder7.withProperty(protoFieldBuilder7.OooO0O0());
        OooO0oo = builder7.build();
        FieldDescriptor.Builder builder8 = FieldDescriptor.builder("languages");
        o0000O0 protoFieldBuilder8 = new o0000O0();
        protoFieldBuilder8.OooO00o(8);
        builder8.withProperty(protoFieldBuilder8.OooO0O0());
        OooO = builder8.build();
        FieldDescriptor.Builder builder9 = FieldDescriptor.builder("mlSdkInstanceId");
        o0000O0 protoFieldBuilder9 = new o0000O0();
        protoFieldBuilder9.OooO00o(9);
        builder9.withProperty(protoFieldBuilder9.OooO0O0());
        OooOO0 = builder9.build();
        FieldDescriptor.Builder builder10 = FieldDescriptor.builder("isClearcutClient");
        o0000O0 protoFieldBuilder10 = new o0000O0();
        protoFieldBuilder10.OooO00o(10);
        builder10.withProperty(protoFieldBuilder10.OooO0O0());
        OooOO0O = builder10.build();
        FieldDescriptor.Builder builder11 = FieldDescriptor.builder("isStandaloneMlkit");
        o0000O0 protoFieldBuilder11 = new o0000O0();
        protoFieldBuilder11.OooO00o(11);
        builder11.withProperty(protoFieldBuilder11.OooO0O0());
        OooOO0o = builder11.build();
        FieldDescriptor.Builder builder12 = FieldDescriptor.builder("isJsonLogging");
        o0000O0 protoFieldBuilder12 = new o0000O0();
        protoFieldBuilder12.OooO00o(12);
        builder12.withProperty(protoFieldBuilder12.OooO0O0());
        OooOOO0 = builder12.build();
        FieldDescriptor.Builder builder13 = FieldDescriptor.builder("buildLevel");
        o0000O0 protoFieldBuilder13 = new o0000O0();
        protoFieldBuilder13.OooO00o(13);
        builder13.withProperty(protoFieldBuilder13.OooO0O0());
        OooOOO = builder13.build();
        FieldDescriptor.Builder builder14 = FieldDescriptor.builder("optionalModuleVersion");
        o0000O0 protoFieldBuilder14 = new o0000O0();
        protoFieldBuilder14.OooO00o(14);
        builder14.withProperty(protoFieldBuilder14.OooO0O0());
        OooOOOO = builder14.build();
    }
}
