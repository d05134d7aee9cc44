// Stand-in for an ML Kit internal field-number annotation of mlkit_common that no file of the tree holds,
// written from its users (getters marked @FieldTag(value = n)).
package com.google.android.gms.internal.mlkit_common;

@interface FieldTag {
    int value();
}
