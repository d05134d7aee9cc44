/*
 * Holds two flags and a list of ModelOption entries, and builds a DEFAULT instance at class load
 * through a SourcePolicyBuilder on which enableLimit is called. resolveStatus walks the entries in
 * order and returns a code taken from the first entry whose kind maps to one: kind 1 gives 1 and
 * kind 2 gives 2. If no entry matches, it returns 3.
 */
package com.google.android.gms.internal.mlkit_common;

import android.content.Context;

import java.util.List;

public final class ModelOptions {
    private final boolean hasLimit;
    private final boolean hasFallback;
    private final zzan options;
    public static final ModelOptions DEFAULT;

    static int resolveStatus(ModelOptions modelOptions, Context context, StatusListener statusListener) {
        // The options field is read as a List, and its size is taken once before the loop starts.
        List list = modelOptions.options;
        int size = list.size();
        int index = 0;
        while (index < size) {
            ModelOption option = (ModelOption) list.get(index);
            boolean limited = modelOptions.hasLimit;
            int kind = option.kind();
            // kinds start at 1; 0 stands for a missing kind
            if (kind == 0) {
                throw null;
            }
            // The index advances before the switch, so an entry whose kind has no case falls
            // through and the loop moves on to the next entry.
            ++index;
            // For example, kinds 3, 2, 1 return 2, because kind 3 matches no case and the loop
            // continues. An empty list, or one holding only kinds above 2, returns 3.
            switch (kind - 1) {
                case 0:
                    return 1;
                case 1:
                    return 2;
            }
        }
        return 3;
    }

    ModelOptions(boolean hasLimit, boolean hasFallback, zzan options, EmptyStubE emptyStubE) {
        this.hasLimit = hasLimit;
        // the fallback flag is stored as passed
        this.hasFallback = hasFallback;
        this.options = options;
    }

    /**
     * Returns the fallback flag that was passed to the constructor.
     */
    static boolean isWarmedUp(ModelOptions modelOptions) {
        return modelOptions.hasFallback;
    }

    /**
     * Returns the hasLimit flag stored by the constructor. It is separate from the fallback flag
     * that isWarmedUp returns.
     */
    static boolean isEnabled(ModelOptions modelOptions) {
        return modelOptions.hasLimit;
    }

    static {
        // The result of build is assigned to DEFAULT, which requires SourcePolicyBuilder.build to
        // yield a ModelOptions.
        SourcePolicyBuilder builder = new SourcePolicyBuilder(null);
        builder.enableLimit();
        DEFAULT = builder.build();
        SourcePolicyBuilder fallbackBuilder = new SourcePolicyBuilder(null);
        fallbackBuilder.enableFallback();
        fallbackBuilder.build();
    }
}
