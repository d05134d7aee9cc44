// Stand-in for the ML Kit internal builder of mlkit_vision_face (oOO0O0O.java), which no file of the tree holds; written from
// its users, which read the builder's values once through these static accessors.
package com.google.android.gms.internal.mlkit_vision_face;

final class oOO0O0 {
    private zzji OooO;
    private zzjg OooO0oO;
    private zzjj OooOO0;
    private zzjh OooO0oo;
    private Boolean OooOO0o;
    private Float OooOOO0;

    static zzji OooO(oOO0O0 builder) {
        return builder.OooO;
    }

    static zzjg OooO0oO(oOO0O0 builder) {
        return builder.OooO0oO;
    }

    static zzjj OooOO0(oOO0O0 builder) {
        return builder.OooOO0;
    }

    static zzjh OooO0oo(oOO0O0 builder) {
        return builder.OooO0oo;
    }

    static Boolean OooOO0o(oOO0O0 builder) {
        return builder.OooOO0o;
    }

    static Float OooOOO0(oOO0O0 builder) {
        return builder.OooOOO0;
    }
}
