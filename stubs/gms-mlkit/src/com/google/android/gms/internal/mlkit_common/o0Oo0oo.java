// Stand-in for an ML Kit internal field-number annotation of mlkit_common that no file of the tree holds,
// written from its users (getters marked @o0Oo0oo(zza = n)).
package com.google.android.gms.internal.mlkit_common;

@interface o0Oo0oo {
    int zza();
}
