// Stand-in for the Alipay SDK's result-code table (com.alipay.sdk.app.k, not in the build): the
// result codes of its public documentation with a short memo; b(int) looks an entry up by code.
package com.alipay.sdk.app;

public enum k {
    CANCELED(6001, "用户取消"),
    PARAMS_ERROR(4001, "参数错误"),
    DOUBLE_REQUEST(5000, "重复请求");

    private final int code;
    private final String memo;

    k(int code, String memo) {
        this.code = code;
        this.memo = memo;
    }

    public int a() {
        return code;
    }

    public String b() {
        return memo;
    }

    public static k b(int code) {
        for (k entry : values()) {
            if (entry.code == code) {
                return entry;
            }
        }
        return null;
    }
}
