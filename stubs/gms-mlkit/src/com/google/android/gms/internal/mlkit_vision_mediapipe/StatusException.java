// Stand-in for MediaPipe's status exception (no file of the tree holds it), written from its user:
// TypeNameRegistry throws it with a status code and a message.
package com.google.android.gms.internal.mlkit_vision_mediapipe;

final class StatusException extends RuntimeException {
    final int statusCode;

    StatusException(int statusCode, String message) {
        super(message);
        this.statusCode = statusCode;
    }
}
