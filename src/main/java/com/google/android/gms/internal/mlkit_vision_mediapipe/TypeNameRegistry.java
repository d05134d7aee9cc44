/*
 * Maps classes to protobuf type names in a HashMap; get returns null for a class that has not been
 * registered.
 */
package com.google.android.gms.internal.mlkit_vision_mediapipe;

import java.util.HashMap;
import java.util.Map;

final class TypeNameRegistry {
    private final Map names = new HashMap();

    public final String get(Class cls) {
        return (String) this.names.get(cls);
    }

    /**
     * The stored name is always the fixed Delegate name, whatever str is. Registering a class that
     * already has that same name is allowed, but any other existing name throws StatusException
     * with the ALREADY_EXISTS ordinal.
     */
    public final void register(Class cls, String str) {
        if (this.names.containsKey(cls) && !((String) this.names.get(cls)).equals("drishti.InferenceCalculatorOptions.Delegate")) {
            int ordinal = StatusCode.ALREADY_EXISTS.ordinal();
            String str2 = (String) this.names.get(cls);
            throw new StatusException(ordinal, "Protobuf type name: drishti.InferenceCalculatorOptions.Delegate conflicts with: ".concat(String.valueOf(str2)));
        }
        this.names.put(cls, "drishti.InferenceCalculatorOptions.Delegate");
    }
}
