/*
 * Singleton empty metadata: its count is 0, both index reads throw IndexOutOfBoundsException for
 * every index, and key lookup returns null.
 */
package com.google.android.gms.internal.mlkit_vision_mediapipe;

import org.checkerframework.checker.nullness.compatqual.NullableDecl;

final class o00Ooo extends oo000o {
    /**
     * Shared instance; the private constructor stops other code from creating more.
     */
    static final o00Ooo OooO00o = new o00Ooo();

    private o00Ooo() {
    }

    @Override
    public final int OooO00o() {
        return 0;
    }

    @Override
    public final Object OooO0Oo(int i) {
        throw new IndexOutOfBoundsException("cannot read from empty metadata");
    }

    @Override
    public final OooOOO OooO0O0(int i) {
        throw new IndexOutOfBoundsException("cannot read from empty metadata");
    }

    @Override
    @NullableDecl
    public final Object OooO0OO(OooOOO key) {
        return null;
    }
}
