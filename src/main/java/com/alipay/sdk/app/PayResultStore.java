/*
 * Holds one result string and one flag in static fields shared by the whole process, and builds
 * result strings in a fixed resultStatus, memo, result layout for the canned outcomes.
 */
package com.alipay.sdk.app;

public class PayResultStore {
    private static String result;
    private static boolean OooO00o = false;

    public static String getResult() {
        return result;
    }

    /**
     * Overwrites any earlier value; getResult() reads it back.
     */
    public static void setResult(String result) {
        PayResultStore.result = result;
    }

    public static void OooO0Oo(boolean flag) {
        PayResultStore.OooO00o = flag;
    }

    public static boolean OooO0o0() {
        return OooO00o;
    }

    /**
     * Example: status 0, memo "m" and result "r" give resultStatus={0};memo={m};result={r}; a null
     * memo or result is written as the text null.
     */
    public static String formatResult(int status, String memo, String result) {
        return "resultStatus={" + status + "};memo={" + memo + "};result={" + result + "}";
    }

    /**
     * Each canned result passes an empty result, so its string ends in result={}.
     */
    public static String canceledResult() {
        k memoEntry = k.b(k.CANCELED.a());
        return formatResult(memoEntry.a(), memoEntry.b(), "");
    }

    public static String paramsErrorResult() {
        k memoEntry = k.b(k.PARAMS_ERROR.a());
        return formatResult(memoEntry.a(), memoEntry.b(), "");
    }

    public static String doubleRequestResult() {
        k memoEntry = k.b(k.DOUBLE_REQUEST.a());
        return formatResult(memoEntry.a(), memoEntry.b(), "");
    }

}
