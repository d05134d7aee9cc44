/*
 * Encodes an oOO0O000 into an ObjectEncoderContext as six named fields: maxMs, minMs, avgMs,
 * firstQuartileMs, medianMs and thirdQuartileMs. The static block builds one FieldDescriptor per
 * field, tagged 1 through 6 in that order, when the class is loaded. After that, encode on the
 * shared OooO00o instance adds each getter's value under its descriptor.
 */
package com.google.android.gms.internal.mlkit_vision_face;

import com.google.android.gms.internal.mlkit_vision_common.FieldConfigBuilder;

import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

import java.io.IOException;

final class o0OO0O0 implements ObjectEncoder {
    static final o0OO0O0 OooO00o = new o0OO0O0();

    private static final FieldDescriptor OooO0O0_3;
    private static final FieldDescriptor OooO0OO;
    private static final FieldDescriptor OooO0Oo;
    private static final FieldDescriptor OooO0o0;
    private static final FieldDescriptor OooO0o;
    private static final FieldDescriptor OooO0oO;

    static {
        // Every descriptor carries its numeric tag as a property next to its name. Two descriptors
        // must not share a tag, and renumbering one changes how its value is labelled in the
        // encoded output.
        FieldDescriptor.Builder b = FieldDescriptor.builder("maxMs"); FieldConfigBuilder fb = new FieldConfigBuilder(); fb.setTag(1); b.withProperty(fb.build()); OooO0O0_3 = b.build();
        b = FieldDescriptor.builder("minMs"); fb = new FieldConfigBuilder(); fb.setTag(2); b.withProperty(fb.build()); OooO0OO = b.build();
        b = FieldDescriptor.builder("avgMs"); fb = new FieldConfigBuilder(); fb.setTag(3); b.withProperty(fb.build()); OooO0Oo = b.build();
        b = FieldDescriptor.builder("firstQuartileMs"); fb = new FieldConfigBuilder(); fb.setTag(4); b.withProperty(fb.build()); OooO0o0 = b.build();
        b = FieldDescriptor.builder("medianMs"); fb = new FieldConfigBuilder(); fb.setTag(5); b.withProperty(fb.build()); OooO0o = b.build();
        b = FieldDescriptor.builder("thirdQuartileMs"); fb = new FieldConfigBuilder(); fb.setTag(6); b.withProperty(fb.build()); OooO0oO = b.build();
    }

    @Override public void encode(Object obj, Object enc) throws IOException {
        oOO0O000 s = (oOO0O000) obj; ObjectEncoderContext e = (ObjectEncoderContext) enc;
        // The getters don't follow descriptor order: maxMs takes OooO0OO(), minMs takes OooO0o0()
        // and avgMs takes OooO00o(). When reordering these calls, keep each descriptor with its
        // own getter.
        e.add(OooO0O0_3, s.OooO0OO()); e.add(OooO0OO, s.OooO0o0()); e.add(OooO0Oo, s.OooO00o());
        e.add(OooO0o0, s.OooO0O0()); e.add(OooO0o, s.OooO0Oo()); e.add(OooO0oO, s.OooO0o());
    }

    private o0OO0O0() {}
}
