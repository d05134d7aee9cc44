/*
 * Wires message classes to their Firebase object encoders. One shared instance with no state is
 * kept in a static field. When a registry builder invokes its configure method with an
 * EncoderConfig, it adds 108 pairs, each made of a class literal and the static OooO00o field of
 * an encoder class. In the three encoders shown in this package that field is a static final
 * singleton, so configuring creates no new encoders. Those three cover b, oOOO000o and O0O0, and
 * each declares its fields with numbered tags in a static block.
 */
package com.google.android.gms.internal.mlkit_vision_face_bundled;

/**
 * Implements the Configurator callback, so the registry builder owns the EncoderConfig and calls
 * in; since nothing is stored here, running configure a second time just repeats the same
 * registrations.
 */
public final class oO0OOO00 implements com.google.firebase.encoders.config.Configurator {
    /**
     * The only instance, since the constructor below is private; pass this field wherever a
     * Configurator is needed instead of trying to create one.
     */
    public static final com.google.firebase.encoders.config.Configurator OooO00o = new oO0OOO00();

    private oO0OOO00() {
    }

    // Registers the encoder for each log event type.
    @Override
    public final void OooO00o(com.google.firebase.encoders.config.EncoderConfig registry) {
        registry.OooO00o(oOO0O000.class, o0OO00o0.OooO00o);
        // The only key class qualified with the mlkit_common package; every other class here
        // resolves within this package, so renaming or moving that one class affects just this
        // line.
        registry.OooO00o(com.google.android.gms.internal.mlkit_common.O0OO00.class, oO00OOO.OooO00o);
        registry.OooO00o(oOO0O00O.class, o0OO0.OooO00o);
        registry.OooO00o(oOO0O0O.class, o0OOooO0.OooO00o);
        registry.OooO00o(oOO0O0.class, o0OO0O0.OooO00o);
        registry.OooO00o(oOO0O0O0.class, o0OO0o00.OooO00o);
        registry.OooO00o(oOo0o0oO.class, o0O0oo0o.OooO00o);
        registry.OooO00o(oO0O0Oo0.class, o0oO0O0o.OooO00o);
        registry.OooO00o(oOO00000.class, o0O0oo00.OooO00o);
        registry.OooO00o(e.class, oO000o00.OooO00o);
        registry.OooO00o(oOo0oooO.class, o0O0O0O.OooO00o);
        registry.OooO00o(oO0O0O0o.class, o0O00oO0.OooO00o);
        registry.OooO00o(ooooO0O0.class, o0OOOO0o.OooO00o);
        registry.OooO00o(c0.class, o0O0o000.OooO00o);
        registry.OooO00o(oOo00o00.class, o0O0o0.OooO00o);
        // oO0oO000 is what the builder oO0Oo0o0 produces from its OooOO0O method, so objects built
        // there go through oo0OOoo.
        registry.OooO00o(oO0oO000.class, oo0OOoo.OooO00o);
        registry.OooO00o(oOO.class, o0o0000.OooO00o);
        // Pairs b with oO0OOo0o, whose fields are inferenceCommonLogEvent, imageInfo and
        // recognizerOptions at tags 1 to 3.
        registry.OooO00o(b.class, oO0OOo0o.OooO00o);
        registry.OooO00o(c.class, oO000Oo0.OooO00o);
        registry.OooO00o(oOO0Oo00.class, o0OOO0OO.OooO00o);
        registry.OooO00o(b0.class, o0.OooO00o);
        registry.OooO00o(oOO0OoO0.class, o0OOOO00.OooO00o);
        // Pairs oOOO000o with oO0Oo, which declares detectorOptions as tag 1 and errorCode as tag
        // 2.
        registry.OooO00o(oOOO000o.class, oO0Oo.OooO00o);
        registry.OooO00o(oOOO00o0.class, o.OooO00o);
        registry.OooO00o(oOOO00Oo.class, ooo0Oo0.OooO00o);
        registry.OooO00o(oOOO00.class, o0oo0000.OooO00o);
        registry.OooO00o(oOOOOo0O.class, oO0000o0.OooO00o);
        registry.OooO00o(oOOo0000.class, oO000.OooO00o);
        registry.OooO00o(oo000000.class, oO000O0O.OooO00o);
        registry.OooO00o(oOo0o00.class, oO000O0.OooO00o);
        registry.OooO00o(oOO0OOO.class, o0OOO0.OooO00o);
        registry.OooO00o(oo00.class, oO0Ooooo.OooO00o);
        registry.OooO00o(O0000000.class, oO0o0o.OooO00o);
        // Pairs O0O0 with oO0OoOO0, laid out like the b encoder except that tag 3 is
        // detectorOptions.
        registry.OooO00o(O0O0.class, oO0OoOO0.OooO00o);
        registry.OooO00o(O0OO00.class, oO0Oo0oo.OooO00o);
        registry.OooO00o(a.class, oO000OOo.OooO00o);
        registry.OooO00o(Oo0000.class, ooOOOOoo.OooO00o);
        registry.OooO00o(oOOOoo00.class, oO00000.OooO00o);
        registry.OooO00o(oOO00.class, oo0ooO.OooO00o);
        registry.OooO00o(oOOO0OO0.class, oO0000O.OooO00o);
        registry.OooO00o(oOOO0O0o.class, oO00000o.OooO00o);
        registry.OooO00o(oOOO0OOO.class, oO0000Oo.OooO00o);
        registry.OooO00o(d.class, oO000Oo.OooO00o);
        registry.OooO00o(m.class, oO00Oo0.OooO00o);
        registry.OooO00o(oOo000Oo.class, o0OoOoOo.OooO00o);
        registry.OooO00o(oOo00ooO.class, o0O000.OooO00o);
        registry.OooO00o(oOo00o0o.class, o0O0000O.OooO00o);
        registry.OooO00o(oO0OO00o.class, o0O000O.OooO00o);
        registry.OooO00o(oOo000o0.class, o0O000o0.OooO00o);
        registry.OooO00o(oOo0000O.class, o0O000Oo.OooO00o);
        registry.OooO00o(oO0.class, o0O00.OooO00o);
        registry.OooO00o(oO0O000.class, o0OoO00O.OooO00o);
        registry.OooO00o(oO0O000o.class, o0O00O0o.OooO00o);
        registry.OooO00o(oO0O00.class, o0O00O.OooO00o);
        registry.OooO00o(oO0O00O.class, o0O00OO.OooO00o);
        registry.OooO00o(o00O0O00.class, o0oOO.OooO00o);
        registry.OooO00o(o00O0O0O.class, o0oOOo.OooO00o);
        registry.OooO00o(o00O0O0.class, oo00oO.OooO00o);
        registry.OooO00o(oOO000.class, o0OO000o.OooO00o);
        registry.OooO00o(ooOOO0Oo.class, o0O0O0Oo.OooO00o);
        registry.OooO00o(o000OO0O.class, oo0o0O0.OooO00o);
        registry.OooO00o(o000O0Oo.class, o00O0OO.OooO00o);
        registry.OooO00o(ooOOO00O.class, o0O0OO0.OooO00o);
        registry.OooO00o(o000O.class, o00O0OOO.OooO00o);
        registry.OooO00o(o000O0O0.class, oo0oOO0.OooO00o);
        registry.OooO00o(o00O0000.class, o00OO00O.OooO00o);
        registry.OooO00o(o00.class, o00OO0O0.OooO00o);
        registry.OooO00o(o000OOo0.class, o00O.OooO00o);
        registry.OooO00o(o000OO00.class, o00OO000.OooO00o);
        registry.OooO00o(o00oOoo.class, o00OO0OO.OooO00o);
        registry.OooO00o(o0O0ooO.class, oo0O.OooO00o);
        registry.OooO00o(o00O000o.class, o00OO.OooO00o);
        registry.OooO00o(o00O000.class, o00OOO00.OooO00o);
        registry.OooO00o(o00O0.class, o00OOOOo.OooO00o);
        registry.OooO00o(oo00o.class, o00Oo00.OooO00o);
        registry.OooO00o(o00O00O.class, o00OOO0.OooO00o);
        registry.OooO00o(o00O00.class, o00OOO0O.OooO00o);
        registry.OooO00o(o00O00o0.class, o0o0Oo.OooO00o);
        registry.OooO00o(oOO00O.class, o00OOOO0.OooO00o);
        registry.OooO00o(w.class, oO00O0o.OooO00o);
        registry.OooO00o(n.class, o0O0O0o0.OooO00o);
        registry.OooO00o(s.class, o0OOO00.OooO00o);
        registry.OooO00o(r.class, o0OO.OooO00o);
        registry.OooO00o(p.class, o0O0o00O.OooO00o);
        registry.OooO00o(v.class, oO00O0o0.OooO00o);
        registry.OooO00o(t.class, oO0O0OoO.OooO00o);
        registry.OooO00o(x.class, oO00O0oO.OooO00o);
        registry.OooO00o(q.class, o0O.OooO00o);
        registry.OooO00o(a0.class, oO00o000.OooO00o);
        registry.OooO00o(z.class, oO00o00.OooO00o);
        registry.OooO00o(y.class, oOOoOOO0.OooO00o);
        registry.OooO00o(f.class, oO00OO0O.OooO00o);
        registry.OooO00o(oOO0000.class, o0OO000.OooO00o);
        registry.OooO00o(oOO00O0.class, o0OO00OO.OooO00o);
        registry.OooO00o(oO00o0.class, o0O00000.OooO00o);
        registry.OooO00o(oO.class, o0oOo0O0.OooO00o);
        registry.OooO00o(oOO000o.class, oo0oO0.OooO00o);
        registry.OooO00o(oO0OO0O.class, o0O0OOOo.OooO00o);
        registry.OooO00o(oOO0OO.class, o0OO0oO0.OooO00o);
        registry.OooO00o(oOO0OO0O.class, o0OO0o.OooO00o);
        registry.OooO00o(o000O0.class, o00O0OO0.OooO00o);
        registry.OooO00o(j.class, oO00OOOo.OooO00o);
        registry.OooO00o(l.class, oO00Oo00.OooO00o);
        registry.OooO00o(k.class, oO00OOo0.OooO00o);
        registry.OooO00o(oO00o00O.class, o0O0o.OooO00o);
        registry.OooO00o(oO0O0O00.class, o0O00o00.OooO00o);
        registry.OooO00o(oO0O00oO.class, o0oO0Ooo.OooO00o);
        registry.OooO00o(oO0O00o0.class, o0O00OOO.OooO00o);
    }
}
