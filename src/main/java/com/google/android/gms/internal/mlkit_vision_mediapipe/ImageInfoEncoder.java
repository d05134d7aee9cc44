/*
 * Declares ImageInfoEncoder as an Encoder with no members of its own.
 */
package com.google.android.gms.internal.mlkit_vision_mediapipe;

final class ImageInfoEncoder implements Encoder {
}
