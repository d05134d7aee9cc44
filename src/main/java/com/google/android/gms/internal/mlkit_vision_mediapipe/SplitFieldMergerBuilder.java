/*
 * Collects per-field handlers for a SplitFieldMerger: singular fields map to a Merger and repeated
 * fields to an IterableHandler, kept in two separate maps. registerField puts the shared no-op
 * handler into the map that fits the field. setFallbackIterableHandler stores an optional handler,
 * and build hands this whole builder to SplitFieldMerger.
 */
package com.google.android.gms.internal.mlkit_vision_mediapipe;

import java.util.HashMap;
import java.util.Map;

public final class SplitFieldMergerBuilder {
    private static final Merger NO_OP_MERGER = new EquatableSnapshot();
    private static final IterableHandler NO_OP_ITERABLE_VISITOR = new NoOpIterableVisitor();
    final Map singularHandlers = new HashMap();
    final Map repeatedHandlers = new HashMap();
    /**
     * Null means no fallback handler has been set.
     */
    IterableHandler fallbackIterableHandler = null;
    final Merger merger;

    SplitFieldMergerBuilder(Merger merger, BuilderConstructorTag builderConstructorTag) {
        this.merger = merger;
    }

    public final FieldMerger build() {
        return new SplitFieldMerger(this, null);
    }

    // Registers a no-op handler for the key, in the map matching whether it repeats.
    final void registerField(FieldDescriptor key) {
        Checks.checkNotNull(key, "key");
        // Each branch first removes the key from the other map, so a field sits in at most one
        // map; registering a field again just overwrites its entry.
        if (!key.isRepeated()) {
            Merger noOpMerger = NO_OP_MERGER;
            Checks.checkNotNull(key, "key");
            this.repeatedHandlers.remove(key);
            this.singularHandlers.put(key, noOpMerger);
            return;
        }
        IterableHandler iterableHandler = NO_OP_ITERABLE_VISITOR;
        Checks.checkNotNull(key, "key");
        Checks.checkArgument(key.isRepeated(), "key must be repeating");
        this.singularHandlers.remove(key);
        this.repeatedHandlers.put(key, iterableHandler);
    }

    public final SplitFieldMergerBuilder setFallbackIterableHandler(IterableHandler fallbackIterableHandler) {
        this.fallbackIterableHandler = fallbackIterableHandler;
        return this;
    }
}
