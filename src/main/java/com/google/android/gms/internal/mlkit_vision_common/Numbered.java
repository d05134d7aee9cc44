/*
 * Lets an object supply its own integer for int32 protobuf encoding.
 */
package com.google.android.gms.internal.mlkit_vision_common;

public interface Numbered {
    int getNumber();
}
