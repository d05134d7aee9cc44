/*
 * Holds one mutable string. onChanged does nothing here, and setValue does not call it.
 */
package com.alipay.sdk.util;

public class StringHolder {
    private String value;

    public String getValue() {
        return value;
    }

    public void setValue(String v) {
        this.value = v;
    }

    public void onChanged(String str) {
    }
}
