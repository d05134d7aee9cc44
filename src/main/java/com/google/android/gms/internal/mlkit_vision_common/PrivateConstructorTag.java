package com.google.android.gms.internal.mlkit_vision_common;

// Marker type that selects LatencyTracker's package-private constructor.
public final class PrivateConstructorTag {}
