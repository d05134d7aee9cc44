package com.solnero.imagefilterui.bean.net;

/**
 * A filter category as the server lists it.
 */
public class ISortApi {
    private String id;
    private String name;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
