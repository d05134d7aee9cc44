// Stand-in for an ML Kit internal field-number annotation of mlkit_vision_face_bundled that no file of the tree holds,
// written from its users (getters marked @o0000OO0(zza = n)).
package com.google.android.gms.internal.mlkit_vision_face_bundled;

@interface o0000OO0 {
    int zza();
}
