/*
 * Dispatches metadata properties to per-property handlers. A single value goes to its registered
 * handler or, when none is registered, is handled by the property itself. Repeated values try a
 * repeated-value handler, then a shared default, then per-element handling.
 */
package com.google.android.gms.internal.mlkit_vision_mediapipe;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

final class o0OO00O extends o000OOo {
    private final Map OooO00o;
    private final Map OooO0O0;
    private final o0O0O00 OooO0OO;
    private final oo0o0Oo OooO0Oo;

    /**
     * The handler maps are copied into new HashMaps, so later changes to the builder's maps do not
     * reach this instance.
     */
    o0OO00O(o0Oo0oo builder, o00oO0o marker) {
        this.OooO00o = new HashMap();
        this.OooO0O0 = new HashMap();
        this.OooO00o.putAll(builder.OooO00o);
        this.OooO0O0.putAll(builder.OooO0O0);
        this.OooO0OO = builder.OooO0OO;
        this.OooO0Oo = builder.OooO0Oo;
    }

    @Override // com.google.android.gms.internal.mlkit_vision_mediapipe.o000OOo
    protected final void OooO00o(OooOOO property, Object value, Object input) {
        o0O0O00 handler = (o0O0O00) this.OooO00o.get(property);
        if (handler != null) {
            handler.OooO00o(property, value, input);
        } else {
            property.OooO0oO(value, (OooOOO0) input);
        }
    }

    @Override // com.google.android.gms.internal.mlkit_vision_mediapipe.o000OOo
    protected final void OooO0O0(OooOOO property, Iterator input, Object output) {
        oo0o0Oo handler = (oo0o0Oo) this.OooO0O0.get(property);
        if (handler != null) {
            handler.OooO00o(property, input, output);
        } else if (this.OooO0Oo != null && !this.OooO00o.containsKey(property)) {
            this.OooO0Oo.OooO00o(property, input, output);
        } else {
            // Fall back to handling each element on its own
            while (input.hasNext()) {
                OooO00o(property, input.next(), output);
            }
        }
    }
}
