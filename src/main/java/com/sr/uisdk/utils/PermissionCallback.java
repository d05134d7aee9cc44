package com.sr.uisdk.utils;

/**
 * Told when every runtime permission the recorder asked for was granted.
 */
public interface PermissionCallback {
    void onGranted();
}
