/*
 * Encodes an oOO0O0O into an ObjectEncoderContext as six named fields: landmarkMode,
 * classificationMode, performanceMode, contourMode, isTrackingEnabled and minFaceSize. The static
 * block builds one tagged FieldDescriptor per field, tagged 1 to 6, when the class loads. encode,
 * called on the shared OooO00o instance, casts its two arguments and adds one value per
 * descriptor.
 */
package com.google.android.gms.internal.mlkit_vision_face;

import com.google.android.gms.internal.mlkit_vision_common.FieldConfigBuilder;

import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

import java.io.IOException;

final class o0OO0o00 implements ObjectEncoder {
    static final o0OO0o00 OooO00o = new o0OO0o00();

    private static final FieldDescriptor OooO0O0_3;
    private static final FieldDescriptor OooO0OO;
    private static final FieldDescriptor OooO0Oo;
    private static final FieldDescriptor OooO0o0;
    private static final FieldDescriptor OooO0o;
    private static final FieldDescriptor OooO0oO;

    static {
        // The tags run 1 to 6 in the order the names are listed. A new field needs an unused tag
        // and its own static descriptor field.
        FieldDescriptor.Builder b = FieldDescriptor.builder("landmarkMode"); FieldConfigBuilder fb = new FieldConfigBuilder(); fb.setTag(1); b.withProperty(fb.build()); OooO0O0_3 = b.build();
        b = FieldDescriptor.builder("classificationMode"); fb = new FieldConfigBuilder(); fb.setTag(2); b.withProperty(fb.build()); OooO0OO = b.build();
        b = FieldDescriptor.builder("performanceMode"); fb = new FieldConfigBuilder(); fb.setTag(3); b.withProperty(fb.build()); OooO0Oo = b.build();
        b = FieldDescriptor.builder("contourMode"); fb = new FieldConfigBuilder(); fb.setTag(4); b.withProperty(fb.build()); OooO0o0 = b.build();
        b = FieldDescriptor.builder("isTrackingEnabled"); fb = new FieldConfigBuilder(); fb.setTag(5); b.withProperty(fb.build()); OooO0o = b.build();
        b = FieldDescriptor.builder("minFaceSize"); fb = new FieldConfigBuilder(); fb.setTag(6); b.withProperty(fb.build()); OooO0oO = b.build();
    }

    @Override public void encode(Object obj, Object enc) throws IOException {
        oOO0O0O o = (oOO0O0O) obj; ObjectEncoderContext e = (ObjectEncoderContext) enc;
        // The pairing is fixed: landmarkMode takes OooO0OO(), classificationMode OooO00o(),
        // performanceMode OooO0Oo(), contourMode OooO0O0(), isTrackingEnabled OooO0o0() and
        // minFaceSize OooO0o(). Swapping two getters would silently write each value under the
        // wrong name.
        e.add(OooO0O0_3, o.OooO0OO()); e.add(OooO0OO, o.OooO00o());
        e.add(OooO0Oo, o.OooO0Oo()); e.add(OooO0o0, o.OooO0O0());
        e.add(OooO0o, o.OooO0o0()); e.add(OooO0oO, o.OooO0o());
    }

    private o0OO0o00() {}
}
