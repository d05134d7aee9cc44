// Stand-in for MediaPipe's status-code enum (no file of the tree holds it). TypeNameRegistry passes
// ALREADY_EXISTS.ordinal() as the code, so the canonical codes before it keep their order.
package com.google.android.gms.internal.mlkit_vision_mediapipe;

enum StatusCode {
    OK,
    CANCELLED,
    UNKNOWN,
    INVALID_ARGUMENT,
    DEADLINE_EXCEEDED,
    NOT_FOUND,
    ALREADY_EXISTS
}
