// Stand-in for an ML Kit internal field-number annotation of mlkit_vision_face that no file of the tree holds,
// written from its users (getters marked @o00(zza = n)).
package com.google.android.gms.internal.mlkit_vision_face;

@interface o00 {
    int zza();
}
