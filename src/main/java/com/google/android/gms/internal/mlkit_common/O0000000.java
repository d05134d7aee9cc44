/*
 * Mutable fluent builder for O0OO00. Each setter stores its argument in one field and returns
 * this, so calls can be chained in any order. The setter names do not match the field names: for
 * example, OooOO0 fills OooO0OO. OooOOO0 passes the builder to the O0OO00 constructor. That
 * constructor reads every field through the static accessors at the end of this class.
 */
package com.google.android.gms.internal.mlkit_common;

public final class O0000000 {
    private String OooO00o;
    private String OooO0O0;
    private String OooO0OO;
    private String OooO0Oo;
    private String OooO0o;
    private Integer OooOO0;
    private Integer OooOO0O;
    private Boolean OooO;
    private Boolean OooO0oo;
    private Boolean OooO0oO;
    private zzan OooO0o0;

    public final O0000000 OooO0O0(String value) {
        this.OooO00o = value;
        return this;
    }

    public final O0000000 OooO0OO(String value) {
        this.OooO0O0 = value;
        return this;
    }

    public final O0000000 OooO0oO(Boolean value) {
        this.OooO0oo = value;
        return this;
    }

    public final O0000000 OooO0o0(Boolean value) {
        this.OooO0oO = value;
        return this;
    }

    public final O0000000 OooOO0(String value) {
        this.OooO0OO = value;
        return this;
    }

    public final O0000000 OooO(String value) {
        this.OooO0o = value;
        return this;
    }

    public final O0000000 OooO0o(Boolean value) {
        this.OooO = value;
        return this;
    }

    public final O0000000 OooO0oo(zzan value) {
        this.OooO0o0 = value;
        return this;
    }

    public final O0000000 OooOO0O(Integer value) {
        this.OooOO0O = value;
        return this;
    }

    /**
     * The Integer is unboxed before masking, so a null argument throws NullPointerException. For a
     * value of -1, the stored value is 2147483647. The other setters accept null unchanged.
     */
    public final O0000000 OooO0Oo(Integer value) {
        // Clears the sign bit
        this.OooOO0 = value & 0x7fffffff;
        return this;
    }

    public final O0000000 OooOO0o(String value) {
        this.OooO0Oo = value;
        return this;
    }

    /**
     * Values are copied at this moment, so setter calls made after build do not change an
     * already-built O0OO00.
     */
    public final O0OO00 OooOOO0() {
        return new O0OO00(this, null);
    }

    /**
     * The static accessors let O0OO00's constructor read the private fields, one accessor per
     * field.
     */
    static String OooOo0o(O0000000 builder) {
        return builder.OooO0Oo;
    }

    static String OooOo0O(O0000000 builder) {
        return builder.OooO0OO;
    }

    static zzan OooO00o(O0000000 builder) {
        return builder.OooO0o0;
    }

    static String OooOo00(O0000000 builder) {
        return builder.OooO0O0;
    }

    static String OooOOoo(O0000000 builder) {
        return builder.OooO00o;
    }

    static Integer OooOOo0(O0000000 builder) {
        return builder.OooOO0;
    }

    static Integer OooOOo(O0000000 builder) {
        return builder.OooOO0O;
    }

    static Boolean OooOOOo(O0000000 builder) {
        return builder.OooO0oo;
    }

    static Boolean OooOOOO(O0000000 builder) {
        return builder.OooO;
    }

    static String OooOo0(O0000000 builder) {
        return builder.OooO0o;
    }

    static Boolean OooOOO(O0000000 builder) {
        return builder.OooO0oO;
    }
}
