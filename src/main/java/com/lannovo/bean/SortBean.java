package com.lannovo.bean;

/** A category of a resource type. */
public class SortBean {
    private String id;
    private String name;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
