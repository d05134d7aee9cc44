// Stand-in for an ML Kit internal value class of mlkit_vision_face (a face detection event) that no file of
// the tree holds; written from its encoder FaceDetectionEventEncoder, which reads errorCode (tag 1),
// isColdCall (2), detectorOptions (4) and the contour (5) and non-contour (6) face counts.
package com.google.android.gms.internal.mlkit_vision_face;

class oo0o0O0 {
    private final Object errorCode;
    private final Boolean isColdCall;
    private final Object detectorOptions;
    private final Object contourDetectedFaces;
    private final Object nonContourDetectedFaces;

    oo0o0O0(Object errorCode, Boolean isColdCall, Object detectorOptions, Object contourDetectedFaces,
            Object nonContourDetectedFaces) {
        this.errorCode = errorCode;
        this.isColdCall = isColdCall;
        this.detectorOptions = detectorOptions;
        this.contourDetectedFaces = contourDetectedFaces;
        this.nonContourDetectedFaces = nonContourDetectedFaces;
    }

    final Object OooO0O0() {
        return this.errorCode;
    }

    final Boolean OooO0OO() {
        return this.isColdCall;
    }

    final Object OooO00o() {
        return this.detectorOptions;
    }

    final Object OooO0Oo() {
        return this.contourDetectedFaces;
    }

    final Object OooO0o0() {
        return this.nonContourDetectedFaces;
    }
}
