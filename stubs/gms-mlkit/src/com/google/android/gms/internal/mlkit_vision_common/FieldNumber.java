// Stand-in for an ML Kit internal field-number annotation of mlkit_vision_common that no file of the tree holds,
// written from its users (getters marked @FieldNumber(zza = n)).
package com.google.android.gms.internal.mlkit_vision_common;

@interface FieldNumber {
    int zza();
}
