/*
 * Encodes an oOO into an ObjectEncoderContext under ten named descriptors, from durationMs (tag 1)
 * to isAccelerated (tag 10). The static block builds every descriptor once when the class loads.
 * encode, called on the shared OooO00o instance, then adds one entry per descriptor in tag order.
 */
package com.google.android.gms.internal.mlkit_vision_face;

import com.google.android.gms.internal.mlkit_vision_common.FieldConfigBuilder;

import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

import java.io.IOException;

final class o0OOO0OO implements ObjectEncoder {
    /**
     * This is the only instance, because the constructor is private.
     */
    static final o0OOO0OO OooO00o = new o0OOO0OO();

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

    static {
        // The tags match the list order, 1 through 10. They must stay unique because each one
        // labels its value in the encoded output.
        FieldDescriptor.Builder b = FieldDescriptor.builder("durationMs"); FieldConfigBuilder fb = new FieldConfigBuilder(); fb.setTag(1); b.withProperty(fb.build()); OooO0O0_3 = b.build();
        b = FieldDescriptor.builder("errorCode"); fb = new FieldConfigBuilder(); fb.setTag(2); b.withProperty(fb.build()); OooO0OO = b.build();
        b = FieldDescriptor.builder("isColdCall"); fb = new FieldConfigBuilder(); fb.setTag(3); b.withProperty(fb.build()); OooO0Oo = b.build();
        b = FieldDescriptor.builder("autoManageModelOnBackground"); fb = new FieldConfigBuilder(); fb.setTag(4); b.withProperty(fb.build()); OooO0o0 = b.build();
        b = FieldDescriptor.builder("autoManageModelOnLowMemory"); fb = new FieldConfigBuilder(); fb.setTag(5); b.withProperty(fb.build()); OooO0o = b.build();
        b = FieldDescriptor.builder("isNnApiEnabled"); fb = new FieldConfigBuilder(); fb.setTag(6); b.withProperty(fb.build()); OooO0oO = b.build();
        b = FieldDescriptor.builder("eventsCount"); fb = new FieldConfigBuilder(); fb.setTag(7); b.withProperty(fb.build()); OooO0oo = b.build();
        b = FieldDescriptor.builder("otherErrors"); fb = new FieldConfigBuilder(); fb.setTag(8); b.withProperty(fb.build()); OooO = b.build();
        b = FieldDescriptor.builder("remoteConfigValueForAcceleration"); fb = new FieldConfigBuilder(); fb.setTag(9); b.withProperty(fb.build()); OooOO0 = b.build();
        b = FieldDescriptor.builder("isAccelerated"); fb = new FieldConfigBuilder(); fb.setTag(10); b.withProperty(fb.build()); OooOO0O = b.build();
    }

    /**
     * Both arguments are cast without checks, so an object that is not an oOO throws
     * ClassCastException.
     */
    @Override public void encode(Object obj, Object enc) throws IOException {
        oOO o = (oOO) obj; ObjectEncoderContext e = (ObjectEncoderContext) enc;
        // The getter pairing is not in tag order: durationMs takes OooO0o0(), errorCode OooO00o(),
        // isColdCall OooO0Oo(), autoManageModelOnBackground OooO0O0() and
        // autoManageModelOnLowMemory OooO0OO().
        e.add(OooO0O0_3, o.OooO0o0()); e.add(OooO0OO, o.OooO00o()); e.add(OooO0Oo, o.OooO0Oo());
        e.add(OooO0o0, o.OooO0O0()); e.add(OooO0o, o.OooO0OO());
        e.add(OooO0oO, null); e.add(OooO0oo, null); e.add(OooO, null);
        e.add(OooOO0, null); e.add(OooOO0O, null);
    }

    private o0OOO0OO() {}
}
