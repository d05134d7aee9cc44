package com.alipay.sdk.app;

public class OooOOOO {
    private static String OooO0O0;
    private static boolean OooO00o = false;

    public static String OooO00o() {
        return OooO0O0;
    }

    /**
     * Overwrites any earlier value; OooO00o() reads it back.
     */
    public static void OooO0OO(String result) {
        OooOOOO.OooO0O0 = result;
    }

    public static void OooO0Oo(boolean flag) {
        OooOOOO.OooO00o = flag;
    }

    public static boolean OooO0o0() {
        return OooO00o;
    }

    /**
     * The braces are literal. For example, (1, "m", "") gives
     * "resultStatus={1};memo={m};result={}".
     */
    public static String OooO0O0(int status, String memo, String result) {
        return "resultStatus={" + status + "};memo={" + memo + "};result={" + result + "}";
    }

    /**
     * Canceled result with an empty result part; OooO.onClick stores it before finishing.
     */
    public static String OooO0o() {
        k memoEntry = k.b(k.CANCELED.a());
        return OooO0O0(memoEntry.a(), memoEntry.b(), "");
    }

    public static String OooO0oo() {
        k memoEntry = k.b(k.PARAMS_ERROR.a());
        return OooO0O0(memoEntry.a(), memoEntry.b(), "");
    }

    public static String OooO0oO() {
        k memoEntry = k.b(k.DOUBLE_REQUEST.a());
        return OooO0O0(memoEntry.a(), memoEntry.b(), "");
    }

}
