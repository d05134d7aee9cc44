package com.google.android.gms.internal.mlkit_vision_face;

import java.io.IOException;

/**
 * Shared encoder whose input objects are FaceEventKey instances. There is a single instance.
 */
final class TensorInfoEncoder implements com.google.firebase.encoders.OooO0OO {

    static final TensorInfoEncoder INSTANCE = new TensorInfoEncoder();

    // Builds the field descriptors; the built descriptors are not kept.
    static {
        // Tags: type 1, dims 2. They must stay distinct, and a new field should take 3.
        com.google.firebase.encoders.OooO0O0.OooO0O0_2 typeBuilder = com.google.firebase.encoders.OooO0O0.OooO00o("type");
        FieldTagBuilder typeTag = new FieldTagBuilder();
        typeTag.setTag(1);
        typeBuilder.OooO0O0(typeTag.build());
        typeBuilder.OooO00o();
        com.google.firebase.encoders.OooO0O0.OooO0O0_2 dimsBuilder = com.google.firebase.encoders.OooO0O0.OooO00o("dims");
        FieldTagBuilder dimsTag = new FieldTagBuilder();
        dimsTag.setTag(2);
        dimsBuilder.OooO0O0(dimsTag.build());
        dimsBuilder.OooO00o();
    }

    private TensorInfoEncoder() {
    }

    @Override // com.google.firebase.encoders.OooO0OO
    public final void OooO00o(Object obj, Object obj2) throws IOException {
        // The first argument must be a FaceEventKey. Any other type fails with ClassCastException.
        FaceEventKey faceEventKey = (FaceEventKey) obj;
        com.google.firebase.encoders.OooO0o_2 context = (com.google.firebase.encoders.OooO0o_2) obj2;
        throw null;
    }
}
