package com.pelvovik.model;

/**
 * One category of a resource catalogue.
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
