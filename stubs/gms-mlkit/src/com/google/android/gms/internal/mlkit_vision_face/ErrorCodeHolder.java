// Stand-in for an ML Kit internal value class of mlkit_vision_face that no file of the tree holds; written
// from its encoder ErrorCodeEncoder2, which reads its one field (tag 1, errorCode) through getErrorCode.
package com.google.android.gms.internal.mlkit_vision_face;

class ErrorCodeHolder {
    private final Object errorCode;

    ErrorCodeHolder(Object errorCode) {
        this.errorCode = errorCode;
    }

    final Object getErrorCode() {
        return this.errorCode;
    }
}
