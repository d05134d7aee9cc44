// Stand-in for ML Kit's internal source-policy value of mlkit_common (no file of the tree holds it), written
// from its one user: oo0OOoo builds it from the internal/external choice, a flag and the built list.
package com.google.android.gms.internal.mlkit_common;

final class oO00OO0O {
    private final Boolean external;
    private final boolean flag;
    private final zzan list;

    oO00OO0O(Boolean external, boolean flag, zzan list, Object unused) {
        this.external = external;
        this.flag = flag;
        this.list = list;
    }
}
