// Stand-in for ML Kit's internal to-string helper of mlkit_common (no file of the tree holds it), written
// from its one user: l1 starts one with a class name; nothing of the tree calls it further.
package com.google.android.gms.internal.mlkit_common;

public final class k1 {
    private final String className;

    k1(String className, Object unused) {
        this.className = className;
    }
}
