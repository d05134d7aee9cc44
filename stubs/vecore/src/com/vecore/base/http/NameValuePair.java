// Stand-in for the VECore video SDK (com.vecore, closed, not served): one form field of a request.
package com.vecore.base.http;

public class NameValuePair {
    private final String name;
    private final String value;

    public NameValuePair(String name, String value) {
        this.name = name;
        this.value = value;
    }

    public String getName() {
        return name;
    }

    public String getValue() {
        return value;
    }
}
