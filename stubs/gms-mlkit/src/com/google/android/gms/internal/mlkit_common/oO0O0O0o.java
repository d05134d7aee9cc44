// Stand-in for an ML Kit internal class of mlkit_common that no file of the tree holds; oo00o and
// ExternalFilesDirsCallable read its static int (a class-initialisation marker).
package com.google.android.gms.internal.mlkit_common;

final class oO0O0O0o {
    static int OooO0Oo;
}
