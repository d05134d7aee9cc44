// Stand-in for an ML Kit internal type of mlkit_common that no file of the tree holds: one entry of
// ModelOptions' option list; ModelOptions.resolveStatus reads only its kind (1-based, 0 = missing).
package com.google.android.gms.internal.mlkit_common;

interface ModelOption {
    int kind();
}
