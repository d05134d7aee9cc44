package com.google.android.gms.internal.mlkit_vision_common;

/**
 * Has no state; CommonOptionsImpl takes it only to tell its constructor apart.
 */
public final class CommonOptionsConstructorTag {
}
